/*
 * Hands out a new RecordCodec on every newInstance call, so callers never share a codec instance.
 */
package app.wire;

final class RecordCodecFactory implements CodecFactory {
    private RecordCodecFactory() {}

    RecordCodecFactory(byte b) {
        this();
    }

    private static RecordCodec createCodec() {
        return new RecordCodec((byte) 0);
    }

    @Override
    public final Codec newInstance() {
        return new RecordCodec((byte) 0);
    }
}

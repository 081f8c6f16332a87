/*
 * Hands out a new BitmaskCodec on every newInstance call, so callers never share a codec instance.
 */
package app.wire;

final class BitmaskCodecFactory implements CodecFactory {
    private BitmaskCodecFactory() {}

    BitmaskCodecFactory(byte b) {
        this();
    }

    private static BitmaskCodec createCodec() {
        return new BitmaskCodec((byte) 0);
    }

    @Override
    public final Codec newInstance() {
        return new BitmaskCodec((byte) 0);
    }
}

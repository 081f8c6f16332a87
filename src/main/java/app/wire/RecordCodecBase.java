package app.wire;

/**
 * The base of a codec that writes each field behind a header and ends the struct with a stop
 * marker, as Thrift's StandardScheme does for a TBase (see Message).
 */
public abstract class RecordCodecBase implements Codec {
}

package app.wire;

/**
 * The base of a codec that writes a presence bit set and then the present values on a
 * TTupleProtocol, as Thrift's TupleScheme does for a TBase (see Message).
 */
public abstract class BitmaskCodecBase implements Codec {
}

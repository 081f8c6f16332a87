package app.wire;

/**
 * Stand-in for Apache Thrift's TupleScheme under the name this package calls: the base of a codec
 * that writes a presence bit set and then the present values, on a BitmaskStream.
 */
public abstract class BitmaskCodecBase implements Codec {
}

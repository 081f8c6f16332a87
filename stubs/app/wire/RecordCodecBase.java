package app.wire;

/**
 * Stand-in for Apache Thrift's StandardScheme under the name this package calls: the base of a
 * codec that writes each field behind a header and ends the struct with a stop marker.
 */
public abstract class RecordCodecBase implements Codec {
}

package app.wire;

/**
 * Stand-in for Apache Thrift's TBase under the name this package calls: the type a codec reads
 * into and writes from.
 */
public interface Message {
}

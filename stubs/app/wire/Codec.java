package app.wire;

/**
 * Stand-in for Apache Thrift's IScheme under the name this package calls: one way of laying a
 * message out on a stream.
 */
public interface Codec {
    void writeTo(ProtocolStream ps, Message m) throws ProtocolException;

    void readFrom(ProtocolStream ps, Message m) throws ProtocolException;
}

package app.wire;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

/**
 * Stand-in for Apache Thrift's IScheme under the name this package calls: one way of laying a
 * message out on a stream.
 */
public interface Codec {
    void writeTo(TProtocol ps, Message m) throws TException;

    void readFrom(TProtocol ps, Message m) throws TException;
}

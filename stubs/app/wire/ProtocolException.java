package app.wire;

import org.apache.thrift.TException;

/**
 * Stand-in for Apache Thrift's TException under the name this package calls: a protocol or
 * transport failure reported by libthrift.
 */
public class ProtocolException extends Exception {
    public ProtocolException(TException cause) {
        super(cause.getMessage(), cause);
    }
}

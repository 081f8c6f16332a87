package app.wire;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolUtil;

/**
 * Stand-in for Apache Thrift's TProtocolUtil under the name this package calls: consumes one value
 * of the given wire type, handing the work on to libthrift.
 */
public final class UnknownFieldSkipper {
    private UnknownFieldSkipper() {}

    public static void skip(ProtocolStream ps, byte type) throws ProtocolException {
        try {
            TProtocolUtil.skip(ps.protocol, type);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }
}

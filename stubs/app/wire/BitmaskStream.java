package app.wire;

import java.util.BitSet;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TTransport;

/**
 * Stand-in for Apache Thrift's TTupleProtocol under the name this package calls: a compact stream
 * that also carries fixed-width presence bit sets. Records written to it take the bitmask codec.
 */
public class BitmaskStream extends ProtocolStream {
    public BitmaskStream(TTransport transport) {
        super(new TTupleProtocol(transport));
    }

    public void writeBitSet(BitSet bits, int width) throws ProtocolException {
        try {
            ((TTupleProtocol) protocol).writeBitSet(bits, width);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public BitSet readBitSet(int width) throws ProtocolException {
        try {
            return ((TTupleProtocol) protocol).readBitSet(width);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }
}

package app.wire;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

/**
 * Stand-in for Apache Thrift's TProtocol under the name this package calls: reads and writes
 * struct, field and value encodings by handing on to the libthrift protocol it is given (binary,
 * compact, ...). libthrift's errors come out as ProtocolException.
 */
public class ProtocolStream {
    final TProtocol protocol;

    public ProtocolStream(TProtocol protocol) {
        this.protocol = protocol;
    }

    public void readStructBegin() throws ProtocolException {
        try {
            protocol.readStructBegin();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void readStructEnd() throws ProtocolException {
        try {
            protocol.readStructEnd();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    /** The next field header; its type is 0 at the end of the struct. */
    public TField readFieldBegin() throws ProtocolException {
        try {
            return protocol.readFieldBegin();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public String readString() throws ProtocolException {
        try {
            return protocol.readString();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public boolean readBool() throws ProtocolException {
        try {
            return protocol.readBool();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public long readLong() throws ProtocolException {
        try {
            return protocol.readI64();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeStructBegin(TStruct desc) throws ProtocolException {
        try {
            protocol.writeStructBegin(desc);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeStructEnd() throws ProtocolException {
        try {
            protocol.writeStructEnd();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeFieldBegin(TField tag) throws ProtocolException {
        try {
            protocol.writeFieldBegin(tag);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeFieldStop() throws ProtocolException {
        try {
            protocol.writeFieldStop();
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeString(String s) throws ProtocolException {
        try {
            protocol.writeString(s);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeBool(boolean b) throws ProtocolException {
        try {
            protocol.writeBool(b);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeLong(long v) throws ProtocolException {
        try {
            protocol.writeI64(v);
        } catch (TException e) {
            throw new ProtocolException(e);
        }
    }
}

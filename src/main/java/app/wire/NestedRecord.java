package app.wire;

import org.apache.thrift.protocol.TStruct;

/**
 * The record in Record's field 9. It holds no fields of its own: on a BitmaskStream it takes no
 * bytes, and on any other stream it is an empty struct, whose reader passes over any fields a
 * peer put in it.
 */
public class NestedRecord {
    private static final TStruct STRUCT_DESC = new TStruct("NestedRecord");

    public NestedRecord() {}

    public void read(ProtocolStream ps) throws ProtocolException {
        if (!(ps instanceof BitmaskStream)) {
            UnknownFieldSkipper.skip(ps, (byte) 12);
        }
    }

    public void write(ProtocolStream ps) throws ProtocolException {
        if (!(ps instanceof BitmaskStream)) {
            ps.writeStructBegin(STRUCT_DESC);
            ps.writeFieldStop();
            ps.writeStructEnd();
        }
    }
}

/*
 * Reads and writes a record with no fields, picking the layout by the protocol's class: nothing at
 * all on a tuple protocol, and a bare struct header with a stop marker on any other.
 */
package app.wire;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;

/**
 * The record in Record's field 9. It holds no fields of its own: on a TTupleProtocol it takes no
 * bytes, and on any other stream it is an empty struct, whose reader passes over any fields a
 * peer put in it.
 */
public class NestedRecord {
    private static final TStruct STRUCT_DESC = new TStruct("NestedRecord");

    public NestedRecord() {}

    public void read(TProtocol ps) throws TException {
        // On a tuple stream nothing is consumed, matching write, which emits nothing there; the
        // two branches must stay in step or every later field in the stream would be misread.
        if (!(ps instanceof TTupleProtocol)) {
            TProtocolUtil.skip(ps, TType.STRUCT);
        }
    }

    public void write(TProtocol ps) throws TException {
        if (!(ps instanceof TTupleProtocol)) {
            ps.writeStructBegin(STRUCT_DESC);
            ps.writeFieldStop();
            ps.writeStructEnd();
        }
    }
}

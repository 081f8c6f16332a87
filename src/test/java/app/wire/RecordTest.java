/*
 * JUnit tests for Record's Thrift read and write over an in-memory transport. sample builds one
 * record with three strings, a nested struct, a boolean and a negative long, all marked set.
 * assertSample checks those values and that fields never set stay unset after the trip. The tests
 * cover the field-by-field binary protocol and the tuple protocol, skipping of unknown ids and
 * mismatched types, and failure on cut-short input.
 */
package app.wire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

public class RecordTest {

    private static Record sample() {
        Record r = new Record();
        r.text1 = "one";
        r.text8 = "eight";
        r.text17 = "seventeen";
        r.nested = new NestedRecord();
        r.flag10 = true;
        // Primitive fields track presence apart from their value, and assertSample checks
        // isSetFlag10 after the trip, so the flag is set here too.
        r.setFlag10IsSet(true);
        r.number = -123456789012L;
        r.setNumberIsSet(true);
        return r;
    }

    private static void assertSample(Record r) {
        assertEquals("one", r.text1);
        assertEquals("eight", r.text8);
        assertEquals("seventeen", r.text17);
        assertTrue(r.isSetNested());
        assertTrue(r.isSetFlag10() && r.flag10);
        assertTrue(r.isSetNumber());
        assertEquals(-123456789012L, r.number);
        assertFalse(r.isSetText2() || r.isSetText12() || r.isSetFlag11());
    }

    private static byte[] bytes(TMemoryBuffer buf) {
        // getArray returns the whole backing array, which can be longer than the written data, so
        // it is trimmed to length().
        return Arrays.copyOf(buf.getArray(), buf.length());
    }

    private static TMemoryBuffer bufferOf(byte[] data) throws Exception {
        // Writing the bytes into a fresh buffer makes them readable from the start.
        TMemoryBuffer buf = new TMemoryBuffer(data.length);
        buf.write(data);
        return buf;
    }

    @Test
    public void standardCodecRoundTripOnBinaryStream() throws Exception {
        TMemoryBuffer buf = new TMemoryBuffer(64);
        // One buffer serves both directions: reading starts at the first written byte.
        sample().write(new TBinaryProtocol(buf));
        Record back = new Record();
        back.read(new TBinaryProtocol(buf));
        assertSample(back);
    }

    @Test
    public void bitmaskCodecRoundTripOnTupleProtocol() throws Exception {
        TMemoryBuffer buf = new TMemoryBuffer(64);
        // The tuple protocol writes no field headers and depends on both sides sharing Record's
        // layout, so writer and reader must be the same type.
        sample().write(new TTupleProtocol(buf));
        Record back = new Record();
        back.read(new TTupleProtocol(buf));
        assertSample(back);
    }

    @Test
    public void readSkipsUnknownIdsAndWrongTypesAndGoesOn() throws Exception {
        TMemoryBuffer buf = new TMemoryBuffer(64);
        TProtocol peer = new TBinaryProtocol(buf);
        // The bytes are written by hand, as a peer with another schema would write them: an
        // unknown id 99, ids 1 and 9 with types Record does not expect, then a valid text2 and
        // number.
        peer.writeStructBegin(new TStruct("Record"));
        peer.writeFieldBegin(new TField("future", TType.STRING, (short) 99));
        peer.writeString("ignored");
        peer.writeFieldBegin(new TField("text1", TType.I32, (short) 1));
        peer.writeI32(7);
        peer.writeFieldBegin(new TField("nested", TType.STRING, (short) 9));
        peer.writeString("not a struct");
        peer.writeFieldBegin(new TField("text2", TType.STRING, (short) 2));
        peer.writeString("two");
        peer.writeFieldBegin(new TField("number", TType.I64, (short) 14));
        peer.writeI64(5);
        peer.writeFieldStop();
        peer.writeStructEnd();

        Record r = new Record();
        r.read(new TBinaryProtocol(buf));
        // Mismatched fields are skipped rather than failing the read, so text1 and nested stay
        // unset while later fields are still read.
        assertFalse(r.isSetText1());
        assertFalse(r.isSetNested());
        assertEquals("two", r.text2);
        assertEquals(5, r.number);
    }

    @Test
    public void cutShortInputFailsWithTException() throws Exception {
        for (boolean bitmask : new boolean[] {false, true}) {
            TMemoryBuffer full = new TMemoryBuffer(64);
            sample().write(bitmask ? new TTupleProtocol(full) : new TBinaryProtocol(full));
            byte[] data = bytes(full);
            // Dropping the last 3 bytes leaves the record incomplete, so the transport runs out
            // before the read ends.
            TMemoryBuffer cut = bufferOf(Arrays.copyOf(data, data.length - 3));
            Record r = new Record();
            try {
                r.read(bitmask ? new TTupleProtocol(cut) : new TBinaryProtocol(cut));
                fail("read of a cut-short record succeeded");
            } catch (TException expected) {
                // text1 is read before the cut, so fields decoded before the failure stay on the
                // object.
                assertEquals("one", r.text1);
            }
        }
    }
}

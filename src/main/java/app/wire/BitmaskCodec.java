/*
 * Encodes a Record with Thrift's tuple protocol as a 17-bit presence mask, followed by the values
 * of the set fields only, in bit order, with no field ids or type headers on the wire. Bits 0 to
 * 7, 11, 12 and 14 to 16 hold strings, bit 8 holds a NestedRecord written by its own write, bits 9
 * and 10 hold booleans, and bit 13 holds a 64-bit integer. Decoding reads the mask first, then one
 * value per set bit in the same order. Writer and reader therefore stay in step only while they
 * share the width, the bit positions and the value order. The overriding writeTo and readFrom take
 * the same steps as the private static writeFields and readFields.
 */
package app.wire;

import java.util.BitSet;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;

/**
 * Codec for Record. Writes a bit set of the fields present, then the present fields in order.
 */
final class BitmaskCodec extends BitmaskCodecBase {
    private BitmaskCodec() {}

    BitmaskCodec(byte b) {
        this();
    }

    /**
     * Builds the presence mask in one pass, then writes the values in a second pass over the same
     * seventeen isSet checks. Both passes must list fields in the order readFields reads them,
     * because only the bit position tells the reader which field a value belongs to.
     */
    private static void writeFields(TProtocol ps, Record data) throws TException {
        // ps must be a TTupleProtocol. Otherwise the cast throws ClassCastException before any bit
        // is written.
        final TTupleProtocol tuple = (TTupleProtocol) ps;
        // Bit i stands for the i-th field in the fixed order below. A Record with nothing set
        // still writes the full-width mask, all clear, and then no values.
        final BitSet present = new BitSet();
        if (data.isSetText1()) {
            present.set(0);
        }
        if (data.isSetText2()) {
            present.set(1);
        }
        if (data.isSetText3()) {
            present.set(2);
        }
        if (data.isSetText4()) {
            present.set(3);
        }
        if (data.isSetText5()) {
            present.set(4);
        }
        if (data.isSetText6()) {
            present.set(5);
        }
        if (data.isSetText7()) {
            present.set(6);
        }
        if (data.isSetText8()) {
            present.set(7);
        }
        if (data.isSetNested()) {
            present.set(8);
        }
        if (data.isSetFlag10()) {
            present.set(9);
        }
        if (data.isSetFlag11()) {
            present.set(10);
        }
        if (data.isSetText12()) {
            present.set(11);
        }
        if (data.isSetText13()) {
            present.set(12);
        }
        if (data.isSetNumber()) {
            present.set(13);
        }
        if (data.isSetText15()) {
            present.set(14);
        }
        if (data.isSetText16()) {
            present.set(15);
        }
        if (data.isSetText17()) {
            present.set(16);
        }
        // Width 17 covers bits 0 to 16 and matches the readBitSet(17) on the read side. In
        // Thrift's tuple protocol that is ceil(17/8) = 3 bytes, so a width changed on one side
        // only would shift every value that follows.
        tuple.writeBitSet(present, 17);
        // Second pass: values follow the mask directly, with no ids between them. For a Record
        // with only text1 and number set, the stream is the mask with bits 0 and 13 on, then the
        // text1 string, then the 64-bit number.
        if (data.isSetText1()) {
            tuple.writeString(data.text1);
        }
        if (data.isSetText2()) {
            tuple.writeString(data.text2);
        }
        if (data.isSetText3()) {
            tuple.writeString(data.text3);
        }
        if (data.isSetText4()) {
            tuple.writeString(data.text4);
        }
        if (data.isSetText5()) {
            tuple.writeString(data.text5);
        }
        if (data.isSetText6()) {
            tuple.writeString(data.text6);
        }
        if (data.isSetText7()) {
            tuple.writeString(data.text7);
        }
        if (data.isSetText8()) {
            tuple.writeString(data.text8);
        }
        // The nested record writes itself into the same tuple protocol, so its bytes sit inline
        // between text8 and flag10 with no length prefix.
        if (data.isSetNested()) {
            data.nested.write(tuple);
        }
        if (data.isSetFlag10()) {
            tuple.writeBool(data.flag10);
        }
        if (data.isSetFlag11()) {
            tuple.writeBool(data.flag11);
        }
        if (data.isSetText12()) {
            tuple.writeString(data.text12);
        }
        if (data.isSetText13()) {
            tuple.writeString(data.text13);
        }
        if (data.isSetNumber()) {
            tuple.writeI64(data.number);
        }
        if (data.isSetText15()) {
            tuple.writeString(data.text15);
        }
        if (data.isSetText16()) {
            tuple.writeString(data.text16);
        }
        if (data.isSetText17()) {
            tuple.writeString(data.text17);
        }
    }

    /**
     * Reverses writeFields: the 17-bit mask comes first, then one value per set bit in ascending
     * bit order, each read with the method for the type fixed at that position.
     */
    private static void readFields(TProtocol ps, Record data) throws TException {
        final TTupleProtocol tuple = (TTupleProtocol) ps;
        BitSet present = tuple.readBitSet(17);
        // Fields whose bit is clear are not touched, so on a reused Record they keep their earlier
        // values and isSet flags.
        if (present.get(0)) {
            data.text1 = tuple.readString();
            data.setText1IsSet(true);
        }
        if (present.get(1)) {
            data.text2 = tuple.readString();
            data.setText2IsSet(true);
        }
        if (present.get(2)) {
            data.text3 = tuple.readString();
            data.setText3IsSet(true);
        }
        if (present.get(3)) {
            data.text4 = tuple.readString();
            data.setText4IsSet(true);
        }
        if (present.get(4)) {
            data.text5 = tuple.readString();
            data.setText5IsSet(true);
        }
        if (present.get(5)) {
            data.text6 = tuple.readString();
            data.setText6IsSet(true);
        }
        if (present.get(6)) {
            data.text7 = tuple.readString();
            data.setText7IsSet(true);
        }
        if (present.get(7)) {
            data.text8 = tuple.readString();
            data.setText8IsSet(true);
        }
        if (present.get(8)) {
            // A fresh NestedRecord replaces any previous one before its own read consumes the
            // nested bytes from the stream.
            data.nested = new NestedRecord();
            data.nested.read(tuple);
            data.setNestedIsSet(true);
        }
        if (present.get(9)) {
            data.flag10 = tuple.readBool();
            data.setFlag10IsSet(true);
        }
        if (present.get(10)) {
            data.flag11 = tuple.readBool();
            data.setFlag11IsSet(true);
        }
        if (present.get(11)) {
            data.text12 = tuple.readString();
            data.setText12IsSet(true);
        }
        if (present.get(12)) {
            data.text13 = tuple.readString();
            data.setText13IsSet(true);
        }
        if (present.get(13)) {
            // Bit 13 is the one 64-bit integer read; reading any other type at this position would
            // misalign every later value.
            data.number = tuple.readI64();
            data.setNumberIsSet(true);
        }
        if (present.get(14)) {
            data.text15 = tuple.readString();
            data.setText15IsSet(true);
        }
        if (present.get(15)) {
            data.text16 = tuple.readString();
            data.setText16IsSet(true);
        }
        if (present.get(16)) {
            data.text17 = tuple.readString();
            data.setText17IsSet(true);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void writeTo(TProtocol ps, Message m) throws TException {
        // m must be a Record, and ps must be a TTupleProtocol.
        final Record data = (Record) m;
        final TTupleProtocol tuple = (TTupleProtocol) ps;
        // Same two-pass layout as writeFields. The mask built here must set exactly the bits whose
        // values the second pass writes, or the reader will assign a value to the wrong field.
        final BitSet present = new BitSet();
        if (data.isSetText1()) {
            present.set(0);
        }
        if (data.isSetText2()) {
            present.set(1);
        }
        if (data.isSetText3()) {
            present.set(2);
        }
        if (data.isSetText4()) {
            present.set(3);
        }
        if (data.isSetText5()) {
            present.set(4);
        }
        if (data.isSetText6()) {
            present.set(5);
        }
        if (data.isSetText7()) {
            present.set(6);
        }
        if (data.isSetText8()) {
            present.set(7);
        }
        if (data.isSetNested()) {
            present.set(8);
        }
        if (data.isSetFlag10()) {
            present.set(9);
        }
        if (data.isSetFlag11()) {
            present.set(10);
        }
        if (data.isSetText12()) {
            present.set(11);
        }
        if (data.isSetText13()) {
            present.set(12);
        }
        if (data.isSetNumber()) {
            present.set(13);
        }
        if (data.isSetText15()) {
            present.set(14);
        }
        if (data.isSetText16()) {
            present.set(15);
        }
        if (data.isSetText17()) {
            present.set(16);
        }
        // The mask goes out before any value, because readFrom needs all 17 bits to know which
        // reads follow.
        tuple.writeBitSet(present, 17);
        if (data.isSetText1()) {
            tuple.writeString(data.text1);
        }
        if (data.isSetText2()) {
            tuple.writeString(data.text2);
        }
        if (data.isSetText3()) {
            tuple.writeString(data.text3);
        }
        if (data.isSetText4()) {
            tuple.writeString(data.text4);
        }
        if (data.isSetText5()) {
            tuple.writeString(data.text5);
        }
        if (data.isSetText6()) {
            tuple.writeString(data.text6);
        }
        if (data.isSetText7()) {
            tuple.writeString(data.text7);
        }
        if (data.isSetText8()) {
            tuple.writeString(data.text8);
        }
        // A nested value has no fixed size here; the reader relies on NestedRecord's own read to
        // stop at the right byte before it reads flag10.
        if (data.isSetNested()) {
            data.nested.write(tuple);
        }
        if (data.isSetFlag10()) {
            tuple.writeBool(data.flag10);
        }
        if (data.isSetFlag11()) {
            tuple.writeBool(data.flag11);
        }
        if (data.isSetText12()) {
            tuple.writeString(data.text12);
        }
        if (data.isSetText13()) {
            tuple.writeString(data.text13);
        }
        if (data.isSetNumber()) {
            tuple.writeI64(data.number);
        }
        if (data.isSetText15()) {
            tuple.writeString(data.text15);
        }
        if (data.isSetText16()) {
            tuple.writeString(data.text16);
        }
        if (data.isSetText17()) {
            tuple.writeString(data.text17);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void readFrom(TProtocol ps, Message m) throws TException {
        // Both casts run before any byte is read, so a wrong Message or protocol type throws
        // ClassCastException with the stream still unread.
        final Record data = (Record) m;
        final TTupleProtocol tuple = (TTupleProtocol) ps;
        // The width must equal the 17 used by writeTo; bit i decides whether the i-th field in the
        // order below is read at all.
        BitSet present = tuple.readBitSet(17);
        if (present.get(0)) {
            data.text1 = tuple.readString();
            data.setText1IsSet(true);
        }
        if (present.get(1)) {
            data.text2 = tuple.readString();
            data.setText2IsSet(true);
        }
        if (present.get(2)) {
            data.text3 = tuple.readString();
            data.setText3IsSet(true);
        }
        if (present.get(3)) {
            data.text4 = tuple.readString();
            data.setText4IsSet(true);
        }
        if (present.get(4)) {
            data.text5 = tuple.readString();
            data.setText5IsSet(true);
        }
        if (present.get(5)) {
            data.text6 = tuple.readString();
            data.setText6IsSet(true);
        }
        if (present.get(6)) {
            data.text7 = tuple.readString();
            data.setText7IsSet(true);
        }
        if (present.get(7)) {
            data.text8 = tuple.readString();
            data.setText8IsSet(true);
        }
        if (present.get(8)) {
            // The read target is always a new object, so a NestedRecord already attached to data
            // is neither reused nor merged.
            data.nested = new NestedRecord();
            data.nested.read(tuple);
            data.setNestedIsSet(true);
        }
        if (present.get(9)) {
            // Booleans at bits 9 and 10 are read with readBool, and the isSet call after each
            // assignment marks the field present so that a later write includes it.
            data.flag10 = tuple.readBool();
            data.setFlag10IsSet(true);
        }
        if (present.get(10)) {
            data.flag11 = tuple.readBool();
            data.setFlag11IsSet(true);
        }
        if (present.get(11)) {
            data.text12 = tuple.readString();
            data.setText12IsSet(true);
        }
        if (present.get(12)) {
            data.text13 = tuple.readString();
            data.setText13IsSet(true);
        }
        if (present.get(13)) {
            data.number = tuple.readI64();
            data.setNumberIsSet(true);
        }
        if (present.get(14)) {
            data.text15 = tuple.readString();
            data.setText15IsSet(true);
        }
        if (present.get(15)) {
            data.text16 = tuple.readString();
            data.setText16IsSet(true);
        }
        // Bit 16 is the last position. Any further field would take bit 17 and would need the
        // width raised to 18 on both the write side and the read side.
        if (present.get(16)) {
            data.text17 = tuple.readString();
            data.setText17IsSet(true);
        }
    }
}

package app.wire;

import java.util.BitSet;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;

/**
 * Codec for Record. Writes a bit set of the fields present, then the present fields in order.
 */
final class BitmaskCodec extends BitmaskCodecBase {
    /**
     * The no-argument constructor is private. Package code uses the byte constructor, which
     * ignores its argument.
     */
    private BitmaskCodec() {}

    BitmaskCodec(byte b) {
        this();
    }

    private static void writeFields(TProtocol ps, Record data) throws TException {
        // ps must be a TTupleProtocol. Otherwise the cast throws ClassCastException before any bit
        // is written.
        final TTupleProtocol _bps = (TTupleProtocol) ps;
        // Bit i stands for field id i + 1: text1 is bit 0, nested is bit 8, number is bit 13 and
        // text17 is bit 16.
        final BitSet _fS = new BitSet();
        if (data.isSetText1()) {
            _fS.set(0);
        }
        if (data.isSetText2()) {
            _fS.set(1);
        }
        if (data.isSetText3()) {
            _fS.set(2);
        }
        if (data.isSetText4()) {
            _fS.set(3);
        }
        if (data.isSetText5()) {
            _fS.set(4);
        }
        if (data.isSetText6()) {
            _fS.set(5);
        }
        if (data.isSetText7()) {
            _fS.set(6);
        }
        if (data.isSetText8()) {
            _fS.set(7);
        }
        if (data.isSetNested()) {
            _fS.set(8);
        }
        if (data.isSetFlag10()) {
            _fS.set(9);
        }
        if (data.isSetFlag11()) {
            _fS.set(10);
        }
        if (data.isSetText12()) {
            _fS.set(11);
        }
        if (data.isSetText13()) {
            _fS.set(12);
        }
        if (data.isSetNumber()) {
            _fS.set(13);
        }
        if (data.isSetText15()) {
            _fS.set(14);
        }
        if (data.isSetText16()) {
            _fS.set(15);
        }
        if (data.isSetText17()) {
            _fS.set(16);
        }
        // The mask is written at a fixed width of 17 bits, one per field, ahead of all values. The
        // reader reads the same width first.
        _bps.writeBitSet(_fS, 17);
        // Values follow in bit order with no per-field header or type. The reader finds each value
        // only by repeating this order exactly. Example: with text1 and number set, the mask has
        // bits 0 and 13, followed by the text1 string and then the long.
        if (data.isSetText1()) {
            _bps.writeString(data.text1);
        }
        if (data.isSetText2()) {
            _bps.writeString(data.text2);
        }
        if (data.isSetText3()) {
            _bps.writeString(data.text3);
        }
        if (data.isSetText4()) {
            _bps.writeString(data.text4);
        }
        if (data.isSetText5()) {
            _bps.writeString(data.text5);
        }
        if (data.isSetText6()) {
            _bps.writeString(data.text6);
        }
        if (data.isSetText7()) {
            _bps.writeString(data.text7);
        }
        if (data.isSetText8()) {
            _bps.writeString(data.text8);
        }
        // The nested record is written inline between text8 and flag10.
        if (data.isSetNested()) {
            data.nested.write(_bps);
        }
        if (data.isSetFlag10()) {
            _bps.writeBool(data.flag10);
        }
        if (data.isSetFlag11()) {
            _bps.writeBool(data.flag11);
        }
        if (data.isSetText12()) {
            _bps.writeString(data.text12);
        }
        if (data.isSetText13()) {
            _bps.writeString(data.text13);
        }
        if (data.isSetNumber()) {
            _bps.writeI64(data.number);
        }
        if (data.isSetText15()) {
            _bps.writeString(data.text15);
        }
        if (data.isSetText16()) {
            _bps.writeString(data.text16);
        }
        if (data.isSetText17()) {
            _bps.writeString(data.text17);
        }
    }

    private static void readFields(TProtocol ps, Record data) throws TException {
        final TTupleProtocol _bps = (TTupleProtocol) ps;
        // Fields whose bit is clear keep their current value and set flag on data.
        BitSet _fS = _bps.readBitSet(17);
        // The read order must match the write order bit for bit, or every later value is misread.
        // Values carry no type code, so both ends must use the same 17-bit layout; nothing unknown
        // can be skipped.
        if (_fS.get(0)) {
            data.text1 = _bps.readString();
            data.setText1IsSet(true);
        }
        if (_fS.get(1)) {
            data.text2 = _bps.readString();
            data.setText2IsSet(true);
        }
        if (_fS.get(2)) {
            data.text3 = _bps.readString();
            data.setText3IsSet(true);
        }
        if (_fS.get(3)) {
            data.text4 = _bps.readString();
            data.setText4IsSet(true);
        }
        if (_fS.get(4)) {
            data.text5 = _bps.readString();
            data.setText5IsSet(true);
        }
        if (_fS.get(5)) {
            data.text6 = _bps.readString();
            data.setText6IsSet(true);
        }
        if (_fS.get(6)) {
            data.text7 = _bps.readString();
            data.setText7IsSet(true);
        }
        if (_fS.get(7)) {
            data.text8 = _bps.readString();
            data.setText8IsSet(true);
        }
        if (_fS.get(8)) {
            // A new instance is made each time, so an existing nested value is replaced.
            data.nested = new NestedRecord();
            data.nested.read(_bps);
            data.setNestedIsSet(true);
        }
        if (_fS.get(9)) {
            data.flag10 = _bps.readBool();
            data.setFlag10IsSet(true);
        }
        if (_fS.get(10)) {
            data.flag11 = _bps.readBool();
            data.setFlag11IsSet(true);
        }
        if (_fS.get(11)) {
            data.text12 = _bps.readString();
            data.setText12IsSet(true);
        }
        if (_fS.get(12)) {
            data.text13 = _bps.readString();
            data.setText13IsSet(true);
        }
        if (_fS.get(13)) {
            data.number = _bps.readI64();
            data.setNumberIsSet(true);
        }
        if (_fS.get(14)) {
            data.text15 = _bps.readString();
            data.setText15IsSet(true);
        }
        if (_fS.get(15)) {
            data.text16 = _bps.readString();
            data.setText16IsSet(true);
        }
        if (_fS.get(16)) {
            data.text17 = _bps.readString();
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
        final TTupleProtocol _bps = (TTupleProtocol) ps;
        final BitSet _fS = new BitSet();
        if (data.isSetText1()) {
            _fS.set(0);
        }
        if (data.isSetText2()) {
            _fS.set(1);
        }
        if (data.isSetText3()) {
            _fS.set(2);
        }
        if (data.isSetText4()) {
            _fS.set(3);
        }
        if (data.isSetText5()) {
            _fS.set(4);
        }
        if (data.isSetText6()) {
            _fS.set(5);
        }
        if (data.isSetText7()) {
            _fS.set(6);
        }
        if (data.isSetText8()) {
            _fS.set(7);
        }
        if (data.isSetNested()) {
            _fS.set(8);
        }
        if (data.isSetFlag10()) {
            _fS.set(9);
        }
        if (data.isSetFlag11()) {
            _fS.set(10);
        }
        if (data.isSetText12()) {
            _fS.set(11);
        }
        if (data.isSetText13()) {
            _fS.set(12);
        }
        if (data.isSetNumber()) {
            _fS.set(13);
        }
        if (data.isSetText15()) {
            _fS.set(14);
        }
        if (data.isSetText16()) {
            _fS.set(15);
        }
        if (data.isSetText17()) {
            _fS.set(16);
        }
        // The width must stay 17 to match readBitSet(17) in readFrom.
        _bps.writeBitSet(_fS, 17);
        // Same order as the mask bits: text1 through text17.
        if (data.isSetText1()) {
            _bps.writeString(data.text1);
        }
        if (data.isSetText2()) {
            _bps.writeString(data.text2);
        }
        if (data.isSetText3()) {
            _bps.writeString(data.text3);
        }
        if (data.isSetText4()) {
            _bps.writeString(data.text4);
        }
        if (data.isSetText5()) {
            _bps.writeString(data.text5);
        }
        if (data.isSetText6()) {
            _bps.writeString(data.text6);
        }
        if (data.isSetText7()) {
            _bps.writeString(data.text7);
        }
        if (data.isSetText8()) {
            _bps.writeString(data.text8);
        }
        if (data.isSetNested()) {
            data.nested.write(_bps);
        }
        if (data.isSetFlag10()) {
            _bps.writeBool(data.flag10);
        }
        if (data.isSetFlag11()) {
            _bps.writeBool(data.flag11);
        }
        if (data.isSetText12()) {
            _bps.writeString(data.text12);
        }
        if (data.isSetText13()) {
            _bps.writeString(data.text13);
        }
        if (data.isSetNumber()) {
            _bps.writeI64(data.number);
        }
        if (data.isSetText15()) {
            _bps.writeString(data.text15);
        }
        if (data.isSetText16()) {
            _bps.writeString(data.text16);
        }
        if (data.isSetText17()) {
            _bps.writeString(data.text17);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void readFrom(TProtocol ps, Message m) throws TException {
        final Record data = (Record) m;
        final TTupleProtocol _bps = (TTupleProtocol) ps;
        // Reads exactly 17 bits, and that width must match the writer's.
        BitSet _fS = _bps.readBitSet(17);
        if (_fS.get(0)) {
            data.text1 = _bps.readString();
            data.setText1IsSet(true);
        }
        if (_fS.get(1)) {
            data.text2 = _bps.readString();
            data.setText2IsSet(true);
        }
        if (_fS.get(2)) {
            data.text3 = _bps.readString();
            data.setText3IsSet(true);
        }
        if (_fS.get(3)) {
            data.text4 = _bps.readString();
            data.setText4IsSet(true);
        }
        if (_fS.get(4)) {
            data.text5 = _bps.readString();
            data.setText5IsSet(true);
        }
        if (_fS.get(5)) {
            data.text6 = _bps.readString();
            data.setText6IsSet(true);
        }
        if (_fS.get(6)) {
            data.text7 = _bps.readString();
            data.setText7IsSet(true);
        }
        if (_fS.get(7)) {
            data.text8 = _bps.readString();
            data.setText8IsSet(true);
        }
        // Always a new NestedRecord. The read continues on the same stream right after the mask
        // and earlier values.
        if (_fS.get(8)) {
            data.nested = new NestedRecord();
            data.nested.read(_bps);
            data.setNestedIsSet(true);
        }
        if (_fS.get(9)) {
            data.flag10 = _bps.readBool();
            data.setFlag10IsSet(true);
        }
        if (_fS.get(10)) {
            data.flag11 = _bps.readBool();
            data.setFlag11IsSet(true);
        }
        if (_fS.get(11)) {
            data.text12 = _bps.readString();
            data.setText12IsSet(true);
        }
        if (_fS.get(12)) {
            data.text13 = _bps.readString();
            data.setText13IsSet(true);
        }
        if (_fS.get(13)) {
            data.number = _bps.readI64();
            data.setNumberIsSet(true);
        }
        if (_fS.get(14)) {
            data.text15 = _bps.readString();
            data.setText15IsSet(true);
        }
        if (_fS.get(15)) {
            data.text16 = _bps.readString();
            data.setText16IsSet(true);
        }
        if (_fS.get(16)) {
            data.text17 = _bps.readString();
            data.setText17IsSet(true);
        }
    }
}

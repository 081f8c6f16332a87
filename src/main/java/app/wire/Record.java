/*
 * Holds a record's seventeen optional Thrift fields and tracks which of them are set. Reference
 * fields count as set when they are not null, while the two booleans and the long are tracked by
 * bits of isSetBits, because a primitive has no empty value. read and write choose a codec on
 * every call from the stream's runtime class and hand this record to it. The ids in the TField
 * descriptors are what a peer sees on a field-by-field stream.
 */
package app.wire;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;

/**
 * A record of thirteen texts, a nested record, two flags and a number; every field is optional.
 * read and write lay it out with the codec that fits the stream: the bitmask codec on a
 * TTupleProtocol, the field-by-field codec on any other stream.
 */
public class Record implements Message {
    /**
     * Ids run from 1 to 17, with the nested record at 9 and the number at 14; Thrift peers match
     * fields by id, so changing an id breaks compatibility with data already written.
     */
    static final TStruct STRUCT_DESC = new TStruct("Record");
    static final TField TEXT1_FIELD_DESC = new TField("text1", TType.STRING, (short) 1);
    static final TField TEXT2_FIELD_DESC = new TField("text2", TType.STRING, (short) 2);
    static final TField TEXT3_FIELD_DESC = new TField("text3", TType.STRING, (short) 3);
    static final TField TEXT4_FIELD_DESC = new TField("text4", TType.STRING, (short) 4);
    static final TField TEXT5_FIELD_DESC = new TField("text5", TType.STRING, (short) 5);
    static final TField TEXT6_FIELD_DESC = new TField("text6", TType.STRING, (short) 6);
    static final TField TEXT7_FIELD_DESC = new TField("text7", TType.STRING, (short) 7);
    static final TField TEXT8_FIELD_DESC = new TField("text8", TType.STRING, (short) 8);
    static final TField NESTED_FIELD_DESC = new TField("nested", TType.STRUCT, (short) 9);
    static final TField FLAG10_FIELD_DESC = new TField("flag10", TType.BOOL, (short) 10);
    static final TField FLAG11_FIELD_DESC = new TField("flag11", TType.BOOL, (short) 11);
    static final TField TEXT12_FIELD_DESC = new TField("text12", TType.STRING, (short) 12);
    static final TField TEXT13_FIELD_DESC = new TField("text13", TType.STRING, (short) 13);
    static final TField NUMBER_FIELD_DESC = new TField("number", TType.I64, (short) 14);
    static final TField TEXT15_FIELD_DESC = new TField("text15", TType.STRING, (short) 15);
    static final TField TEXT16_FIELD_DESC = new TField("text16", TType.STRING, (short) 16);
    static final TField TEXT17_FIELD_DESC = new TField("text17", TType.STRING, (short) 17);

    /**
     * Both factories are built once for the class and shared by every record; codecFor picks
     * between them on every read and write.
     */
    private static final CodecFactory RECORD_CODECS = new RecordCodecFactory((byte) 0);
    private static final CodecFactory BITMASK_CODECS = new BitmaskCodecFactory((byte) 0);

    // Bits of isSetBits for the primitive fields; a reference field is set when it is not null.
    private static final int FLAG10_ISSET = 0;
    private static final int FLAG11_ISSET = 1;
    /**
     * Bit 2 is the highest in use, so the byte isSetBits has room for five more flags.
     */
    private static final int NUMBER_ISSET = 2;

    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public String text5;
    public String text6;
    public String text7;
    public String text8;
    public NestedRecord nested;
    public boolean flag10;
    public boolean flag11;
    public String text12;
    public String text13;
    public long number;
    public String text15;
    public String text16;
    public String text17;
    /**
     * Assigning flag10, flag11 or number directly does not touch these bits; the caller must also
     * call the matching setXIsSet(true), or the field still reads as unset. A new record has all
     * bits clear, so those fields start unset even though Java gives them false and 0.
     */
    private byte isSetBits;

    public boolean isSetText1() {
        return text1 != null;
    }

    /**
     * Passing true does nothing, because a reference field counts as set only by holding a value;
     * passing false clears the value itself. The other reference fields follow the same rule.
     */
    public void setText1IsSet(boolean value) {
        if (!value) {
            text1 = null;
        }
    }

    public boolean isSetText2() {
        return text2 != null;
    }

    public void setText2IsSet(boolean value) {
        if (!value) {
            text2 = null;
        }
    }

    public boolean isSetText3() {
        return text3 != null;
    }

    public void setText3IsSet(boolean value) {
        if (!value) {
            text3 = null;
        }
    }

    public boolean isSetText4() {
        return text4 != null;
    }

    public void setText4IsSet(boolean value) {
        if (!value) {
            text4 = null;
        }
    }

    public boolean isSetText5() {
        return text5 != null;
    }

    public void setText5IsSet(boolean value) {
        if (!value) {
            text5 = null;
        }
    }

    public boolean isSetText6() {
        return text6 != null;
    }

    public void setText6IsSet(boolean value) {
        if (!value) {
            text6 = null;
        }
    }

    public boolean isSetText7() {
        return text7 != null;
    }

    public void setText7IsSet(boolean value) {
        if (!value) {
            text7 = null;
        }
    }

    public boolean isSetText8() {
        return text8 != null;
    }

    public void setText8IsSet(boolean value) {
        if (!value) {
            text8 = null;
        }
    }

    public boolean isSetText12() {
        return text12 != null;
    }

    public void setText12IsSet(boolean value) {
        if (!value) {
            text12 = null;
        }
    }

    public boolean isSetText13() {
        return text13 != null;
    }

    public void setText13IsSet(boolean value) {
        if (!value) {
            text13 = null;
        }
    }

    public boolean isSetText15() {
        return text15 != null;
    }

    public void setText15IsSet(boolean value) {
        if (!value) {
            text15 = null;
        }
    }

    public boolean isSetText16() {
        return text16 != null;
    }

    public void setText16IsSet(boolean value) {
        if (!value) {
            text16 = null;
        }
    }

    public boolean isSetText17() {
        return text17 != null;
    }

    public void setText17IsSet(boolean value) {
        if (!value) {
            text17 = null;
        }
    }

    public boolean isSetNested() {
        return nested != null;
    }

    /**
     * Clearing drops the reference to the nested record, so isSetNested turns false at once.
     */
    public void setNestedIsSet(boolean value) {
        if (!value) {
            nested = null;
        }
    }

    public boolean isSetFlag10() {
        // Example: isSetBits 0b101 means flag10 and number are set but flag11 is not; the mask 1
        // << 0 is 1, and 0b101 & 1 is nonzero, so this returns true.
        return (isSetBits & (1 << FLAG10_ISSET)) != 0;
    }

    public void setFlag10IsSet(boolean value) {
        setBit(FLAG10_ISSET, value);
    }

    public boolean isSetFlag11() {
        return (isSetBits & (1 << FLAG11_ISSET)) != 0;
    }

    public void setFlag11IsSet(boolean value) {
        setBit(FLAG11_ISSET, value);
    }

    public boolean isSetNumber() {
        return (isSetBits & (1 << NUMBER_ISSET)) != 0;
    }

    public void setNumberIsSet(boolean value) {
        setBit(NUMBER_ISSET, value);
    }

    /**
     * Changes one bit and leaves the others alone. Example: for bit 1 and value false, isSetBits
     * 0b111 becomes 0b111 & ~0b010, which is 0b101.
     */
    private void setBit(int bit, boolean value) {
        if (value) {
            isSetBits |= 1 << bit;
        } else {
            isSetBits &= ~(1 << bit);
        }
    }

    /** Every field is optional, so any mix of set and unset fields is valid. */
    public void validate() throws TException {
    }

    public void read(TProtocol ps) throws TException {
        // The codec comes from the stream's runtime class, so the reader and the writer must use
        // the same kind of protocol for the layouts to match.
        codecFor(ps).readFrom(ps, this);
    }

    public void write(TProtocol ps) throws TException {
        codecFor(ps).writeTo(ps, this);
    }

    private static Codec codecFor(TProtocol ps) {
        // A subclass of TTupleProtocol also gets the bitmask codec, since instanceof matches
        // subclasses; every other protocol, and null, gets the field-by-field codec.
        return (ps instanceof TTupleProtocol ? BITMASK_CODECS : RECORD_CODECS).newInstance();
    }
}

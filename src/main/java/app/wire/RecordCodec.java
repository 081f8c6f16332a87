/*
 * Encodes a Record as a Thrift struct on any TProtocol: struct begin, a header with id and type
 * before each set value, then a STOP header and struct end. Decoding loops over headers until STOP
 * and dispatches on id. It takes a value only when its wire type is the one expected for that id,
 * and skips mismatched or unknown fields whole. Writing calls validate before the first byte;
 * reading calls it after the struct end. writeTo and readFrom take the same steps as the private
 * static writeFields and readFields.
 */
package app.wire;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/**
 * Codec for Record. Reads and writes fields directly to/from a TProtocol.
 */
final class RecordCodec extends RecordCodecBase {
    private RecordCodec() {}

    RecordCodec(byte b) {
        this();
    }

    /**
     * Reads one struct: readStructBegin, then field headers until STOP, then readStructEnd. The
     * Record is filled in place, so fields absent from the stream keep whatever data already held.
     */
    private static void readFields(TProtocol ps, Record data) throws TException {
        ps.readStructBegin();
        while (true) {
            // Each pass consumes one field header. The loop ends only on the stop marker,
            // TType.STOP.
            TField field = ps.readFieldBegin();
            // A STOP header has no id or value after it, so this check has to come before the
            // switch.
            if (field.type == TType.STOP) {
                break;
            }
            // Dispatch is by field id, and each case accepts the value only if the header's type
            // matches. For example, id 14 sent as STRING is skipped and number stays unset,
            // instead of failing.
            switch (field.id) {
            case 1:
                if (field.type == TType.STRING) {
                    data.text1 = ps.readString();
                    data.setText1IsSet(true);
                } else {
                    // TProtocolUtil.skip reads and discards one whole value of the given type,
                    // nested contents included, so the next readFieldBegin lands on the next
                    // header.
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 2:
                if (field.type == TType.STRING) {
                    data.text2 = ps.readString();
                    data.setText2IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 3:
                if (field.type == TType.STRING) {
                    data.text3 = ps.readString();
                    data.setText3IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 4:
                if (field.type == TType.STRING) {
                    data.text4 = ps.readString();
                    data.setText4IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 5:
                if (field.type == TType.STRING) {
                    data.text5 = ps.readString();
                    data.setText5IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 6:
                if (field.type == TType.STRING) {
                    data.text6 = ps.readString();
                    data.setText6IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 7:
                if (field.type == TType.STRING) {
                    data.text7 = ps.readString();
                    data.setText7IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 8:
                if (field.type == TType.STRING) {
                    data.text8 = ps.readString();
                    data.setText8IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 9:
                // Id 9 carries a struct, and a new NestedRecord reads its body from the same
                // protocol. Once that read returns, this loop reads the next header of the outer
                // struct.
                if (field.type == TType.STRUCT) {
                    data.nested = new NestedRecord();
                    data.nested.read(ps);
                    data.setNestedIsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 10:
                // Ids 10 and 11 expect BOOL and id 14 expects I64; every other id from 1 to 17
                // except 9 expects STRING.
                if (field.type == TType.BOOL) {
                    data.flag10 = ps.readBool();
                    data.setFlag10IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 11:
                if (field.type == TType.BOOL) {
                    data.flag11 = ps.readBool();
                    data.setFlag11IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 12:
                if (field.type == TType.STRING) {
                    data.text12 = ps.readString();
                    data.setText12IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 13:
                if (field.type == TType.STRING) {
                    data.text13 = ps.readString();
                    data.setText13IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 14:
                if (field.type == TType.I64) {
                    data.number = ps.readI64();
                    data.setNumberIsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 15:
                if (field.type == TType.STRING) {
                    data.text15 = ps.readString();
                    data.setText15IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 16:
                if (field.type == TType.STRING) {
                    data.text16 = ps.readString();
                    data.setText16IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 17:
                if (field.type == TType.STRING) {
                    data.text17 = ps.readString();
                    data.setText17IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            // Any id outside 1 to 17 is skipped by its wire type, so a stream carrying extra
            // fields still reads through to STOP.
            default:
                TProtocolUtil.skip(ps, field.type);
                break;
            }
        }
        // validate runs only after readStructEnd. Whatever it checks is judged on every field this
        // struct carried, and if it rejects the record, the stream is already past this struct.
        ps.readStructEnd();
        data.validate();
    }

    /**
     * validate runs before writeStructBegin, so if it rejects the record, nothing of this struct
     * has been written yet.
     */
    private static void writeFields(TProtocol ps, Record data) throws TException {
        data.validate();
        ps.writeStructBegin(Record.STRUCT_DESC);
        // A string or struct field goes out only when it is both non-null and marked set. A set
        // flag on a null text1 therefore writes no header and no value.
        if (data.text1 != null && data.isSetText1()) {
            ps.writeFieldBegin(Record.TEXT1_FIELD_DESC);
            ps.writeString(data.text1);
        }
        if (data.text2 != null && data.isSetText2()) {
            ps.writeFieldBegin(Record.TEXT2_FIELD_DESC);
            ps.writeString(data.text2);
        }
        if (data.text3 != null && data.isSetText3()) {
            ps.writeFieldBegin(Record.TEXT3_FIELD_DESC);
            ps.writeString(data.text3);
        }
        if (data.text4 != null && data.isSetText4()) {
            ps.writeFieldBegin(Record.TEXT4_FIELD_DESC);
            ps.writeString(data.text4);
        }
        if (data.text5 != null && data.isSetText5()) {
            ps.writeFieldBegin(Record.TEXT5_FIELD_DESC);
            ps.writeString(data.text5);
        }
        if (data.text6 != null && data.isSetText6()) {
            ps.writeFieldBegin(Record.TEXT6_FIELD_DESC);
            ps.writeString(data.text6);
        }
        if (data.text7 != null && data.isSetText7()) {
            ps.writeFieldBegin(Record.TEXT7_FIELD_DESC);
            ps.writeString(data.text7);
        }
        if (data.text8 != null && data.isSetText8()) {
            ps.writeFieldBegin(Record.TEXT8_FIELD_DESC);
            ps.writeString(data.text8);
        }
        if (data.nested != null && data.isSetNested()) {
            ps.writeFieldBegin(Record.NESTED_FIELD_DESC);
            data.nested.write(ps);
        }
        // flag10, flag11 and number are gated by their isSet flags alone, with no null test.
        if (data.isSetFlag10()) {
            ps.writeFieldBegin(Record.FLAG10_FIELD_DESC);
            ps.writeBool(data.flag10);
        }
        if (data.isSetFlag11()) {
            ps.writeFieldBegin(Record.FLAG11_FIELD_DESC);
            ps.writeBool(data.flag11);
        }
        if (data.text12 != null && data.isSetText12()) {
            ps.writeFieldBegin(Record.TEXT12_FIELD_DESC);
            ps.writeString(data.text12);
        }
        if (data.text13 != null && data.isSetText13()) {
            ps.writeFieldBegin(Record.TEXT13_FIELD_DESC);
            ps.writeString(data.text13);
        }
        if (data.isSetNumber()) {
            ps.writeFieldBegin(Record.NUMBER_FIELD_DESC);
            ps.writeI64(data.number);
        }
        if (data.text15 != null && data.isSetText15()) {
            ps.writeFieldBegin(Record.TEXT15_FIELD_DESC);
            ps.writeString(data.text15);
        }
        if (data.text16 != null && data.isSetText16()) {
            ps.writeFieldBegin(Record.TEXT16_FIELD_DESC);
            ps.writeString(data.text16);
        }
        if (data.text17 != null && data.isSetText17()) {
            ps.writeFieldBegin(Record.TEXT17_FIELD_DESC);
            ps.writeString(data.text17);
        }
        // writeFieldStop emits the STOP header that ends the reader's loop. Without it, the reader
        // would take the bytes after this struct as another field header.
        ps.writeFieldStop();
        ps.writeStructEnd();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void writeTo(TProtocol ps, Message m) throws TException {
        // Casts m to Record first, so another Message type throws ClassCastException before
        // validate or any write. Unlike the tuple codec, this one accepts any TProtocol.
        final Record data = (Record) m;
        data.validate();
        // The struct and field descriptors come from Record. Their ids must match the case labels
        // in readFrom, because the reader dispatches on id alone.
        ps.writeStructBegin(Record.STRUCT_DESC);
        if (data.text1 != null && data.isSetText1()) {
            ps.writeFieldBegin(Record.TEXT1_FIELD_DESC);
            ps.writeString(data.text1);
        }
        if (data.text2 != null && data.isSetText2()) {
            ps.writeFieldBegin(Record.TEXT2_FIELD_DESC);
            ps.writeString(data.text2);
        }
        if (data.text3 != null && data.isSetText3()) {
            ps.writeFieldBegin(Record.TEXT3_FIELD_DESC);
            ps.writeString(data.text3);
        }
        if (data.text4 != null && data.isSetText4()) {
            ps.writeFieldBegin(Record.TEXT4_FIELD_DESC);
            ps.writeString(data.text4);
        }
        if (data.text5 != null && data.isSetText5()) {
            ps.writeFieldBegin(Record.TEXT5_FIELD_DESC);
            ps.writeString(data.text5);
        }
        if (data.text6 != null && data.isSetText6()) {
            ps.writeFieldBegin(Record.TEXT6_FIELD_DESC);
            ps.writeString(data.text6);
        }
        if (data.text7 != null && data.isSetText7()) {
            ps.writeFieldBegin(Record.TEXT7_FIELD_DESC);
            ps.writeString(data.text7);
        }
        if (data.text8 != null && data.isSetText8()) {
            ps.writeFieldBegin(Record.TEXT8_FIELD_DESC);
            ps.writeString(data.text8);
        }
        // A set nested field writes its header, then lets NestedRecord write its own body into ps.
        if (data.nested != null && data.isSetNested()) {
            ps.writeFieldBegin(Record.NESTED_FIELD_DESC);
            data.nested.write(ps);
        }
        if (data.isSetFlag10()) {
            ps.writeFieldBegin(Record.FLAG10_FIELD_DESC);
            ps.writeBool(data.flag10);
        }
        if (data.isSetFlag11()) {
            ps.writeFieldBegin(Record.FLAG11_FIELD_DESC);
            ps.writeBool(data.flag11);
        }
        if (data.text12 != null && data.isSetText12()) {
            ps.writeFieldBegin(Record.TEXT12_FIELD_DESC);
            ps.writeString(data.text12);
        }
        if (data.text13 != null && data.isSetText13()) {
            ps.writeFieldBegin(Record.TEXT13_FIELD_DESC);
            ps.writeString(data.text13);
        }
        // number goes out with an I64 header; readFrom accepts id 14 only when the type is I64.
        if (data.isSetNumber()) {
            ps.writeFieldBegin(Record.NUMBER_FIELD_DESC);
            ps.writeI64(data.number);
        }
        if (data.text15 != null && data.isSetText15()) {
            ps.writeFieldBegin(Record.TEXT15_FIELD_DESC);
            ps.writeString(data.text15);
        }
        if (data.text16 != null && data.isSetText16()) {
            ps.writeFieldBegin(Record.TEXT16_FIELD_DESC);
            ps.writeString(data.text16);
        }
        if (data.text17 != null && data.isSetText17()) {
            ps.writeFieldBegin(Record.TEXT17_FIELD_DESC);
            ps.writeString(data.text17);
        }
        // A record with nothing set still writes struct begin, STOP and struct end, which readFrom
        // reads back as a record with no fields set by this stream.
        ps.writeFieldStop();
        ps.writeStructEnd();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void readFrom(TProtocol ps, Message m) throws TException {
        // Same loop as readFields. data must already exist, and only the fields that arrive are
        // overwritten, each with its isSet flag set to true.
        final Record data = (Record) m;
        ps.readStructBegin();
        // Wire order does not matter here: each header carries its id, so fields may arrive in any
        // order, and a repeated id overwrites the earlier value.
        while (true) {
            TField field = ps.readFieldBegin();
            // TType.STOP is the marker that writeFieldStop emits.
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
            case 1:
                if (field.type == TType.STRING) {
                    data.text1 = ps.readString();
                    data.setText1IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 2:
                if (field.type == TType.STRING) {
                    data.text2 = ps.readString();
                    data.setText2IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 3:
                if (field.type == TType.STRING) {
                    data.text3 = ps.readString();
                    data.setText3IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 4:
                if (field.type == TType.STRING) {
                    data.text4 = ps.readString();
                    data.setText4IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 5:
                if (field.type == TType.STRING) {
                    data.text5 = ps.readString();
                    data.setText5IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 6:
                if (field.type == TType.STRING) {
                    data.text6 = ps.readString();
                    data.setText6IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 7:
                if (field.type == TType.STRING) {
                    data.text7 = ps.readString();
                    data.setText7IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 8:
                if (field.type == TType.STRING) {
                    data.text8 = ps.readString();
                    data.setText8IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 9:
                // A header with id 9 and any type other than STRUCT is skipped, leaving
                // data.nested as it was.
                if (field.type == TType.STRUCT) {
                    data.nested = new NestedRecord();
                    data.nested.read(ps);
                    data.setNestedIsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 10:
                if (field.type == TType.BOOL) {
                    data.flag10 = ps.readBool();
                    data.setFlag10IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 11:
                if (field.type == TType.BOOL) {
                    data.flag11 = ps.readBool();
                    data.setFlag11IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 12:
                if (field.type == TType.STRING) {
                    data.text12 = ps.readString();
                    data.setText12IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 13:
                if (field.type == TType.STRING) {
                    data.text13 = ps.readString();
                    data.setText13IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 14:
                // The i64 read for id 14 stores into number. A header with id 14 and type I32, for
                // example, goes to skip instead, with no conversion.
                if (field.type == TType.I64) {
                    data.number = ps.readI64();
                    data.setNumberIsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 15:
                if (field.type == TType.STRING) {
                    data.text15 = ps.readString();
                    data.setText15IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 16:
                if (field.type == TType.STRING) {
                    data.text16 = ps.readString();
                    data.setText16IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            case 17:
                if (field.type == TType.STRING) {
                    data.text17 = ps.readString();
                    data.setText17IsSet(true);
                } else {
                    TProtocolUtil.skip(ps, field.type);
                }
                break;
            // Unknown ids fall here, including zero and negative ones, and their values are
            // discarded by type.
            default:
                TProtocolUtil.skip(ps, field.type);
                break;
            }
        }
        // readStructEnd pairs with the readStructBegin above. validate comes last, so it sees
        // every field this stream carried.
        ps.readStructEnd();
        data.validate();
    }
}

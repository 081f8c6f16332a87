package app.wire;

import org.apache.thrift.protocol.TField;

/**
 * Stand-in for Apache Thrift's TField under the name this package calls: a field header (name,
 * wire type, id). Type 0 marks the end of a struct.
 */
public class FieldTag extends TField {
    public FieldTag(String name, byte type, short id) {
        super(name, type, id);
    }
}

package app.wire;

import org.apache.thrift.protocol.TStruct;

/**
 * Stand-in for Apache Thrift's TStruct under the name this package calls: the struct's name,
 * handed to libthrift when a struct begins.
 */
public class RecordDescriptor {
    final TStruct struct;

    public RecordDescriptor(String name) {
        struct = new TStruct(name);
    }
}

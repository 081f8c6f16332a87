/*
 * Lets a message choose how its fields go onto a stream: a codec writes a Message to a TProtocol
 * and reads one back.
 */
package app.wire;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

/**
 * One way of laying a message out on a TProtocol, as Thrift's IScheme does for a TBase (see
 * Message).
 */
public interface Codec {
    void writeTo(TProtocol ps, Message m) throws TException;

    void readFrom(TProtocol ps, Message m) throws TException;
}

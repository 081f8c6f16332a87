/*
 * Read access to a push response's status, message and info, implemented by PushResponseBuilder so
 * that code can inspect a builder without building it.
 */
package com.umeng.message.protobuffer;

import com.google.b.gb;

@SuppressWarnings("ALL")
public interface PushResponseOrBuilder extends gb {

    public abstract boolean hasStatus();
    public abstract ResultCode getStatus();
    public abstract boolean hasMessage();
    public abstract String getMessage();
    public abstract com.google.b.j getMessageBytes();
    public abstract boolean hasInfo();
    public abstract MessageResponse$PushResponse$Info getInfo();
    public abstract PushResponseInfoOrBuilder getInfoOrBuilder();
}

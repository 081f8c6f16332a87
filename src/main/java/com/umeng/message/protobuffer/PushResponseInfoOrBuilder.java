/*
 * A read view of a push response's info block: each optional field has a has check and a getter,
 * and the two string fields also expose a j form.
 */
package com.umeng.message.protobuffer;

import com.google.b.gb;

@SuppressWarnings("ALL")
public interface PushResponseInfoOrBuilder extends gb {

    public abstract boolean hasDeviceTokens();
    public abstract String getDeviceTokens();
    public abstract com.google.b.j getDeviceTokensBytes();
    public abstract boolean hasTagRemainCount();
    public abstract int getTagRemainCount();
    public abstract boolean hasTagPolicy();
    public abstract int getTagPolicy();
    public abstract boolean hasLaunchPolicy();
    public abstract int getLaunchPolicy();
    public abstract boolean hasTags();
    public abstract String getTags();
    public abstract com.google.b.j getTagsBytes();
}

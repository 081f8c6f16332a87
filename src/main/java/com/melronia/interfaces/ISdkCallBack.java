package com.melronia.interfaces;

/** Handed to the ad engine at init; the SDK calls none of its members. */
public interface ISdkCallBack {
}

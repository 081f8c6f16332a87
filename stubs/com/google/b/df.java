// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

/** Descriptor: a placeholder, since the app's descriptor data is blank. */
public final class df {
}

// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

/** MessageLite.Builder: only named as a type. */
public interface fz {
}

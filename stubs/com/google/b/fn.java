// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

/** EnumLite: an enum constant with its wire number. */
public interface fn {
   int J_();
}

// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

/** EnumLiteMap: the constant for a wire number, or null. */
public interface fo<T extends fn> {
   T a(int number);
}

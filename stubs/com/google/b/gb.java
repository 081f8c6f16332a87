// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

/** MessageOrBuilder: what a message and its builder both answer. */
public interface gb {
   fw getDefaultInstanceForType();

   boolean isInitialized();
}

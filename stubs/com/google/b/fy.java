// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

import java.io.IOException;

/** MessageLite: a message that writes itself in the wire format. */
public interface fy {
   void writeTo(p output) throws IOException;

   int getSerializedSize();
}

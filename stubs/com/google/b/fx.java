// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

import java.io.IOException;

/** Message.Builder. */
public interface fx extends fz, gb {
   fw build();

   fw buildPartial();

   fx clear();

   fx clone();

   fx mergeFrom(fw other);

   fx mergeFrom(o input, ec extensionRegistry) throws IOException;

   df getDescriptorForType();
}

// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

/** FileDescriptor: a placeholder, since the app's descriptor data is blank. */
public final class dm {
   /** Sets a file's descriptors once the file is built; returns its extensions, or null. */
   public interface Assigner {
      ec a(dm root);
   }

   public static void a(String[] descriptorData, dm[] dependencies, Assigner assigner) {
      // Parses nothing: data and dependencies are ignored, and the assigner's returned registry is
      // dropped.
      assigner.a(new dm());
   }
}

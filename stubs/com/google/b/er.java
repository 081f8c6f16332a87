// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

/** FieldAccessorTable: a placeholder that only carries its descriptor. */
public final class er {
   final df descriptor;

   public er(df descriptor) {
      this.descriptor = descriptor;
   }

   /**
    * Ignores both classes and returns itself, whereas protobuf's FieldAccessorTable builds its
    * reflective field accessors for them here.
    */
   public er a(Class<?> messageClass, Class<?> builderClass) {
      return this;
   }
}

// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

/** GeneratedMessage: the base of the app's messages. Two messages are equal when they are of one type and write the same bytes. */
public abstract class eh implements fw {
   /** Builders make their nested field builders at once when this is set. */
   public static boolean alwaysUseFieldBuilders = false;

   protected eh() {
   }

   protected eh(ek<?> builder) {
   }

   /** Keeps a field that the message does not know in unknownFields; false on an end-group tag. */
   protected boolean a(o input, hc unknownFields, ec extensionRegistry, int tag) throws IOException {
      return unknownFields.a(tag, input);
   }

   /** makeExtensionsImmutable: there are no extensions. */
   protected void I() {
   }

   /** writeReplace. */
   protected Object y() {
      // Returns the message itself; protobuf's writeReplace returns a serialized form holding its
      // bytes.
      return this;
   }

   protected abstract fx a(em parent);

   protected abstract er c();

   public final byte[] toByteArray() {
      try {
         ByteArrayOutputStream bytes = new ByteArrayOutputStream(this.getSerializedSize());
         p output = new p(bytes);
         this.writeTo(output);
         output.out.flush();
         return bytes.toByteArray();
      } catch (IOException e) {
         throw new IllegalStateException("Serializing to a byte array threw an IOException.", e);
      }
   }

   @Override
   public boolean equals(Object other) {
      // Compares serialized bytes, whereas protobuf's message compares descriptors and field
      // values.
      return other == this || other != null && other.getClass() == this.getClass()
         && Arrays.equals(this.toByteArray(), ((eh)other).toByteArray());
   }

   @Override
   public int hashCode() {
      return 31 * this.getClass().hashCode() + Arrays.hashCode(this.toByteArray());
   }
}

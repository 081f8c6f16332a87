// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/** UnknownFieldSet, handed on to protobuf-java's. */
public final class ha {
   private static final ha EMPTY = new ha(UnknownFieldSet.getDefaultInstance());
   final UnknownFieldSet set;

   ha(UnknownFieldSet set) {
      this.set = set;
   }

   public static ha b() {
      return EMPTY;
   }

   public static hc a() {
      return new hc();
   }

   public void writeTo(p output) throws IOException {
      this.set.writeTo(output.out);
   }

   public int getSerializedSize() {
      return this.set.getSerializedSize();
   }
}

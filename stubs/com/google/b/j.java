// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

import com.google.protobuf.ByteString;

/** ByteString, handed on to protobuf-java's. */
public final class j {
   public static final j d = new j(ByteString.EMPTY);
   final ByteString value;

   j(ByteString value) {
      this.value = value;
   }

   public static j a(String text) {
      return new j(ByteString.copyFromUtf8(text));
   }

   public String g() {
      return this.value.toStringUtf8();
   }

   public boolean h() {
      return this.value.isValidUtf8();
   }
}

// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/** CodedInputStream, handed on to protobuf-java's. */
public final class o {
   final CodedInputStream in;

   o(CodedInputStream in) {
      this.in = in;
   }

   public int a() throws IOException {
      return this.in.readTag();
   }

   public j j() throws IOException {
      return new j(this.in.readBytes());
   }

   public int e() throws IOException {
      return this.in.readInt32();
   }

   public int l() throws IOException {
      return this.in.readEnum();
   }
}

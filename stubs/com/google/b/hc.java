// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/** UnknownFieldSet.Builder, handed on to protobuf-java's. */
public final class hc {
   private final UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();

   public hc a(int field, int value) {
      this.builder.mergeVarintField(field, value);
      return this;
   }

   hc a(ha other) {
      this.builder.mergeFrom(other.set);
      return this;
   }

   /** Reads the field that tag starts into the set; false on an end-group tag. */
   boolean a(int tag, o input) throws IOException {
      return this.builder.mergeFieldFrom(tag, input.in);
   }

   public ha a() {
      return new ha(this.builder.build());
   }
}

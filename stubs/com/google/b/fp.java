// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

import com.google.protobuf.InvalidProtocolBufferException;

/** InvalidProtocolBufferException, carrying the message read before the error. */
public class fp extends InvalidProtocolBufferException {
   private static final long serialVersionUID = 1L;
   private fy unfinished;

   public fp(String description) {
      super(description);
   }

   public fp a(fy message) {
      this.unfinished = message;
      return this;
   }

   public fy a() {
      return this.unfinished;
   }
}

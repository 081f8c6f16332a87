/*
 * Parser for PushMessage: its b override hands the input and registry to PushMessage's
 * package-private parsing constructor.
 */
package com.umeng.message.protobuffer;

import com.google.b.ec;

final class PushMessageParser extends com.google.b.g {
   private static PushMessage newMessage(com.google.b.o input, ec extensionRegistry) {
      return new PushMessage(input, extensionRegistry, (byte)0);
   }

   @Override
   public final Object b(com.google.b.o input, ec extensionRegistry) {
      return new PushMessage(input, extensionRegistry, (byte)0);
   }
}

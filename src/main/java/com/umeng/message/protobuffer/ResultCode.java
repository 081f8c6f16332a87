/*
 * Converts between a result code and its wire number: J_ gives the number to write, and
 * valueOf(int) searches the constants for a parsed number.
 */
package com.umeng.message.protobuffer;

import com.google.b.fn;

/**
 * The status of a PushResponse (field 1). SUCCESS, the first constant, is the default.
 */
public enum ResultCode implements fn {
   SUCCESS(0);

   private final int number;

   ResultCode(int number) {
      this.number = number;
   }

   @Override
   public final int J_() {
      return this.number;
   }

   /** The constant with this wire number, or null when there is none. */
   public static ResultCode valueOf(int number) {
      for (ResultCode code : values()) {
         if (code.number == number) {
            return code;
         }
      }
      return null;
   }
}

/*
 * Converts between the enum and its wire number: J_ gives the number to write, and valueOf(int)
 * maps a parsed number back to a constant by linear search.
 */
package com.umeng.message.protobuffer;

import com.google.b.fn;

/**
 * The format of a PushMessage's payload (field 7). JSON, the first constant, is the default.
 */
public enum PayloadFormat implements fn {
   JSON(0);

   private final int number;

   PayloadFormat(int number) {
      this.number = number;
   }

   @Override
   public final int J_() {
      return this.number;
   }

   /** The constant with this wire number, or null when there is none. */
   public static PayloadFormat valueOf(int number) {
      for (PayloadFormat format : values()) {
         if (format.number == number) {
            return format;
         }
      }
      return null;
   }
}

/*
 * Mirrors PayloadFormat by constant name, so a number maps to an n exactly when it maps to a
 * PayloadFormat.
 */
package com.umeng.message.protobuffer;

import com.google.b.fn;

/**
 * The twin of PayloadFormat that o and p name: each constant stands for the PayloadFormat of the
 * same name.
 */
public enum n implements fn {
   JSON;

   @Override
   public final int J_() {
      // Looks up the PayloadFormat with the same name and takes its number, so numbers live only
      // in PayloadFormat.
      return PayloadFormat.valueOf(this.name()).J_();
   }

   static n valueOf(int number) {
      PayloadFormat format = PayloadFormat.valueOf(number);
      // Unknown numbers give null; known ones go through the name, e.g. 0 gives
      // PayloadFormat.JSON, then "JSON", then n.JSON.
      return format == null ? null : valueOf(format.name());
   }
}

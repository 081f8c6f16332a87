// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.OutputStream;

/** CodedOutputStream, handed on to protobuf-java's. */
public final class p {
   final CodedOutputStream out;

   p(OutputStream stream) {
      this.out = CodedOutputStream.newInstance(stream);
   }

   public void a(int field, j value) throws IOException {
      this.out.writeBytes(field, value.value);
   }

   public void a(int field, int value) throws IOException {
      this.out.writeInt32(field, value);
   }

   public void b(int field, int value) throws IOException {
      this.out.writeEnum(field, value);
   }

   /** Writes an embedded message: its tag, its length, then its fields. */
   public void a(int field, fy message) throws IOException {
      this.out.writeTag(field, 2);
      this.out.writeRawVarint32(message.getSerializedSize());
      message.writeTo(this);
   }

   public static int c(int field, j value) {
      return CodedOutputStream.computeBytesSize(field, value.value);
   }

   public static int c(int field, int value) {
      return CodedOutputStream.computeInt32Size(field, value);
   }

   public static int d(int field, int value) {
      return CodedOutputStream.computeEnumSize(field, value);
   }

   public static int c(int field, fy message) {
      int size = message.getSerializedSize();
      return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeRawVarint32Size(size) + size;
   }
}

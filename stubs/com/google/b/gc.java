// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

import java.io.InputStream;

/** Parser: a(o) and d(InputStream) are parseFrom, b(o) on a coded stream is parsePartialFrom, b(InputStream) is parseDelimitedFrom. */
public interface gc<T> {
   T a(o input, ec extensionRegistry) throws fp;

   T b(o input, ec extensionRegistry) throws fp;

   T b(o input) throws fp;

   T b(byte[] data) throws fp;

   T b(byte[] data, ec extensionRegistry) throws fp;

   T b(j data) throws fp;

   T b(j data, ec extensionRegistry) throws fp;

   T d(InputStream input) throws fp;

   T d(InputStream input, ec extensionRegistry) throws fp;

   T b(InputStream input) throws fp;

   T b(InputStream input, ec extensionRegistry) throws fp;
}

// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

/** BuilderParent: told when a nested builder changes. */
public interface em {
   void a();
}

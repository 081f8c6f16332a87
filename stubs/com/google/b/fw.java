// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

/** Message: a generated message, its parser, builders and unknown fields. */
public interface fw extends fy, gb {
   gc<? extends fw> getParserForType();

   fx newBuilderForType();

   fx toBuilder();

   ha getUnknownFields();
}

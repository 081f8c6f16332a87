// Stand-in for the protobuf 2.x runtime that the app names com.google.b (see README).
package com.google.b;

/** ExtensionRegistryLite: the app has no extensions, so it is only passed through. */
public class ec {
}

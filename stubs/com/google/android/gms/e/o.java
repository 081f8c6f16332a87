// Compile-only stand-in for the map client: the opaque handle that wraps any object passed to the delegate.
package com.google.android.gms.e;

public interface o {
}

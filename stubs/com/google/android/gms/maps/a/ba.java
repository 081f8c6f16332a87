// Compile-only stand-in for the map client: the delegate-side camera-change callback.
package com.google.android.gms.maps.a;

public interface ba {
}

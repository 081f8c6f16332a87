// Compile-only stand-in for the map client: the delegate-side camera-animation callback.
package com.google.android.gms.maps.a;

public interface b {
}

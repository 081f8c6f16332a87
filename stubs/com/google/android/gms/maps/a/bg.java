// Compile-only stand-in for the map client: the delegate-side map-long-click callback.
package com.google.android.gms.maps.a;

public interface bg {
}

// Compile-only stand-in for the map client: the delegate-side my-location-change callback.
package com.google.android.gms.maps.a;

public interface bd {
}

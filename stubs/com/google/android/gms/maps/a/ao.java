// Compile-only stand-in for the map client: the delegate-side map-click callback.
package com.google.android.gms.maps.a;

public interface ao {
}

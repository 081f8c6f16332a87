// Compile-only stand-in for the map client: the delegate-side map-loaded callback.
package com.google.android.gms.maps.a;

public interface g {
}

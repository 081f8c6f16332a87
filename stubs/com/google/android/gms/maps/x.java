// Compile-only stand-in for the map client: the app-side my-location-change callback.
package com.google.android.gms.maps;

public interface x {
}

// Compile-only stand-in for the map client: the app-side snapshot callback.
package com.google.android.gms.maps;

public interface ad {
}

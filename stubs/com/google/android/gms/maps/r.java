// Compile-only stand-in for the map client: the app-side camera-animation callback.
package com.google.android.gms.maps;

public interface r {
}

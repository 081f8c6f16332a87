// Compile-only stand-in for the map client: the app-side camera-change callback.
package com.google.android.gms.maps;

public interface w {
}

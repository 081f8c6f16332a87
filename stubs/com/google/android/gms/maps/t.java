// Compile-only stand-in for the map client: the app-side map-click callback.
package com.google.android.gms.maps;

public interface t {
}

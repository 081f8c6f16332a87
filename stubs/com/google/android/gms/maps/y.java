// Compile-only stand-in for the map client: the app-side map-long-click callback.
package com.google.android.gms.maps;

public interface y {
}

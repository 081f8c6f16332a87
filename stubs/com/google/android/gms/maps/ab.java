// Compile-only stand-in for the map client: the app-side info-window-click callback.
package com.google.android.gms.maps;

public interface ab {
}

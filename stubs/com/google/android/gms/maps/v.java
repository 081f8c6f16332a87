// Compile-only stand-in for the map client: the app-side marker-info-window callback.
package com.google.android.gms.maps;

public interface v {
}

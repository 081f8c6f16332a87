// Compile-only stand-in for the map client: the app-side marker-drag callback.
package com.google.android.gms.maps;

public interface aa {
}

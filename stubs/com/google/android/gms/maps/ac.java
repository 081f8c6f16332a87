// Compile-only stand-in for the map client: the app-side wrapped-object callback.
package com.google.android.gms.maps;

public interface ac {
}

// Compile-only stand-in for the map client: the app-side indoor-state callback.
package com.google.android.gms.maps;

public interface u {
}

// Compile-only stand-in for the map client: the wrapper around the projection delegate.
package com.google.android.gms.maps;

public final class ao {
    public ao(com.google.android.gms.maps.a.cy delegate) {
    }
}

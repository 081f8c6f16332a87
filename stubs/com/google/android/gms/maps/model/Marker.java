// Compile-only stand-in for the map client: the wrapper around one map element's delegate.
package com.google.android.gms.maps.model;

public final class Marker {
    /**
     * Drops the delegate, which the real marker keeps for its calls.
     */
    public Marker(com.google.android.gms.maps.model.internal.f delegate) {
    }
}

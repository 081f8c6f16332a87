// Compile-only stand-in for the map client: the wrapper around the projection delegate.
package com.google.android.gms.maps;

public final class Projection {
    /**
     * Drops the delegate, which the real wrapper keeps for its calls.
     */
    public Projection(com.google.android.gms.maps.a.cy delegate) {
    }
}

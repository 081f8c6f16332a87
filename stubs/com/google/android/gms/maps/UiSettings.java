// Compile-only stand-in for the map client: the wrapper around the UI-settings delegate.
package com.google.android.gms.maps;

public final class UiSettings {
    /**
     * Drops the delegate, which the real wrapper keeps for its calls.
     */
    public UiSettings(com.google.android.gms.maps.a.cz delegate) {
    }
}

// Compile-only stand-in for the map client: the delegate-side UI-settings callback.
package com.google.android.gms.maps.a;

public interface cz {
}

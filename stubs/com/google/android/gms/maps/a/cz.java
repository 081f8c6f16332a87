// Compile-only stand-in for the map client: the UI-settings delegate that UiSettings wraps.
package com.google.android.gms.maps.a;

public interface cz {
}

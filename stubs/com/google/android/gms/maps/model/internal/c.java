// Compile-only stand-in for the map client: the delegate of one ground-overlay on the map.
package com.google.android.gms.maps.model.internal;

public interface c {
}

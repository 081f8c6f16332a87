// Compile-only stand-in for the map client: the delegate of one indoor-building on the map.
package com.google.android.gms.maps.model.internal;

public interface d {
}

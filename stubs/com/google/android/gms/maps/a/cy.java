// Compile-only stand-in for the map client: the projection delegate that Projection wraps.
package com.google.android.gms.maps.a;

public interface cy {
}

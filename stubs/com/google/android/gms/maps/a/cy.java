// Compile-only stand-in for the map client: the delegate-side projection callback.
package com.google.android.gms.maps.a;

public interface cy {
}

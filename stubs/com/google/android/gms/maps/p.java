// Compile-only stand-in for the map client: wraps an app-side w as the delegate-side ba.
package com.google.android.gms.maps;

final class p implements com.google.android.gms.maps.a.ba {
    p(c googleMap, w listener) {
    }
}

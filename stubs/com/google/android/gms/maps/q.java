// Compile-only stand-in for the map client: wraps an app-side y as the delegate-side bg.
package com.google.android.gms.maps;

final class q implements com.google.android.gms.maps.a.bg {
    q(c googleMap, y listener) {
    }
}

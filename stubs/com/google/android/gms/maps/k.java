// Compile-only stand-in for the map client: wraps an app-side x as the delegate-side bd.
package com.google.android.gms.maps;

final class k implements com.google.android.gms.maps.a.bd {
    k(c googleMap, x listener) {
    }
}

// Compile-only stand-in for the map client: wraps an app-side ab as the delegate-side bp.
package com.google.android.gms.maps;

final class j implements com.google.android.gms.maps.a.bp {
    j(c googleMap, ab listener) {
    }
}

// Compile-only stand-in for the map client: wraps an app-side t as the delegate-side ao.
package com.google.android.gms.maps;

final class o implements com.google.android.gms.maps.a.ao {
    o(c googleMap, t listener) {
    }
}

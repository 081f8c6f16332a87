// Compile-only stand-in for the map client: wraps an app-side ag as the delegate-side g.
package com.google.android.gms.maps;

final class m implements com.google.android.gms.maps.a.g {
    m(c googleMap, ag listener) {
    }
}

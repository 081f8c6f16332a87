// Compile-only stand-in for the map client: wraps an app-side r as the delegate-side camera-animation callback.
package com.google.android.gms.maps;

final class ae implements com.google.android.gms.maps.a.b {
    ae(r callback) {
    }
}

/*
 * Adapter that c installs for marker info window events. Its single callback wraps the marker
 * delegate in a Marker, and it holds the map and listener.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

final class g extends com.google.android.gms.maps.a.av {
    final v a;
    final c b;

    g(c googleMap, v onMarkerInfoWindowListener) {
        this.b = googleMap;
        this.a = onMarkerInfoWindowListener;
    }

    @Override
    public final void a(com.google.android.gms.maps.model.internal.f markerDelegate) {
        new Marker(markerDelegate);
    }
}

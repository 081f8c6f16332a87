/*
 * Adapter that c installs as the marker drag callback, built from the map and the caller's
 * listener. Each of its three callbacks, a, b and c, receives a marker delegate and wraps it in a
 * new Marker.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.a.bn;
import com.google.android.gms.maps.model.Marker;

final class f extends bn {
    final aa a;
    final c b;

    f(c googleMap, aa onMarkerDragListener) {
        this.b = googleMap;
        this.a = onMarkerDragListener;
    }

    @Override
    public final void a(com.google.android.gms.maps.model.internal.f markerDelegate) {
        new Marker(markerDelegate);
    }

    @Override
    public final void b(com.google.android.gms.maps.model.internal.f markerDelegate) {
        new Marker(markerDelegate);
    }

    @Override
    public final void c(com.google.android.gms.maps.model.internal.f markerDelegate) {
        new Marker(markerDelegate);
    }
}

/*
 * Adapter that c installs as the info window adapter. Both callbacks wrap the marker delegate in a
 * Marker, then pass the adapter's a() or b() result through e.r.a to get the e.o returned to the
 * delegate.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

final class h extends com.google.android.gms.maps.a.am {
    final s a;
    final c b;

    h(c googleMap, s infoWindowAdapter) {
        this.b = googleMap;
        this.a = infoWindowAdapter;
    }

    @Override
    public final com.google.android.gms.e.o a(com.google.android.gms.maps.model.internal.f markerDelegate) {
        new Marker(markerDelegate);
        return com.google.android.gms.e.r.a(this.a.a());
    }

    @Override
    public final com.google.android.gms.e.o b(com.google.android.gms.maps.model.internal.f markerDelegate) {
        new Marker(markerDelegate);
        return com.google.android.gms.e.r.a(this.a.b());
    }
}

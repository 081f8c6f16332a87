/*
 * Adapter that c installs for marker clicks. It wraps the marker delegate in a Marker, then
 * returns the listener's a() result as the boolean handed back to the delegate.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.a.bk;
import com.google.android.gms.maps.model.Marker;

final class e extends bk {
    final z a;
    final c b;

    e(c googleMap, z onMarkerClickListener) {
        this.b = googleMap;
        this.a = onMarkerClickListener;
    }

    @Override
    public final boolean a(com.google.android.gms.maps.model.internal.f markerDelegate) {
        new Marker(markerDelegate);
        return this.a.a();
    }
}

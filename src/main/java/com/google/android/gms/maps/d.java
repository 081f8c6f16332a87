/*
 * Adapter that c installs for indoor state changes, holding the map and listener. Its building
 * callback wraps the delegate in an IndoorBuilding, and a() does nothing.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.IndoorBuilding;

final class d extends com.google.android.gms.maps.a.as {
    final u a;
    final c b;

    d(c googleMap, u onIndoorStateChangeListener) {
        this.b = googleMap;
        this.a = onIndoorStateChangeListener;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(com.google.android.gms.maps.model.internal.d buildingDelegate) {
        new IndoorBuilding(buildingDelegate);
    }
}

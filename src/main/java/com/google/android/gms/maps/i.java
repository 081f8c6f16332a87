/*
 * Snapshot adapter that c builds from a non-null ac callback. Its callback passes the received e.o
 * to e.r.a.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.a.bt;

final class i extends bt {
    final ac a;
    final c b;

    i(c googleMap, ac onSnapshotReadyCallback) {
        this.b = googleMap;
        this.a = onSnapshotReadyCallback;
    }

    @Override
    public final void a(com.google.android.gms.e.o wrapped) {
        com.google.android.gms.e.r.a(wrapped);
    }
}

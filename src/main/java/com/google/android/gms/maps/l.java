/*
 * Snapshot adapter that c's a(ad) and b(ad) always build, even for a null callback. The Bitmap
 * callback does nothing, and the e.o overload passes its argument to e.r.a.
 */
package com.google.android.gms.maps;

import android.graphics.Bitmap;

import com.google.android.gms.maps.a.cf;

final class l extends cf {
    final ad a;
    final c b;

    l(c googleMap, ad snapshotCallback) {
        this.b = googleMap;
        this.a = snapshotCallback;
    }

    @Override
    public final void a(Bitmap bitmap) {
    }

    @Override
    public final void a(com.google.android.gms.e.o wrapped) {
        com.google.android.gms.e.r.a(wrapped);
    }
}

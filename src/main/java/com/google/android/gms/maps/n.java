/*
 * Implements ah by forwarding each Location to the ax delegate, after converting it through e.r.a.
 * It keeps the m wrapper it was built from, and it rethrows a RemoteException from the delegate as
 * RuntimeRemoteException, as c does.
 */
package com.google.android.gms.maps;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

final class n implements ah {
    final com.google.android.gms.maps.a.ax a;
    final m b;

    n(m locationCallbackWrapper, com.google.android.gms.maps.a.ax locationDelegate) {
        this.b = locationCallbackWrapper;
        this.a = locationDelegate;
    }

    @Override
    public final void a(Location location) {
        try {
            this.a.a(com.google.android.gms.e.r.a(location));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}

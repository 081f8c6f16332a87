// Compile-only stand-in for the map client: the delegate-side marker-drag callback.
package com.google.android.gms.maps.a;

import android.os.RemoteException;

public interface bm {
    void a(com.google.android.gms.maps.model.internal.f marker) throws RemoteException;

    void b(com.google.android.gms.maps.model.internal.f marker) throws RemoteException;

    void c(com.google.android.gms.maps.model.internal.f marker) throws RemoteException;
}

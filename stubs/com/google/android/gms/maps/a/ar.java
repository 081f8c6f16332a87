// Compile-only stand-in for the map client: the delegate-side indoor-state callback.
package com.google.android.gms.maps.a;

import android.os.RemoteException;

public interface ar {
    void a() throws RemoteException;

    void a(com.google.android.gms.maps.model.internal.d building) throws RemoteException;
}

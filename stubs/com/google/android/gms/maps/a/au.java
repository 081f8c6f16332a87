// Compile-only stand-in for the map client: the delegate-side marker-info-window callback.
package com.google.android.gms.maps.a;

import android.os.RemoteException;

public interface au {
    void a(com.google.android.gms.maps.model.internal.f marker) throws RemoteException;
}

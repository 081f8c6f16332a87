// Compile-only stand-in for the map client: the delegate-side marker-click callback.
package com.google.android.gms.maps.a;

import android.os.RemoteException;

public interface bj {
    boolean a(com.google.android.gms.maps.model.internal.f marker) throws RemoteException;
}

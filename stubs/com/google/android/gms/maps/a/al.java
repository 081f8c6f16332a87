// Compile-only stand-in for the map client: the delegate-side info-window-adapter callback.
package com.google.android.gms.maps.a;

import android.os.RemoteException;

public interface al {
    com.google.android.gms.e.o a(com.google.android.gms.maps.model.internal.f marker) throws RemoteException;

    com.google.android.gms.e.o b(com.google.android.gms.maps.model.internal.f marker) throws RemoteException;
}

// Compile-only stand-in for the map client: the delegate-side wrapped-object callback.
package com.google.android.gms.maps.a;

import android.os.RemoteException;

public interface bs {
    void a(com.google.android.gms.e.o wrapped) throws RemoteException;
}

// Compile-only stand-in for the map client: the delegate-side location-source callback.
package com.google.android.gms.maps.a;

import android.os.RemoteException;

public interface ax {
    void a(com.google.android.gms.e.o location) throws RemoteException;
}

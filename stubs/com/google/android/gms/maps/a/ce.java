// Compile-only stand-in for the map client: the delegate-side snapshot callback.
package com.google.android.gms.maps.a;

import android.graphics.Bitmap;
import android.os.RemoteException;

public interface ce {
    void a(Bitmap bitmap) throws RemoteException;

    void a(com.google.android.gms.e.o wrapped) throws RemoteException;
}

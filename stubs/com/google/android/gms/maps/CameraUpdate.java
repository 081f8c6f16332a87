// Compile-only stand-in for the map client: a camera update; a() is the handle handed to the delegate.
package com.google.android.gms.maps;

public interface CameraUpdate {
    com.google.android.gms.e.o a();
}

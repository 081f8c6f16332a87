// Compile-only stand-in for the map client: the app-side marker-click callback; its answer goes back to the delegate.
package com.google.android.gms.maps;

public interface z {
    boolean a();
}

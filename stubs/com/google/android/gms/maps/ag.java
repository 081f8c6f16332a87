// Compile-only stand-in for the map client: the app-side map-loaded callback.
package com.google.android.gms.maps;

public interface ag {
}

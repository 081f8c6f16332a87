// Compile-only stand-in for the map client: the app-side receiver of location updates.
package com.google.android.gms.maps;

import android.location.Location;

public interface ah {
    void a(Location location);
}

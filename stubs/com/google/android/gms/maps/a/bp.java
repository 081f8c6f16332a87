// Compile-only stand-in for the map client: the delegate-side info-window-click callback.
package com.google.android.gms.maps.a;

public interface bp {
}

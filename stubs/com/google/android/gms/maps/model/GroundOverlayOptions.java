// Compile-only stand-in for the map client: a map value type, used by com.google.android.gms.maps.c as a parameter or result only.
package com.google.android.gms.maps.model;

public final class GroundOverlayOptions {
}

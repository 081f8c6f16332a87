// Compile-only stand-in for the map client: the base class that the app's al callbacks extend.
package com.google.android.gms.maps.a;

public abstract class am implements al {
}

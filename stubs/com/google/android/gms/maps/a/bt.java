// Compile-only stand-in for the map client: the base class that the app's bs callbacks extend.
package com.google.android.gms.maps.a;

public abstract class bt implements bs {
}

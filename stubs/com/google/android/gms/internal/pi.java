// Compile-only stand-in for the map client's argument check; com.google.android.gms.maps.c is its only caller.
package com.google.android.gms.internal;

public final class pi {
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}

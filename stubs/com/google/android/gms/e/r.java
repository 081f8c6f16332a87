// Compile-only stand-in for the map client: wraps a value in an o handle and unwraps it again.
package com.google.android.gms.e;

public final class r {
    private static final class Handle implements o {
        final Object value;

        Handle(Object value) {
            this.value = value;
        }
    }

    public static o a(Object value) {
        return new Handle(value);
    }

    public static Object a(o handle) {
        return ((Handle) handle).value;
    }
}

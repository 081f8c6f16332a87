// Compile-only stand-in for the map client: the app-side info-window adapter.
package com.google.android.gms.maps;

import android.view.View;

public interface s {
    View a();

    View b();
}

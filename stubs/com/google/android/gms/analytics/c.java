package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics, under its obfuscated name (an analytics service, not rebuilt):
 * its trackers send nothing.
 */
public class c {

    private static final c INSTANCE = new c();

    private final l logger = new l();

    /** getInstance */
    public static c a(Context context) {
        return INSTANCE;
    }

    /** getLogger */
    public l d() {
        return logger;
    }

    /** newTracker from a tracker configuration resource */
    public s a(int configResId) {
        return new s();
    }

    /** newTracker from a tracking id */
    public s a(String trackingId) {
        return new s();
    }
}

package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics (an analytics service, not rebuilt): its trackers send nothing.
 */
public class GoogleAnalytics {

    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    private final Logger logger = new Logger();

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public Logger getLogger() {
        return logger;
    }

    /** newTracker from a tracker configuration resource */
    public Tracker newTracker(int configResId) {
        // Ignores the configuration resource, which a real tracker reads its settings from.
        return new Tracker();
    }

    /** newTracker from a tracking id */
    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}

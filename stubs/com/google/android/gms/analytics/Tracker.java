package com.google.android.gms.analytics;

import java.util.Map;

/**
 * Stand-in for a Google Analytics tracker (an analytics service, not rebuilt): it sends nothing.
 */
public class Tracker {

    /**
     * enable a tracking option; the caller does not show which of the tracker's enable options
     * this is, so it keeps the name it is called by
     */
    public void a(boolean enabled) {
    }

    /** send a hit */
    public void send(Map<String, String> hit) {
    }
}

package com.google.android.gms.analytics;

import java.util.Map;

/**
 * Stand-in for a Google Analytics tracker, under its obfuscated name (an analytics service, not
 * rebuilt): it sends nothing.
 */
public class s {

    /** enable a tracking option */
    public void a(boolean enabled) {
    }

    /** send a hit */
    public void a(Map<String, String> hit) {
    }
}

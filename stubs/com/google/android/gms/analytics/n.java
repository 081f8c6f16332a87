package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' timing hit builder, under its obfuscated name (an analytics
 * service, not rebuilt).
 */
public class n {

    private final Map<String, String> hit = new HashMap<String, String>();

    /** setCategory */
    public n a(String category) {
        hit.put("category", category);
        return this;
    }

    /** setValue */
    public n a(long value) {
        hit.put("value", String.valueOf(value));
        return this;
    }

    /** a further text field */
    public n e(String value) {
        hit.put("extra", value);
        return this;
    }

    /** build */
    public Map<String, String> a() {
        return new HashMap<String, String>(hit);
    }
}

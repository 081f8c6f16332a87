package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' event hit builder, under its obfuscated name (an analytics
 * service, not rebuilt).
 */
public class h {

    private final Map<String, String> hit = new HashMap<String, String>();

    /** setCategory */
    public h a(String category) {
        hit.put("category", category);
        return this;
    }

    /** setAction */
    public h b(String action) {
        hit.put("action", action);
        return this;
    }

    /** setLabel */
    public h c(String label) {
        hit.put("label", label);
        return this;
    }

    /** a further text field */
    public h e(String value) {
        hit.put("extra", value);
        return this;
    }

    /** build */
    public Map<String, String> a() {
        return new HashMap<String, String>(hit);
    }
}

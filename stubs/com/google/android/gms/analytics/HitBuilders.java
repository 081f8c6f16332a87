package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' hit builders, of events and of timings (an analytics service,
 * not rebuilt). Where the callers do not show which setter a name stands for, it keeps the name it
 * is called by.
 */
public class HitBuilders {

    public static class EventBuilder {

        private final Map<String, String> hit = new HashMap<String, String>();

        public EventBuilder setCategory(String category) {
            // Keys are plain names here, whereas the real builder stores protocol parameter keys
            // such as &ec, so built maps differ.
            hit.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            hit.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            hit.put("label", label);
            return this;
        }

        /** a further text field */
        public EventBuilder e(String value) {
            hit.put("extra", value);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(hit);
        }
    }

    public static class TimingBuilder {

        private final Map<String, String> hit = new HashMap<String, String>();

        /** a text field of the timing: its category, variable or label */
        public TimingBuilder a(String name) {
            // Every call writes one key, so a later category, variable or label overwrites the
            // earlier; the real builder keeps each apart.
            hit.put("category", name);
            return this;
        }

        public TimingBuilder setValue(long value) {
            hit.put("value", String.valueOf(value));
            return this;
        }

        /** a further text field */
        public TimingBuilder e(String value) {
            hit.put("extra", value);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(hit);
        }
    }
}

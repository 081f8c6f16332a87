/*
 * Every method has an empty body, so nothing is recorded or sent, unlike the real Flurry agent,
 * which tracks sessions and events.
 */
package com.flurry.android;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the Flurry analytics agent (an analytics service, not rebuilt): it reports nothing
 * and accepts a null Context. The callers do not show which configuration calls b(), c(), d(),
 * d(String) and e() are, nor by which name the timed logEvent b(String) and b(String, Map) go, so
 * those keep the names they are called by.
 */
public class FlurryAgent {

    public static void onStartSession(Context context, String apiKey) {
    }

    public static void onEndSession(Context context) {
    }

    public static void logEvent(String eventId) {
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
    }

    public static void onError(String errorId, String message, Throwable error) {
    }

    /** configuration */
    public static void b() {
    }

    /** configuration */
    public static void c() {
    }

    /** configuration */
    public static void d() {
    }

    /** configuration */
    public static void d(String value) {
    }

    /** configuration */
    public static void e() {
    }

    /** timed logEvent */
    public static void b(String eventId) {
    }

    /** timed logEvent with parameters */
    public static void b(String eventId, Map<String, String> parameters) {
    }

    public static void endTimedEvent(String eventId) {
    }

    public static void endTimedEvent(String eventId, Map<String, String> parameters) {
    }
}

package com.flurry.android;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the Flurry analytics agent, under its obfuscated name (an analytics service, not
 * rebuilt): it reports nothing and accepts a null Context.
 */
public class b {

    /** onStartSession */
    public static void a(Context context, String apiKey) {
    }

    /** onEndSession */
    public static void a(Context context) {
    }

    /** logEvent */
    public static void a(String eventId) {
    }

    /** logEvent with parameters */
    public static void a(String eventId, Map<String, String> parameters) {
    }

    /** onError */
    public static void a(String errorId, String message, Throwable error) {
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

    /** endTimedEvent */
    public static void c(String eventId) {
    }

    /** endTimedEvent with parameters */
    public static void c(String eventId, Map<String, String> parameters) {
    }
}

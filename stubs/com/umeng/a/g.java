package com.umeng.a;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the Umeng analytics agent, under its obfuscated name (an analytics service, not
 * rebuilt): it reports nothing and accepts a null Context.
 */
public class g {

    /** configuration */
    public static void a() {
    }

    /** configuration */
    public static void c() {
    }

    /** configuration */
    public static void c(Context context) {
    }

    /** onResume */
    public static void b(Context context) {
    }

    /** onPause */
    public static void a(Context context) {
    }

    /** onEvent */
    public static void a(Context context, String eventId) {
    }

    /** onEvent with attributes */
    public static void a(Context context, String eventId, HashMap<String, String> attributes) {
    }

    /** onPageStart */
    public static void a(String page) {
    }

    /** onPageEnd */
    public static void b(String page) {
    }
}

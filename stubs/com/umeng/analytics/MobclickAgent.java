package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the Umeng analytics agent (an analytics service, not rebuilt): it reports nothing
 * and accepts a null Context. The callers do not show which configuration calls a(), c() and
 * c(Context) are, so those keep the names they are called by.
 */
public class MobclickAgent {

    /** configuration */
    public static void a() {
    }

    /** configuration */
    public static void c() {
    }

    /** configuration */
    public static void c(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, HashMap<String, String> attributes) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}

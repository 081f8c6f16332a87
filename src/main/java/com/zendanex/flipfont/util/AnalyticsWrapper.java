package com.zendanex.flipfont.util;

import android.content.Context;

import com.zendanex.flipfont.constant.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsWrapper {

    /**
     * The same three calls, in the same order, as Analytics.init.
     */
    private static void init(Context context) {
        com.umeng.a.g.c(context);
        com.umeng.a.g.c();
        com.umeng.a.g.a();
    }

    private static void trackEvent(Context context, AnalyticsEvent analyticsEvent) {
        com.umeng.a.g.a(context, analyticsEvent.getEventName());
    }

    private static void trackEvent(Context context, AnalyticsEvent analyticsEvent, Map<String, String> params) {
        HashMap<String, String> temMap = new HashMap<String, String>();
        // Copied because the library call takes a HashMap. A null params throws here.
        temMap.putAll(params);
        com.umeng.a.g.a(context, analyticsEvent.getEventName(), temMap);
    }

    private static void trackPage(Context context, String eventName) {
        com.umeng.a.g.a(context, eventName);
    }

    private static void trackPage(Context context, String eventName, HashMap<String, String> params) {
        // This overload takes a HashMap directly, so no copy is made.
        com.umeng.a.g.a(context, eventName, params);
    }

    private static void trackPageStart(AnalyticsEvent analyticsEvent) {
        com.umeng.a.g.a(analyticsEvent.getEventName());
    }

    private static void trackPageEnd(AnalyticsEvent analyticsEvent) {
        com.umeng.a.g.b(analyticsEvent.getEventName());
    }
}

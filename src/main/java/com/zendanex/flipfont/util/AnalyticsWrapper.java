package com.zendanex.flipfont.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.zendanex.flipfont.constant.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsWrapper {

    /**
     * Wrappers that call MobclickAgent directly and take the Context as a parameter instead of
     * reading shared state. They mirror the MobclickAgent part of Analytics without the other
     * backends.
     */
    private static void init(Context context) {
        // Runs the same three MobclickAgent setup calls, in the same order, as Analytics.init.
        MobclickAgent.c(context);
        MobclickAgent.c();
        MobclickAgent.a();
    }

    private static void trackEvent(Context context, AnalyticsEvent analyticsEvent) {
        MobclickAgent.onEvent(context, analyticsEvent.getEventName());
    }

    private static void trackEvent(Context context, AnalyticsEvent analyticsEvent, Map<String, String> params) {
        // The map is copied before it is passed on. A null params throws NullPointerException
        // here.
        HashMap<String, String> temMap = new HashMap<String, String>();
        temMap.putAll(params);
        MobclickAgent.onEvent(context, analyticsEvent.getEventName(), temMap);
    }

    /**
     * Records a page as an ordinary named event through onEvent, not as a timed page start.
     */
    private static void trackPage(Context context, String eventName) {
        MobclickAgent.onEvent(context, eventName);
    }

    private static void trackPage(Context context, String eventName, HashMap<String, String> params) {
        MobclickAgent.onEvent(context, eventName, params);
    }

    /**
     * Pairs with trackPageEnd by event name, so both must get the same AnalyticsEvent.
     */
    private static void trackPageStart(AnalyticsEvent analyticsEvent) {
        MobclickAgent.onPageStart(analyticsEvent.getEventName());
    }

    private static void trackPageEnd(AnalyticsEvent analyticsEvent) {
        MobclickAgent.onPageEnd(analyticsEvent.getEventName());
    }
}

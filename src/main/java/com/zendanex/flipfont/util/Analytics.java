/*
 * Sends app lifecycle, event and page-timing calls to three analytics backends at once:
 * MobclickAgent, FlurryHelper and AnalyticsHelper. init stores the context, keys and an API-level
 * flag in static fields, so it must run before the other methods; trackEvent and endTrack read
 * appContext. Each FlurryHelper call is guarded by sdkSupported, which stays false until init sets
 * it. trackPage opens a timed page and endTrack closes it, so both should get the same
 * AnalyticsEvent. The params overloads of trackPage and endTrack skip MobclickAgent.
 */
package com.zendanex.flipfont.util;

import android.content.Context;
import android.os.Build;

import com.umeng.analytics.MobclickAgent;
import com.zendanex.flipfont.constant.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public final class Analytics {
    /**
     * Static state filled by init and shared by every method below.
     */
    private static String flurryApiKey;
    private static String trackerId;
    /**
     * True only when the device API level is above GINGERBREAD_MR1. Every FlurryHelper call is
     * skipped while it is false.
     */
    private static boolean sdkSupported;
    /**
     * Used by trackEvent and endTrack in place of a caller context, so it is null until init runs.
     */
    private static Context appContext;

    /**
     * Backends are set up in a fixed order: MobclickAgent first, then FlurryHelper with the API
     * key, then AnalyticsHelper with the tracker id.
     */
    public static final void init(Context context, String flurryApiKey, String trackerId) {
        appContext = context;
        Analytics.flurryApiKey = flurryApiKey;
        Analytics.trackerId = trackerId;
        // Computed once here, so later calls do not re-read the API level.
        sdkSupported = isSdkSupported();
        // umeng
		MobclickAgent.c(appContext);
		MobclickAgent.c();
		MobclickAgent.a();
        // flurry
        FlurryHelper.init(Analytics.flurryApiKey);
        // google
        AnalyticsHelper.setDefaultTrackerId(Analytics.trackerId);
    }

    public static final void onStart(Context context) {
        if (sdkSupported) {
            FlurryHelper.startSession(context);
        }
    }

    public static final void onResume(Context context) {
		MobclickAgent.onResume(context);
        if (sdkSupported) {
            FlurryHelper.resumeSession(context);
        }
    }

    public static final void onPause(Context context) {
		MobclickAgent.onPause(context);
        if (sdkSupported) {
            FlurryHelper.endSession(context);
        }
    }

    /**
     * Reports the event by name to MobclickAgent, then passes the whole event object to
     * FlurryHelper (if supported) and to AnalyticsHelper.
     */
    public static final void trackEvent(AnalyticsEvent analyticsEvent) {
		MobclickAgent.onEvent(appContext, analyticsEvent.getEventName());
        if (sdkSupported) {
            FlurryHelper.trackEvent(analyticsEvent);
        }
        AnalyticsHelper.trackEvent(appContext, analyticsEvent);
    }

    public static final void trackEvent(AnalyticsEvent analyticsEvent, Map<String, String> params) {
    	// params is copied into a new HashMap for MobclickAgent, while the other backends get the
    	// caller's map. A null params throws NullPointerException from putAll before any backend
    	// is called.
    	HashMap<String, String> temMap = new HashMap<String, String>();
    	temMap.putAll(params);
    	MobclickAgent.onEvent(appContext, analyticsEvent.getEventName(), temMap);
        if (sdkSupported) {
            FlurryHelper.trackEvent(analyticsEvent, params);
        }
        AnalyticsHelper.trackEvent(appContext, analyticsEvent, params);
    }

    /**
     * Starts a page named by getEventName. A later endTrack with the same event ends it.
     */
    public static final void trackPage(AnalyticsEvent analyticsEvent) {
		MobclickAgent.onPageStart(analyticsEvent.getEventName());
        if (sdkSupported) {
            FlurryHelper.trackPage(analyticsEvent);
        }
        AnalyticsHelper.startTimedPage(analyticsEvent);
    }

    public static final void trackPage(AnalyticsEvent analyticsEvent, Map<String, String> params) {
        if (sdkSupported) {
            FlurryHelper.trackPage(analyticsEvent, params);
        }
        AnalyticsHelper.startTimedEvent(analyticsEvent);
    }

    /**
     * Closes what trackPage opened: MobclickAgent's page by the same name, and AnalyticsHelper's
     * timed event.
     */
    public static final void endTrack(AnalyticsEvent analyticsEvent) {
		MobclickAgent.onPageEnd(analyticsEvent.getEventName());
        if (sdkSupported) {
            FlurryHelper.endTrack(analyticsEvent);
        }
        AnalyticsHelper.endTimedEvent(appContext, analyticsEvent);
    }

    public static final void endTrack(AnalyticsEvent analyticsEvent, Map<String, String> params) {
        if (sdkSupported) {
            FlurryHelper.endTrack(analyticsEvent, params);
        }
        AnalyticsHelper.endTimedEvent(appContext, analyticsEvent, params);
    }

    public static final void onStop(Context context) {
        if (sdkSupported) {
            FlurryHelper.stopSession(context);
        }
    }

    private static void reportError(AnalyticsEvent event, String message, Throwable throwable) {
        if (sdkSupported) {
            FlurryHelper.reportError(event, message, throwable);
        }
    }

    private static final boolean isSdkSupported() {

        // For example, API 10 (GINGERBREAD_MR1) gives false and API 11 gives true.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1;
    }

}

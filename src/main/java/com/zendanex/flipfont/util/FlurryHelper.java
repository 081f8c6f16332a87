/*
 * Wraps the Flurry agent behind a static enabled flag that init sets from a platform version
 * check; each other method does nothing unless init has run on a supported version. init also
 * stores the API key, which the session-start calls pass on. Event, page, error and timed-event
 * calls all forward the event's name, with an optional parameter map.
 */
package com.zendanex.flipfont.util;

import android.content.Context;
import android.os.Build;

import com.flurry.android.FlurryAgent;
import com.zendanex.flipfont.constant.AnalyticsEvent;

import java.util.Map;

public final class FlurryHelper {
	private static String apiKey;
	private static boolean enabled;

	public static final void startSession(Context context) {
		if (enabled) {
			FlurryAgent.onStartSession(context, apiKey);
		}
	}

	public static final void trackEvent(AnalyticsEvent analyticsEvent) {
		if (enabled) {
			FlurryAgent.logEvent(analyticsEvent.getEventName());
		}
	}

	public static final void reportError(AnalyticsEvent analyticsEvent, String s, Throwable throwable) {
		if (enabled) {
			FlurryAgent.onError(analyticsEvent.getEventName(), s, throwable);
		}
	}

	public static final void trackEvent(AnalyticsEvent analyticsEvent, Map<String, String> map) {
		if (enabled) {
			FlurryAgent.logEvent(analyticsEvent.getEventName(), map);
		}
	}

	/**
	 * Must run before any session call; on an unsupported version, apiKey stays unset and enabled
	 * stays false.
	 */
	public static final void init(String key) {
		boolean supported = isSupported();
		enabled = supported;
		if (supported) {
			FlurryAgent.b();
			FlurryAgent.e();
			FlurryAgent.d();
			FlurryAgent.d("");
			FlurryAgent.c();
			apiKey = key;
		}
	}

	private static final boolean isSupported() {
		// True only above API level 10 (GINGERBREAD_MR1), that is, from Honeycomb on.
		return Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1;
	}

	/**
	 * Makes the same call as startSession.
	 */
	public static final void resumeSession(Context context) {
		if (enabled) {
			FlurryAgent.onStartSession(context, apiKey);
		}
	}

	public static final void trackPage(AnalyticsEvent analyticsEvent) {
		if (enabled) {
			FlurryAgent.b(analyticsEvent.getEventName());
		}
	}

	public static final void trackPage(AnalyticsEvent analyticsEvent, Map<String, String> map) {
		if (enabled) {
			FlurryAgent.b(analyticsEvent.getEventName(), map);
		}
	}

	public static final void endSession(Context context) {
		if (enabled) {
			FlurryAgent.onEndSession(context);
		}
	}

	public static final void endTrack(AnalyticsEvent analyticsEvent) {
		if (enabled) {
			FlurryAgent.endTimedEvent(analyticsEvent.getEventName());
		}
	}

	public static final void endTrack(AnalyticsEvent analyticsEvent, Map<String, String> map) {
		if (enabled) {
			FlurryAgent.endTimedEvent(analyticsEvent.getEventName(), map);
		}
	}

	/**
	 * Makes the same call as endSession.
	 */
	public static final void stopSession(Context context) {
		if (enabled) {
			FlurryAgent.onEndSession(context);
		}
	}
}

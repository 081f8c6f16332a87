/*
 * Sends analytics hits through Google Analytics trackers that are created lazily and cached in a
 * static map, one per TrackerType, so each type is built once per process. Event methods send one
 * hit whose category, action and label all carry the event name. Timed events wait in a second
 * static map keyed by event name. A start method stores the current clock time in the event, and
 * endTimedEvent turns that time into an elapsed duration, sends a timing hit and removes the
 * entry, so start must run before end for any hit to be sent.
 */
package com.zendanex.flipfont.util;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zendanex.flipfont.constant.AnalyticsEvent;
import com.zendanex.flipfont.constant.ResourceType;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsHelper {
	/**
	 * Holds one tracker per type; it is filled only inside the synchronized getTracker.
	 */
	private static HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();
	/**
	 * Holds events that have been started but not ended, keyed by event name; a repeated start
	 * with the same name restarts the clock on the stored event instead of adding a second entry.
	 */
	private static HashMap<String, AnalyticsEvent> timedEvents = new HashMap<String, AnalyticsEvent>();
	/**
	 * Used only for a tracker type outside the three named cases; setDefaultTrackerId must run
	 * before such a tracker is first built, because a cached tracker is never rebuilt.
	 */
	private static String defaultTrackerId;

	/**
	 * Synchronized so that two threads asking for the same missing type do not each create a
	 * tracker.
	 */
	private static synchronized Tracker getTracker(Context context, TrackerType trackerType) {
		if (!trackers.containsKey(trackerType)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
			analytics.getLogger().setLogLevel(0);
			Tracker tracker;
			switch (trackerType) {
				case APP_TRACKER:
					tracker = analytics.newTracker(ResourceUtil.getResourceId(context,
							ResourceType.XML, "app_tracker"));
					break;

				case GLOBAL_TRACKER:
					tracker = analytics.newTracker(ResourceUtil.getResourceId(context,
							ResourceType.XML, "global_tracker"));
					break;

				case ECOMMERCE_TRACKER:
					tracker = analytics.newTracker(ResourceUtil.getResourceId(context,
							ResourceType.XML, "ecommerce_tracker"));
					break;
				default:
					tracker = analytics.newTracker(defaultTrackerId);
					break;
			}
			tracker.a(true);
			trackers.put(trackerType, tracker);
		}
		return trackers.get(trackerType);
	}

	public static void trackEvent(Context context, AnalyticsEvent event) {
		if (context != null) {
			Tracker tracker = getTracker(context, TrackerType.APP_TRACKER);
			// Category, action and label all get the same name, so these hits differ only by event
			// name.
			tracker.send(new HitBuilders.EventBuilder().setCategory(event.getEventName()).setAction(event.getEventName())
					.setLabel(event.getEventName()).build());
		}
	}

	public static void trackEvent(Context context, AnalyticsEvent event, Map<String, String> params) {
		if (context != null) {
			Tracker tracker = getTracker(context, TrackerType.APP_TRACKER);
			// The params map is sent as a single string from toString, so a null map throws here.
			tracker.send(new HitBuilders.EventBuilder().setCategory(event.getEventName()).setAction(event.getEventName())
					.setLabel(event.getEventName()).e(params.toString()).build());
		}
	}

	public static final void startTimedEvent(AnalyticsEvent event) {
		// Example: a start at 1000 ms stores 1000 in the event's duration field, and a second
		// start at 1500 overwrites it with 1500.
		if (timedEvents.containsKey(event.getEventName())) {
			timedEvents.get(event.getEventName()).setDurationMillis(System.currentTimeMillis());
		} else {
			event.setDurationMillis(System.currentTimeMillis());
			timedEvents.put(event.getEventName(), event);
		}
	}

	public static void setDefaultTrackerId(String trackerId) {
		defaultTrackerId = trackerId;
	}

	public static final void endTimedEvent(Context context, AnalyticsEvent event) {
		// Nothing is sent when no start is pending for this name, for example after an earlier end
		// removed it, or when context is null.
		if (context != null && timedEvents.containsKey(event.getEventName())) {
			// The duration field still holds the start time here; a start at 1000 and an end at
			// 4500 send 3500 ms as the timing value.
			long startTime = event.getDurationMillis();
			event.setDurationMillis(System.currentTimeMillis() - startTime);
			Tracker tracker = getTracker(context, TrackerType.APP_TRACKER);
			tracker.send(new HitBuilders.TimingBuilder().a(event.getEventName()).setValue(event.getDurationMillis()).build());
			// Once the entry is removed, a second end call without a new start sends nothing.
			timedEvents.remove(event.getEventName());
		}
	}

	public static final void endTimedEvent(Context context, AnalyticsEvent event, Map<String, String> params) {
		if (context != null && timedEvents.containsKey(event.getEventName())) {
			long startTime = event.getDurationMillis();
			event.setDurationMillis(System.currentTimeMillis() - startTime);
			Tracker tracker = getTracker(context, TrackerType.APP_TRACKER);
			tracker.send(new HitBuilders.TimingBuilder().a(event.getEventName()).setValue(event.getDurationMillis())
					.e(params.toString()).build());
			timedEvents.remove(event.getEventName());
		}
	}

	/**
	 * Works exactly like startTimedEvent and uses the same map, so a page and an event with the
	 * same name share one entry.
	 */
	public static final void startTimedPage(AnalyticsEvent event) {
		if (timedEvents.containsKey(event.getEventName())) {
			timedEvents.get(event.getEventName()).setDurationMillis(System.currentTimeMillis());
		} else {
			event.setDurationMillis(System.currentTimeMillis());
			timedEvents.put(event.getEventName(), event);
		}
	}
}

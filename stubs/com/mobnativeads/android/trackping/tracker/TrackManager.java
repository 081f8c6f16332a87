package com.mobnativeads.android.trackping.tracker;

import android.content.Context;

/**
 * Stand-in for an outside tracking-ping SDK, which is not rebuilt here:
 * init accepts any arguments, null included, and sends nothing.
 */
public final class TrackManager {

	public static void init(Context context, String appID, String slotID) {
	}
}

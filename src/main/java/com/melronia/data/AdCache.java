/*
 * Stores per-ad flags and links in a private SharedPreferences file, keyed by a prefix plus the ad
 * id.
 */
package com.melronia.data;

import android.content.Context;
import android.content.SharedPreferences;

/** Per-ad record: which ads were opened, and the market URL each one led to. */
public class AdCache {

	private final SharedPreferences prefs;

	public AdCache(Context context) {
		prefs = context.getSharedPreferences("melronia_ad_cache", Context.MODE_PRIVATE);
	}

	public void markAdOpened(String adId) {
		// apply writes to disk in the background, so a crash right after the call may lose the
		// change.
		prefs.edit().putBoolean("opened_" + adId, true).apply();
	}

	public void saveMarketUrl(String adId, String marketUrl) {
		prefs.edit().putString("market_" + adId, marketUrl).apply();
	}
}

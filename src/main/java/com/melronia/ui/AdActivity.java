/*
 * Forwards the activity's creation and its key presses to an ActivityDealImpl, which does the
 * screen's real work.
 */
package com.melronia.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.melronia.impl.ActivityDealImpl;
import com.melronia.interfaces.IActivityDeal;

/** Hosts the ad landing screen; started by the ad engine with the extras adID, url and recordUrl. */
public class AdActivity extends Activity {

	private final IActivityDeal activityDeal = new ActivityDealImpl();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called after super.onCreate, so the handler sees a created activity, together with the
		// intent that launched it.
		activityDeal.onCreate(this, getIntent());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When the handler consumes the key, the activity's default key handling is skipped.
		return activityDeal.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}
}

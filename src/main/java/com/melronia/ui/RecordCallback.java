/*
 * Logs the status of the record ping sent for MainUI's recordUrl; a code of -1 means the request
 * failed.
 */
package com.melronia.ui;

import android.util.Log;

import com.melronia.util.HttpUtils;

public final class RecordCallback implements HttpUtils.Callback {

	final MainUI mainUI;

	public RecordCallback(MainUI mainUI) {
		this.mainUI = mainUI;
	}

	@Override
	public void onResult(int code) {
		Log.d("AdYeahMonMainUI", "record ping " + mainUI.recordUrl + " answered " + code);
	}
}

/*
 * Starts GCM registration when Google Play services are available and no usable registration id is
 * stored. The id is read from shared preferences named after the app name, and it counts only
 * while the app version saved with it matches the current version code; otherwise a
 * GcmRegisterTask runs.
 */
package com.zendanex.flipfont.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.http.GcmRegisterTask;

public class GcmRegistration {
	private static final String TAG = GcmRegistration.class.getSimpleName();

	public static final void registerGcm(Context context) {
		if (GoogleServiceChecker.checkGoogleService(context)) {
			String registrationId = getRegistrationId(context);
			// Logs only whether an id exists, never the id itself.
			Logger.logDebug(TAG, "regid: ", StringUtils.isEmpty(registrationId) ? "<empty>" : "<set>");
			if (StringUtils.isEmpty(registrationId))
				registerWithSenderId(context, "YOUR_GCM_SENDER_ID");
		} else {
			Logger.logInfo(TAG, "No valid Google Play Services APK found.");
		}
	}

	@SuppressWarnings("unused")
	private static void registerWithSenderId(Context context, String senderId) {
		(new GcmRegisterTask(context, senderId)).execute(new Void[0]);
	}

	@SuppressWarnings("unused")
	private static final String getRegistrationId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(context.getString(ResourceUtil.getResourceId(
				context, ResourceType.STRING, "app_name")),
				Context.MODE_PRIVATE);
		String registrationId = prefs.getString("gcm_reg_id", "");
		if (StringUtils.isEmpty(registrationId)) {
			Logger.logInfo(TAG, "Registration not found.");
			return null;
		}
		// An id saved under another version code is treated as missing: saved at version 5 and
		// running version 6, this returns "", so registration runs again.
		int registeredVersion = PrefsUtil.getInt(context, "app_version");
		int currentVersion = AppInfo.getVersionCode(context);
		if (registeredVersion != currentVersion) {
			Logger.logInfo(TAG, "App version changed.");
			return "";
		}
		return registrationId;
	}
}

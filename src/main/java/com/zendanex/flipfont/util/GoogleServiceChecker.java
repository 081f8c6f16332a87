/*
 * Asks GooglePlayServicesUtil for the Google Play services status code, reports it as an analytics
 * event, and returns true only when the code is 0. Every call sends the event before the result is
 * decided, whatever the outcome.
 */
package com.zendanex.flipfont.util;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.zendanex.flipfont.constant.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Simple tooling class to check availability of Google Play services.
 */
public class GoogleServiceChecker {

    private static final String logTag = GoogleServiceChecker.class.getSimpleName();

    public static final boolean checkGoogleService(Context context) {
        boolean canUseGoogle = true;
        int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        Map<String, String> eventProperties = new HashMap<String, String>();
        // Codes 0 to 3 map to the labels shown, and any other code is reported as "NOT_KNOW"; all
        // of them go under the same map key.
        switch (result) {
            case 1:
                eventProperties.put("google services status:", "SERVICE_MISSING");
                break;
            case 2:
                eventProperties.put("google services status:", "SERVICE_VERSION_UPDATE_REQUIRED");
                break;
            case 3:
                eventProperties.put("google services status:", "SERVICE_DISABLED");
                break;
            case 0:
                eventProperties.put("google services status:", "SUCCESS");
                break;
            default:
                eventProperties.put("google services status:", "NOT_KNOW");
                break;
        }
        Analytics.trackEvent(AnalyticsEvent.GOOGLE_SERVICE_STATUS, eventProperties);
        if (result != 0) {
            // Only errors the library treats as not user-recoverable are logged; recoverable ones
            // return false silently, and no dialog is shown.
            if (!GooglePlayServicesUtil.isUserRecoverableError(result)) {
                Logger.logInfo(logTag, "This device is not supported google service.");
            }
            canUseGoogle = false;
        }
        return canUseGoogle;
    }
}

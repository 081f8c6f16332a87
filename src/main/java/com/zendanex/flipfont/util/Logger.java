/*
 * Wraps android.util.Log, joining the varargs through StringUtils.join into one message per call.
 * debugEnabled starts true and the class has no way to change it, so every method always logs.
 */
package com.zendanex.flipfont.util;

import android.util.Log;

public final class Logger {

    private static boolean debugEnabled = true;

    public final static void logDebug(String tag, Object... objects) {
        if (debugEnabled) {
            String details = StringUtils.join(objects);
            Log.d(tag, details);
        }
    }

    /**
     * Joins the current time in milliseconds with the joined details and logs the result at error
     * level under the fixed tag "System Time:".
     */
    private static void logTimed(Object... objects) {
        if (debugEnabled) {
            long time = System.currentTimeMillis();
            String details = StringUtils.join(objects);
            String log_time = StringUtils.join(time, details);
            Log.e("System Time:", log_time);
        }
    }

    public final static void logError(String tag, Object... objects) {
        if (debugEnabled) {
            String details = StringUtils.join(objects);
            Log.e(tag, details);
        }
    }

    public final static void logInfo(String tag, Object... objects) {
        if (debugEnabled) {
            String details = StringUtils.join(objects);
            Log.i(tag, details);
        }
    }
}

/*
 * Holds the callbacks that dialog buttons run; the one here only writes a debug log entry.
 */
package com.zendanex.flipfont.util;

import android.content.Context;

/**
 * Actions run by dialog buttons before the dialog closes.
 */
final class DialogActions {

    /**
     * The negative button of DialogHelper's confirm alert. No caller names anything for it to
     * clear, so it only logs the choice.
     */
    static void onNegative(Context context) {
        Logger.logDebug(DialogActions.class.getSimpleName(), "negative");
    }
}

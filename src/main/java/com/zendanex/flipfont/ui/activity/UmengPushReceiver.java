/*
 * Broadcast receiver for MainActivity that ignores every broadcast until the int stored under
 * OPEN_TIME_KEY exceeds 3. After that, an intent with the push action is tracked in analytics and
 * its data extra is passed to handlePushMessage.
 */
package com.zendanex.flipfont.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zendanex.flipfont.config.AppConstants;
import com.zendanex.flipfont.config.PrefKeys;
import com.zendanex.flipfont.constant.AnalyticsEvent;
import com.zendanex.flipfont.util.Analytics;
import com.zendanex.flipfont.util.PrefsUtil;

final class UmengPushReceiver extends BroadcastReceiver {

    private final MainActivity activity;

    UmengPushReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int time = PrefsUtil.getInt(activity.context, PrefKeys.OPEN_TIME_KEY);
        // Example: a stored 3 returns here, while a stored 4 goes on to the action check.
        if (time <= 3) {
            return;
        }
        String action = intent.getAction();
        if (action.equals(AppConstants.UMENG_PUSH_ACTION)) {
            // 统计
            Analytics.trackEvent(AnalyticsEvent.CLICK_UMEN_PUSH);
            activity.handlePushMessage(intent.getStringExtra("data"));
        }
    }
}

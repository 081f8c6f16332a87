/*
 * Timer task that opens MainActivity from SplashActivity and then finishes it, which also applies
 * SplashActivity's overridden exit transition; it runs on the Timer's thread.
 */
package com.zendanex.flipfont.ui.activity;

import android.content.Intent;

import java.util.TimerTask;

final class SplashTimerTask extends TimerTask {
    final SplashActivity activity;

    SplashTimerTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();

    }
}

/*
 * Handles taps on push notifications for BaseApplication.initPush, which passes in the owning
 * application; taps carrying a custom action are accepted and do nothing.
 */
package com.zendanex.flipfont.app;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * notification click listener
 */
final class NotificationClickListener extends UmengNotificationClickHandler {

    final BaseApplication application;

    NotificationClickListener(BaseApplication application) {
        this.application = application;
    }

    @Override
    public final void dealWithCustomAction(Context context, UMessage msg) {
    }
}

package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for the Umeng push SDK's notification-click handler base (a push service, not
 * rebuilt).
 */
public class UmengNotificationClickHandler {

    /** A notification with a custom action was clicked; nothing by default. */
    public void dealWithCustomAction(Context context, UMessage message) {
    }
}

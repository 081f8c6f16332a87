package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.a.a_2;

/**
 * Stand-in for the Umeng push SDK's message handler base (a push service, not rebuilt).
 */
public class UmengMessageHandler {

    /** A custom (non-notification) message arrived; nothing by default. */
    public void dealWithCustomMessage(Context context, a_2 message) {
    }

    /** The notification to show for a message; null leaves the choice to the push service. */
    public Notification getNotification(Context context, a_2 message) {
        return null;
    }
}

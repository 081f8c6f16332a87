package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/**
 * Stand-in for the Umeng push SDK's message handler base (a push service, not rebuilt).
 */
public class UmengMessageHandler {

    /** A custom (non-notification) message arrived; nothing by default. */
    public void dealWithCustomMessage(Context context, UMessage message) {
    }

    /** The notification to show for a message: by default the body's title and text. */
    public Notification getNotification(Context context, UMessage message) {
        JSONObject body = message.getRaw().optJSONObject("body");
        return new Notification.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setTicker(body.optString("ticker"))
                .setContentTitle(body.optString("title"))
                .setContentText(body.optString("text"))
                .setAutoCancel(true)
                .build();
    }
}

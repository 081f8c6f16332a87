/*
 * Handles push intents on the IntentService worker thread. onHandleIntent reads the action and the
 * message_type extra. Only a RECEIVE intent whose type is missing or "gcm", and whose extras are
 * non-empty, gets a notification through showNotification, followed by a logged five-step wait.
 * Notifications open MainActivity when tapped and record a SHOW_NOTIFICATION analytics event. They
 * are all posted under one id, so a newer one replaces the one before. completeWakefulIntent runs
 * at the end of onHandleIntent whatever the message type.
 */
package com.zendanex.flipfont.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.zendanex.flipfont.constant.AnalyticsEvent;
import com.zendanex.flipfont.receiver.GcmBroadcastReceiver;
import com.zendanex.flipfont.ui.activity.MainActivity;
import com.zendanex.flipfont.util.Analytics;

/**
 * This {@code IntentService} does the actual handling of the GCM message.
 */
public class GcmIntentService extends IntentService {
    /**
     * Every notify call here passes this fixed id, so posting again with id 1 replaces the
     * existing notification rather than adding a second one.
     */
    public static final int notificationId = 1;
    private static final String tag = GcmIntentService.class.getSimpleName();
    NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;

    public GcmIntentService() {
        super("GcmIntentService");
    }

    private void showBundleNotification(Bundle bundle) {
        String msg = "Received: " + bundle.toString();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, MainActivity.class), 0);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(
                        this).setContentTitle("Flip Font").setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                        .setContentText(msg).setSmallIcon(getApplicationInfo().icon);
        mBuilder.setContentIntent(contentIntent);
        notificationManager.notify(notificationId, mBuilder.build());
        Analytics.trackEvent(AnalyticsEvent.SHOW_NOTIFICATION);
        Log.i(tag, "Received: " + bundle.toString());
        for (int i = 0; i < 5; i++) {
            Log.i(tag, "Working... " + (i + 1) + "/5 @ " + SystemClock.elapsedRealtime());
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
            }
        }
        Log.i(tag, "Completed work @ " + SystemClock.elapsedRealtime());
    }

    private void showNotification(String msg) {
        // The manager is looked up again on each call and stored in the field, so the field is
        // only set once a notification has been shown.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, MainActivity.class), 0);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(
                        this).setContentTitle("Flip Font").setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                        .setContentText(msg).setSmallIcon(getApplicationInfo().icon);
        mBuilder.setContentIntent(contentIntent);
        notificationManager.notify(notificationId, mBuilder.build());
        Analytics.trackEvent(AnalyticsEvent.SHOW_NOTIFICATION);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        com.google.android.gms.f.a_2.a(this);
        String messageType = null;
        // For any other action messageType stays null, so the "gcm" branch below is skipped and
        // only the wake lock release runs.
        if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            messageType = intent.getStringExtra("message_type");
            if (messageType == null) {
                // A RECEIVE intent without a message_type extra counts as a regular message. For
                // example, one carrying only a "title" extra ends up with messageType "gcm".
                messageType = "gcm";
            }
        }

        // Null or empty extras show nothing, even for a "gcm" message.
        if (extras != null && !extras.isEmpty()) {
            if ("gcm".equals(messageType)) {
                // If it's a regular GCM message, do some work.
                showNotification("Received: " + extras.toString());

                Log.i(tag, "Received: " + extras.toString());
                // Five rounds of 5000 ms keep this worker busy for about 25 seconds. IntentService
                // handles intents one at a time, so later pushes wait behind it.
                for (int i = 0; i < 5; i++) {
                    Log.i(tag, "Working... " + (i + 1)
                            + "/5 @ " + SystemClock.elapsedRealtime());
                    try {
                        // An interrupt is swallowed and the loop moves on to the next round.
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                    }
                }
                Log.i(tag, "Completed work @ " + SystemClock.elapsedRealtime());
            }
        }
        // Release the wake lock held by the receiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }
}

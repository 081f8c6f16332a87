/*
 * Keeps the device awake for each incoming message. onReceive redirects the intent to
 * GcmIntentService and, once the service starts, adds one count to a shared static wake lock.
 * completeWakefulIntent later removes one count. Both sides hold the class monitor while they
 * change the lock.
 */
package com.zendanex.flipfont.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.zendanex.flipfont.service.GcmIntentService;

/**
 * Receives the cloud messages (com.google.android.c2dm.intent.RECEIVE) and hands each one to
 * GcmIntentService, holding a partial wake lock until the service calls completeWakefulIntent.
 * The lock is reference counted, one count per message, so the message's extras stay as sent;
 * a new one is taken once the last is released.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {

    private static PowerManager.WakeLock wakeLock;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Sets an explicit target, so the message always goes to GcmIntentService in this app.
        intent.setComponent(new ComponentName(context.getPackageName(), GcmIntentService.class.getName()));
        synchronized (GcmBroadcastReceiver.class) {
            // A new lock is made only when none exists or every count on the old one has been
            // released. A lock that is still held gets one more count.
            if (wakeLock == null || !wakeLock.isHeld()) {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "flipfont:gcm");
            }
            // A count is taken only when startService returns a component, that is, only for a
            // service that actually started.
            if (context.startService(intent) != null) {
                wakeLock.acquire();
            }
        }
    }

    /**
     * Releases the wake lock taken for one message; false if none is held.
     */
    public static synchronized boolean completeWakefulIntent(Intent intent) {
        // static synchronized uses the same class monitor as the block in onReceive, so acquire
        // and release never interleave.
        if (wakeLock == null || !wakeLock.isHeld()) {
            return false;
        }
        wakeLock.release();
        return true;
    }
}

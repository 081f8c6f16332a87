/*
 * Drives the cloud-message path end to end. A RECEIVE broadcast reaches the app's receiver, which
 * holds a wake lock and starts GcmIntentService. The test then runs the service's onHandleIntent
 * itself and checks what notification is posted and that the wake lock is released.
 */
package com.zendanex.flipfont.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zendanex.flipfont.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Broadcasts a cloud message, then runs the intent that the receiver started through the
     * service on a worker thread, as IntentService does. The service sleeps 5 x 5 s after a
     * notification and goes on when a sleep is interrupted, so interrupting cuts the wait short.
     */
    private NotificationManager deliver(Intent message) throws InterruptedException {
        app.sendBroadcast(message);
        // Idling delivers the broadcast to the receiver, which starts the service.
        shadowOf(Looper.getMainLooper()).idle();
        final Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        // The wake lock must already be held before the service has run.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        final GcmIntentService service = Robolectric.buildIntentService(GcmIntentService.class, started).create().get();
        // A separate thread, so the test thread can interrupt the service's sleeps.
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                service.onHandleIntent(started);
            }
        });
        worker.start();
        // Interrupts every 20 ms until the worker ends. Each of the service's sleeps is cut short,
        // so the test takes milliseconds instead of 25 s.
        while (worker.isAlive()) {
            worker.interrupt();
            worker.join(20);
        }
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void cloudMessagePostsFlipFontNotificationThatOpensMainActivity() throws Exception {
        // The message extra must end up in the notification text.
        NotificationManager nm = deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "New fonts"));

        Notification n = shadowOf(nm).getNotification(GcmIntentService.notificationId);
        assertEquals("Flip Font", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Only a substring is checked, so text around the extra may vary.
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("message=New fonts"));
        assertNotNull(n.getSmallIcon());
        assertEquals(MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // After the service has run, the lock must be released.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void messageWithoutExtrasPostsNothingAndReleasesWakeLock() throws Exception {
        // With no extras nothing is posted, yet the wake lock must still be released.
        NotificationManager nm = deliver(new Intent("com.google.android.c2dm.intent.RECEIVE"));

        assertEquals(0, shadowOf(nm).size());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}

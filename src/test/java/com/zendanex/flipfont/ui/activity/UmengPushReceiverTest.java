/*
 * Runs the push-message path end to end under Robolectric. Each test seeds open_time in the "Flip
 * Font" preferences, starts MainActivity and hands a message JSON to MyPushIntentService. It then
 * waits for the service's "action_umen_push" broadcast and runs the main looper so that any
 * notification gets posted. Finally it inflates the notification's content view and reads the
 * intent saved in its PendingIntent. The cases covered are a custom type-1 message that opens a
 * market URL, a plain message that opens MainActivity, and an open count of three or less, which
 * posts nothing.
 */
package com.zendanex.flipfont.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.umeng.message.UmengBaseIntentService;
import com.zendanex.flipfont.service.MyPushIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UmengPushReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens MainActivity with open_time one below the given count (the activity adds one), hands
     * the message JSON to MyPushIntentService as the push SDK does, and lets its broadcast arrive.
     */
    private List<Notification> push(int openTime, String json) throws InterruptedException {
        app.getSharedPreferences("Flip Font", 0).edit().putInt("open_time", openTime - 1).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildIntentService(MyPushIntentService.class,
                new Intent().putExtra(UmengBaseIntentService.MESSAGE_BODY, json)).create().startCommand(0, 1);
        // the service handles the message on its own worker thread
        for (int i = 0; i < 500 && shadowOf(app).getBroadcastIntents().isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals("action_umen_push", shadowOf(app).getBroadcastIntents().get(0).getAction());
        // Idling the main looper runs the queued work through which the broadcast reaches its
        // receiver, so the notification only exists after this call.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    /**
     * The view id is resolved by name at run time. A missing id yields 0 from getIdentifier, then
     * a null view and a NullPointerException.
     */
    private String text(View view, String id) {
        return ((TextView) view.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName())))
                .getText().toString();
    }

    @Test
    public void customPushOfTypeOnePostsNotificationThatOpensItsMarketUrl() throws Exception {
        // The custom field is itself a JSON string nested inside the message JSON, hence the
        // doubled escaping; type is the string "1" and carries market_url.
        List<Notification> posted = push(4, "{\"msg_id\":\"m1\",\"body\":{\"custom\":"
                + "\"{\\\"title\\\":\\\"New fonts\\\",\\\"text\\\":\\\"Ten more\\\",\\\"type\\\":\\\"1\\\","
                + "\\\"market_url\\\":\\\"market://details?id=com.example.font\\\"}\"}}");

        assertEquals(1, posted.size());
        // Applying the RemoteViews into a throwaway parent inflates a real view tree, so tv_title
        // and tv_text can be read.
        View view = posted.get(0).contentView.apply(app, new FrameLayout(app));
        assertEquals("New fonts", text(view, "tv_title"));
        assertEquals("Ten more", text(view, "tv_text"));
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals("market://details?id=com.example.font", open.getDataString());
        assertEquals("com.android.vending", open.getComponent().getPackageName());
    }

    @Test
    public void plainPushOpensMainActivity() throws Exception {
        List<Notification> posted = push(5, "{\"msg_id\":\"m2\",\"body\":{\"title\":\"Hello\",\"text\":\"Fonts\"}}");

        assertEquals(1, posted.size());
        assertEquals("Hello", text(posted.get(0).contentView.apply(app, new FrameLayout(app)), "tv_title"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void pushWithOpenTimeThreeOrLessPostsNothing() throws Exception {
        // push(3) stores 2, and the activity raises it to 3. The broadcast is still asserted
        // inside push, so only the notification step is skipped.
        assertEquals(0, push(3, "{\"msg_id\":\"m3\",\"body\":{\"title\":\"Hello\",\"text\":\"Fonts\"}}").size());
    }
}

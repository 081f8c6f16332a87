/*
 * Checks which UMessage payloads PushMessageHandler.getNotification turns into a notification,
 * keyed on the builder_id in the message body.
 */
package com.zendanex.flipfont.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Notification;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlerTest {

    @Test
    public void builderIdOneGetsNoNotificationOthersTheDefault() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        PushMessageHandler handler = new PushMessageHandler(app);

        // builder_id 1 must give no notification at all, even with a title and text present.
        UMessage silent = new UMessage(new JSONObject("{\"body\":{\"builder_id\":1,\"title\":\"T\",\"text\":\"x\"}}"));
        assertNull(handler.getNotification(app, silent));

        // Any other builder_id, here 0, gets the default notification carrying the message's
        // title.
        UMessage plain = new UMessage(new JSONObject("{\"body\":{\"builder_id\":0,\"title\":\"New fonts\",\"text\":\"x\"}}"));
        Notification notification = handler.getNotification(app, plain);
        assertEquals("New fonts", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}

package com.zendanex.flipfont.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyPushIntentServiceTest {

    @Test
    public void pushMessageIsBroadcastWithItsJson() {
        String json = "{\"msg_id\":\"m1\",\"body\":{\"custom\":\"{\\\"title\\\":\\\"Hi\\\"}\"}}";
        MyPushIntentService service = Robolectric.setupService(MyPushIntentService.class);
        service.onMessage(service, new Intent().putExtra("body", json));

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("action_umen_push", sent.get(0).getAction());
        assertEquals(json, sent.get(0).getStringExtra("data"));
    }
}

/*
 * Checks GcmRegistration.registerGcm against a StubServer that is started before and stopped after
 * each test. The first call posts the id and language to /push/register.php and stores the id
 * under gcm_reg_id. A repeat call with the same app_version posts nothing, while a changed stored
 * app_version registers again.
 */
package com.zendanex.flipfont.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendanex.flipfont.http.ServerCall;
import com.zendanex.flipfont.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GcmRegistrationTest {

    private static final String REGISTER = "/push/register.php";

    private StubServer server;
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = ServerCall.startServer();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("Flip Font", 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Waits for the queued tasks (registration, then its post) to run. */
    private void settle() throws Exception {
        // AsyncTask.execute uses a serial executor, so each empty task finishes only after the
        // tasks queued before it. Idling afterwards runs their main-thread callbacks, and the
        // second round covers the task the first one queued. A task still running after 10 s
        // throws TimeoutException.
        for (int i = 0; i < 2; i++) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    return null;
                }
            }.execute().get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void registersPostsAndStoresTheIdOnceUntilTheVersionChanges() throws Exception {
        GcmRegistration.registerGcm(app);
        settle();

        List<Map<String, String>> posts = server.posts(REGISTER);
        assertEquals(1, posts.size());
        // The stub records form fields, and the "param" field carries the request as a JSON
        // string.
        JSONObject request = JSON.parseObject(posts.get(0).get("param"));
        String regId = prefs.getString("gcm_reg_id", "");
        assertTrue(regId.length() > 0);
        assertEquals(regId, request.getString("regId"));
        assertEquals("en", request.getString("language"));

        // id stored, version unchanged: nothing more
        GcmRegistration.registerGcm(app);
        settle();
        assertEquals(1, server.posts(REGISTER).size());

        // a stored id from another version registers again
        prefs.edit().putInt("app_version", 0).commit();
        GcmRegistration.registerGcm(app);
        settle();
        assertEquals(2, server.posts(REGISTER).size());
    }
}

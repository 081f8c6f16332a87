/*
 * Runs one HttpRequestTask to completion for a test. run executes the task, blocks on get, then
 * drains the main looper so the callbacks have filled body or error. startServer reads the port
 * from flipfont.server.
 */
package com.zendanex.flipfont.http;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zendanex.flipfont.constant.HttpMethod;
import com.zendanex.flipfont.stub.StubServer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: starts the stub server where flipfont.server points, and runs an HttpRequestTask
 * to its end, keeping what its callback got.
 */
public final class ServerCall implements HttpCallback {

    /**
     * Both stay null unless the matching callback runs: body on success, error on failure.
     */
    public String body;
    public Integer error;

    public static StubServer startServer() throws IOException {
        String server = System.getProperty("flipfont.server");
        // 'host:8080' gives port 8080; the property must be set.
        return StubServer.start(Integer.parseInt(server.substring(server.indexOf(':') + 1)));
    }

    public static ServerCall run(HttpMethod method, String url, String body) throws Exception {
        ServerCall call = new ServerCall();
        HttpRequestTask task = new HttpRequestTask(call, method, url, body);
        task.execute();
        // Throws TimeoutException if the task takes longer than 10 s.
        task.get(10, TimeUnit.SECONDS);
        // The callbacks are delivered on the main looper, so it is idled before the fields are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return call;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(String jsonData) {
        body = jsonData;
    }

    @Override
    public void onError(int errcode) {
        error = errcode;
    }
}

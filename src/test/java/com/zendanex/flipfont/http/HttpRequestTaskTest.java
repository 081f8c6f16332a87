/*
 * Runs real HttpRequestTask calls through ServerCall against the stub server and a hand-made
 * socket. GET and POST must reach the stub. A missing page and an answer cut off partway must both
 * end in onError with -1 and no body.
 */
package com.zendanex.flipfont.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zendanex.flipfont.constant.HttpMethod;
import com.zendanex.flipfont.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTaskTest {

    private StubServer server;

    /**
     * A fresh stub per test, stopped after it, so recorded posts never carry over.
     */
    @Before
    public void startServer() throws Exception {
        server = ServerCall.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void getAndPostReachTheServerThroughTheSetting() throws Exception {
        // The stub answers although the URL names another host, so the request must be routed by
        // the flipfont.server setting.
        ServerCall get = ServerCall.run(HttpMethod.GET,
                "http://203.0.113.10/port/e_zhizhuang_exit.ad.php?package=", "com.zendanex.flipfont");
        assertTrue(get.body, get.body.contains("exit-ad.png"));

        // The body is form-encoded: '+' decodes to a space, which is what the stub records for
        // text.
        ServerCall post = ServerCall.run(HttpMethod.POST, "http://203.0.113.10/port/e_zhizhuang_addFeedback.php",
                "text=hello+there");
        assertTrue(post.body, post.body.contains("ok"));
        assertEquals("hello there", server.posts("/port/e_zhizhuang_addFeedback.php").get(0).get("text"));
        assertNull(post.error);
    }

    @Test
    public void failedAnswerGivesTheFailureCode() throws Exception {
        // A page the stub does not serve leaves body null and sets error to -1.
        ServerCall call = ServerCall.run(HttpMethod.GET, "http://203.0.113.10/port/no_such_page.php", null);
        assertNull(call.body);
        assertEquals(Integer.valueOf(-1), call.error);
    }

    @Test
    public void answerCutOffPartwayGivesTheFailureCode() throws Exception {
        // Port 0 takes any free port, with a backlog of 1, bound to loopback only.
        final ServerSocket dropping = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Socket s = dropping.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    // Reads the request headers up to the blank line that ends them. The answer
                    // then sends one 3-byte chunk holding {"a and never the closing zero-length
                    // chunk.
                    while (!request.readLine().isEmpty()) {
                    }
                    // one chunk of the answer, then the connection closes
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n3\r\n{\"a\r\n".getBytes("US-ASCII"));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
        ServerCall call = ServerCall.run(HttpMethod.GET, "http://127.0.0.1:" + dropping.getLocalPort() + "/port/x.php", null);
        // Closed only after the call returns, so the listener lives as long as the request.
        dropping.close();
        assertNull(call.body);
        assertEquals(Integer.valueOf(-1), call.error);
    }
}

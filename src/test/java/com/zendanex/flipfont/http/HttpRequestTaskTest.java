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

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTaskTest {

    private StubServer server;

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
        ServerCall get = ServerCall.run(HttpMethod.GET,
                "http://203.0.113.10/port/e_zhizhuang_exit.ad.php?package=", "com.zendanex.flipfont");
        assertTrue(get.body, get.body.contains("exit-ad.png"));

        ServerCall post = ServerCall.run(HttpMethod.POST, "http://203.0.113.10/port/e_zhizhuang_addFeedback.php",
                "text=hello+there");
        assertTrue(post.body, post.body.contains("ok"));
        assertEquals("hello there", server.posts("/port/e_zhizhuang_addFeedback.php").get(0).get("text"));
        assertNull(post.error);
    }

    @Test
    public void failedAnswerGivesTheFailureCode() throws Exception {
        ServerCall call = ServerCall.run(HttpMethod.GET, "http://203.0.113.10/port/no_such_page.php", null);
        assertNull(call.body);
        assertEquals(Integer.valueOf(-1), call.error);
    }
}

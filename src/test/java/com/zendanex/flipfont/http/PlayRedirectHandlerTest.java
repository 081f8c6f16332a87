/*
 * Checks which 302 targets PlayRedirectHandler agrees to follow: an https link is followed and a
 * market: link is not.
 */
package com.zendanex.flipfont.http;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.protocol.BasicHttpContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayRedirectHandlerTest {

    /**
     * Builds a bare 302 with the given Location and asks isRedirectRequested directly, passing
     * null to the constructor and an empty context.
     */
    private static boolean follows(String location) {
        HttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 302, "Found");
        response.setHeader("Location", location);
        return new PlayRedirectHandler(null).isRedirectRequested(response, new BasicHttpContext());
    }

    @Test
    public void followsWebRedirectsButStopsAtAMarketLink() {
        assertTrue(follows("https://play.google.com/store/apps/details?id=com.zendanex.flipfont"));
        assertFalse(follows("market://details?id=com.zendanex.flipfont"));
    }
}

/*
 * Sends the main screen's three requests through ServerCall and checks that ResponseParser turns
 * each answer into models: the font-preview ad list, the more-font list and the exit (leave) ad.
 * The second test shows that unparseable text gives null for the ad list and the leave response
 * but an empty list for more fonts. Callers therefore need a null check for two of them and an
 * isEmpty check for the third.
 */
package com.zendanex.flipfont.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zendanex.flipfont.constant.HttpMethod;
import com.zendanex.flipfont.http.ServerCall;
import com.zendanex.flipfont.model.FontPreviewAdRequest;
import com.zendanex.flipfont.model.FontPreviewAdResponse;
import com.zendanex.flipfont.model.LeaveResponse;
import com.zendanex.flipfont.model.MoreFontRequest;
import com.zendanex.flipfont.model.MoreFontResponse;
import com.zendanex.flipfont.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

    @Test
    public void serverAnswersBecomeModels() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = ServerCall.startServer();
        try {
            // the requests the main screen sends
            String adBody = ServerCall.run(HttpMethod.POST, "http://203.0.113.10/port/e_zhizhuang_soft.font.php",
                    StringUtils.buildParam("param=", new FontPreviewAdRequest(app.getPackageName()))).body;
            String moreBody = ServerCall.run(HttpMethod.POST, "http://203.0.113.10/port/e_zhizhuang.php",
                    StringUtils.buildParam("param=", new MoreFontRequest("com.zendanex365.font", app.getPackageName(),
                            StringUtils.getMetaData(app, "RECOMMEND_TYPE")))).body;
            // The exit ad uses GET with the package in the query string and passes a null body.
            String leaveBody = ServerCall.run(HttpMethod.GET, StringUtils.concat(new Object[] {
                    "http://203.0.113.10/port/e_zhizhuang_exit.ad.php?package=", app.getPackageName() }), null).body;

            List<FontPreviewAdResponse> ads = ResponseParser.parseFontPreviewAdList(adBody);
            assertEquals(2, ads.size());
            assertEquals("Serif Fonts", ads.get(0).getSoftName());
            assertEquals("http://" + server.address() + "/img/preview-serif.png", ads.get(0).getSoftPreview());
            assertEquals("https://play.google.com/store/apps/details?id=com.example.seriffonts",
                    ads.get(0).getGooglePlayUrl());
            // Priority stays a string, here "3", and is not parsed to a number.
            assertEquals("3", ads.get(1).getPriority());

            List<MoreFontResponse> fonts = ResponseParser.parseMoreFontList(moreBody);
            assertEquals(2, fonts.size());
            assertEquals("http://" + server.address() + "/img/font-sans.png", fonts.get(0).getUrl());
            assertEquals("com.example.boldfont", fonts.get(1).getPackageName());
            assertTrue(fonts.get(1).getGooglePlayUrl().endsWith("id=com.example.boldfont"));

            LeaveResponse leave = ResponseParser.parseLeaveResponse(leaveBody);
            assertEquals("http://" + server.address() + "/img/exit-ad.png", leave.getAdUrl());
            assertEquals("https://play.google.com/store/apps/details?id=com.example.exitapp", leave.getAdDownLoadUrl());
        } finally {
            server.stop();
        }
    }

    @Test
    public void unreadableAnswersGiveNullOrAnEmptyList() {
        // "<html>" plays a non-JSON answer such as an error page.
        assertNull(ResponseParser.parseFontPreviewAdList("<html>"));
        assertTrue(ResponseParser.parseMoreFontList("<html>").isEmpty());
        assertNull(ResponseParser.parseLeaveResponse("<html>"));
    }
}

/*
 * Checks the splash screen: its icon is a square bitmap a quarter of the screen width, and
 * MainActivity starts no sooner than three seconds after launch, but never if the splash was
 * stopped first.
 */
package com.zendanex.flipfont.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void showsTheRoundIconAndOpensMainThreeSecondsLater() throws Exception {
        long start = System.currentTimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Bitmap icon = ((BitmapDrawable) ((ImageView) MainActivityTest.find(splash, "iv_icon")).getDrawable()).getBitmap();
        // Integer division, so the side is rounded down to whole pixels.
        int side = splash.getResources().getDisplayMetrics().widthPixels / 4;
        assertEquals(side, icon.getWidth());
        assertEquals(side, icon.getHeight());

        Intent next = null;
        // Polls for up to 8 s in real time, idling the looper so the delayed start can fire.
        while (next == null && System.currentTimeMillis() - start < 8000) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            // The splash must never finish before it has started the main screen.
            assertFalse(next == null && splash.isFinishing());
        }
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSplashLeftWithinThreeSecondsOpensNothing() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Stopping before three seconds must cancel the pending start; checked after 3.5 s.
        splash.pause().stop();
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}

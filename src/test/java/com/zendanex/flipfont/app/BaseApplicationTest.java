/*
 * Checks what BaseApplication's onCreate records and sets up, both on the launch Robolectric
 * performs and on a second, manual call.
 */
package com.zendanex.flipfont.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zendanex.flipfont.config.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void startUpRecordsVersionAndLaunchCountAndSetsUpServices() {
        // Robolectric starts the manifest's application, as Android would
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        // Mode 0 is private. After the first start the stored version and the launch count are
        // both 1.
        SharedPreferences prefs = app.getSharedPreferences("Flip Font", 0);
        assertEquals(1, prefs.getInt("app_version", -1));
        assertEquals(1, prefs.getInt("launch_time", -1));

        // a second start counts one more launch and sets everything up again
        AppConstants.GOOGLE_SERVICE_AVAILABLE = false;
        // The flag and the ImageLoader are reset first. The asserts below can then only pass if
        // the second onCreate sets them up again, not because the first start already did.
        ImageLoader.getInstance().destroy();
        app.onCreate();
        assertEquals(2, prefs.getInt("launch_time", -1));
        assertTrue(AppConstants.GOOGLE_SERVICE_AVAILABLE);
        assertTrue(ImageLoader.getInstance().isInited());
    }
}

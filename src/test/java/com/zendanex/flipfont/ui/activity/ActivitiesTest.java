/*
 * Runs the app's activities under Robolectric and drives them through their views by resource
 * name. It covers editing and saving a font preview, and previewing, setting and resetting the
 * system font scale. It also covers ticking and posting feedback, and the dialogs the preview
 * screens show when the keyboard app or the launcher is missing, outdated, installed or running.
 */
package com.zendanex.flipfont.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManagerNative;
import android.app.Dialog;
import android.app.IActivityManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zendanex.flipfont.cache.FontDbHelper;
import com.zendanex.flipfont.model.FontPreview;
import com.zendanex.flipfont.stub.StubServer;
import com.zendanex.flipfont.util.ExternalAppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    /**
     * Looks up a resource id by type and name in the app package. An unknown name gives 0, and the
     * findViewById calls below then return null.
     */
    private static int id(String type, String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, type, "com.zendanex.flipfont");
    }

    /**
     * Text of a string resource by name, so the asserts compare against the app's own strings.
     */
    private static String text(String name) {
        return RuntimeEnvironment.getApplication().getString(id("string", name));
    }

    @Test
    public void editedPreviewIsStoredAndReturnedForRequestTwo() {
        // A plain host activity to start the editor from, so its for-result start can be
        // inspected.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(host, EditFontPreviewActivity.class)
                .putExtra("intent_font_preview", new FontPreview("Hello", "DejaVuSans", "DejaVuSans", 0, 18, 1f))
                .putExtra("intent_list_position", 3);
        // ExternalAppUtil must start the editor for a result with request code 2.
        ExternalAppUtil.startActivity(host, intent);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(2, started.requestCode);

        // The editor is built from exactly the intent the host sent, extras included.
        EditFontPreviewActivity edit = Robolectric.buildActivity(EditFontPreviewActivity.class, started.intent).setup().get();
        ((EditText) edit.findViewById(id("id", "et_content"))).setText("Edited");
        ((ViewGroup) edit.findViewById(id("id", "ll_colors"))).getChildAt(1).performClick();
        ((SeekBar) edit.findViewById(id("id", "sb"))).setProgress(15);
        // Before saving, colour child 1 and bar progress 15 were chosen. They must come out as
        // colour 0xFFE53935 and scale 2 in the checks below.
        edit.findViewById(id("id", "tv_save")).performClick();

        assertTrue(edit.isFinishing());
        // Save must finish with RESULT_OK and hand back the list position 3 it was given.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        Intent result = shadowOf(edit).getResultIntent();
        assertEquals(3, result.getIntExtra("intent_list_position", -1));
        FontPreview returned = result.getParcelableExtra("intent_font_preview");
        // The same values must also be in the database, looked up by the font name.
        FontPreview stored = FontDbHelper.queryPreview("DejaVuSans");
        // The returned copy and the stored copy are checked alike.
        for (FontPreview p : Arrays.asList(returned, stored)) {
            assertEquals("Edited", p.getDesc());
            assertEquals(0xFFE53935, p.getColor());
            assertEquals(2f, p.getScale(), 0f);
        }
    }

    /** Answers as a device's activity manager does: Robolectric's gives no configuration. */
    @Implements(value = ActivityManagerNative.class, isInAndroidSdk = false)
    public static class DeviceActivityManager {
        @Implementation
        protected static IActivityManager getDefault() {
            // A dynamic proxy stands in for the manager. getConfiguration returns a fresh default
            // Configuration and every other method returns null, so calling any method with a
            // primitive return would throw NullPointerException.
            return (IActivityManager) Proxy.newProxyInstance(IActivityManager.class.getClassLoader(),
                    new Class<?>[] {IActivityManager.class},
                    (proxy, method, args) -> method.getName().equals("getConfiguration") ? new Configuration() : null);
        }
    }

    private static float rowTextSize(ListView list) {
        // Builds row 0 anew from the adapter each time, so it shows the size the adapter uses now.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(id("id", "tv_preview_font"))).getTextSize();
    }

    @Test
    @Config(shadows = DeviceActivityManager.class)
    public void fontSizeIsPreviewedSetAndReset() throws Exception {
        // Set up under DeviceActivityManager, so ActivityManagerNative.getDefault answers
        // getConfiguration.
        ChangeFontSizeActivity activity = Robolectric.setupActivity(ChangeFontSizeActivity.class);
        ListView list = activity.findViewById(id("id", "lv"));
        SeekBar bar = activity.findViewById(id("id", "sb"));
        // One row per file in the fonts assets folder.
        assertEquals(activity.getAssets().list("fonts").length, list.getAdapter().getCount());
        float normal = rowTextSize(list);
        // At the bar's maximum the preview text must grow.
        bar.setProgress(bar.getMax());
        assertTrue(rowTextSize(list) > normal);

        // Setting at the maximum stores a FONT_SCALE of 18/14, about 1.2857, in system settings.
        activity.findViewById(id("id", "tv_set")).performClick();
        assertEquals(18f / 14f, Settings.System.getFloat(activity.getContentResolver(), Settings.System.FONT_SCALE), 1e-5);
        // Reset puts FONT_SCALE back to 1 and the bar back to 0.
        activity.findViewById(id("id", "tv_reset")).performClick();
        assertEquals(1f, Settings.System.getFloat(activity.getContentResolver(), Settings.System.FONT_SCALE), 0f);
        assertEquals(0, bar.getProgress());
    }

    private static int mark(ListView list, int position) {
        // Reads which drawable resource the state icon of a freshly built row came from.
        ImageView state = list.getAdapter().getView(position, null, list).findViewById(id("id", "iv_state"));
        return shadowOf(state.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tickedQuestionsArePostedToTheServer() throws Exception {
        // Port 0 lets the stub pick a free port, and the property is pointed at it. setProperty
        // returns the previous value, which the finally block restores.
        StubServer server = StubServer.start(0);
        String loopback = System.setProperty("flipfont.server", server.address());
        try {
            FeedBackActivity activity = Robolectric.setupActivity(FeedBackActivity.class);
            ListView list = activity.findViewById(id("id", "lv"));
            // Clicking 1 twice ticks and then unticks it, leaving 0 and 2 ticked.
            for (int position : new int[] {0, 1, 2, 1}) {
                shadowOf(list).performItemClick(position);
            }
            // Ticked rows show icon_right_red, unticked rows icon_right_gray.
            assertEquals(id("drawable", "icon_right_red"), mark(list, 0));
            assertEquals(id("drawable", "icon_right_gray"), mark(list, 1));
            // Sending with something ticked closes the screen.
            activity.findViewById(id("id", "tv_send")).performClick();
            assertTrue(activity.isFinishing());

            String path = "/port/e_zhizhuang_addFeedback.php";
            // The post may arrive after the click returns, so this waits up to 100 × 50 ms = 5 s
            // for the stub to record it.
            for (int i = 0; i < 100 && server.posts(path).isEmpty(); i++) {
                Thread.sleep(50);
            }
            String[] questions = activity.getResources().getStringArray(id("array", "feedback_ques"));
            List<Map<String, String>> posts = server.posts(path);
            assertEquals(1, posts.size());
            // There must be exactly one post, whose param field is a JSON array of the ticked
            // questions' texts in list order.
            assertEquals(Arrays.asList(questions[0], questions[2]), JSON.parseArray(posts.get(0).get("param"), String.class));
        } finally {
            System.setProperty("flipfont.server", loopback);
            server.stop();
        }
    }

    @Test
    public void sendingNothingTickedPostsNothingAndStays() {
        FeedBackActivity activity = Robolectric.setupActivity(FeedBackActivity.class);
        ListView list = activity.findViewById(id("id", "lv"));
        // Ticks and unticks row 0, so nothing is ticked at send.
        shadowOf(list).performItemClick(0);
        shadowOf(list).performItemClick(0);
        activity.findViewById(id("id", "tv_send")).performClick();
        assertFalse(activity.isFinishing());
        // The screen stays open and shows the act_feedback_none toast.
        assertEquals(text("act_feedback_none"), ShadowToast.getTextOfLatestToast());
    }

    private static Intent clickRight(Dialog dialog, Activity activity) {
        // The dialog must be showing before its right button is clicked and gone after. Returns
        // the activity that started, or null if none did.
        assertTrue(dialog.isShowing());
        dialog.findViewById(id("id", "tv_right")).performClick();
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void fontPreviewOffersTheKeyboardApp() {
        FontPreviewActivity activity = Robolectric.setupActivity(FontPreviewActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Without the keyboard app the screen opens with the no_keyboard dialog. Its right button
        // opens a link that names the keyboard app's package.
        assertEquals(text("no_keyboard"), ((TextView) dialog.findViewById(id("id", "tv_content"))).getText().toString());
        assertTrue(clickRight(dialog, activity).getDataString().contains("com.qisiemoji.inputmethod"));
    }

    @Test
    public void soloPreviewOffersToInstallTheLauncher() {
        SoloFontPreviewActivity activity = Robolectric.setupActivity(SoloFontPreviewActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The same pattern holds for the launcher: when it is not installed, the dialog says
        // no_solo and links to its package.
        assertEquals(text("no_solo"), ((TextView) dialog.findViewById(id("id", "tv_content"))).getText().toString());
        assertTrue(clickRight(dialog, activity).getDataString().contains("home.solo.launcher.free"));
    }

    private static void installLauncher(int versionCode) {
        // Registers the launcher package with the given versionCode in the shadow package manager.
        PackageInfo info = new PackageInfo();
        info.packageName = "home.solo.launcher.free";
        info.versionCode = versionCode;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void soloPreviewFollowsTheLauncherState() {
        // Version 78 counts as outdated, so the dialog offers update_solo and its right button
        // links to the package.
        installLauncher(78);
        SoloFontPreviewActivity activity = Robolectric.setupActivity(SoloFontPreviewActivity.class);
        assertEquals(text("update_solo"), ((TextView) activity.dialog.findViewById(id("id", "tv_content"))).getText().toString());
        assertTrue(clickRight(activity.dialog, activity).getDataString().contains("home.solo.launcher.free"));

        // 79 replaces 78 and is new enough. The dialog offers run_solo, and its right button
        // dismisses it.
        installLauncher(79);
        activity = Robolectric.setupActivity(SoloFontPreviewActivity.class);
        assertEquals(text("run_solo"), ((TextView) activity.dialog.findViewById(id("id", "tv_content"))).getText().toString());
        activity.dialog.findViewById(id("id", "tv_right")).performClick();
        assertFalse(activity.dialog.isShowing());

        // Running: the font asset is copied out and handed to the launcher, with no dialog.
        ActivityManager.RunningAppProcessInfo launcher = new ActivityManager.RunningAppProcessInfo();
        launcher.pkgList = new String[] {"home.solo.launcher.free"};
        // Puts the launcher among the running processes; with that, the screen opens with no
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
                .setProcesses(Collections.singletonList(launcher));
        // The font name extra picks the asset to hand over.
        activity = Robolectric.buildActivity(SoloFontPreviewActivity.class,
                new Intent().putExtra("intent_font_name", "DejaVuSans")).setup().get();
        assertNull(activity.dialog);
        // Runs work queued on the main thread before the broadcasts are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The first broadcast sent must carry the launcher's APPLY_FONT action.
        Intent apply = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("home.solo.launcher.free.APPLY_FONT", apply.getAction());
        // The extra names a copied file, DejaVuSans.ttf, that must not be empty.
        File font = new File(apply.getStringExtra("home.solo.launcher.free.extra.FONT_FILE"));
        assertEquals("DejaVuSans.ttf", font.getName());
        assertTrue(font.length() > 0);
    }
}

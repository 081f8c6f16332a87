/*
 * Drives MainActivity under Robolectric on a tall screen and checks its behaviour through its
 * views, the intents it starts and the dialogs it shows. Each test opens the activity with open(),
 * which builds it through setup() and then keeps draining the main looper for half a second so
 * asynchronous loading has settled. setUp clears FontDbHelper's static instance and empties
 * AdProcess's ad list, so no cached database or ad texts carry over between tests. tearDown stops
 * any server a test started and destroys the ImageLoader singleton. Tests that need server content
 * start the server before open() and then poll with waitFor until the lists reach their expected
 * size.
 */
package com.zendanex.flipfont.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melronia.adprocess.AdProcess;
import com.melronia.entity.AdData;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zendanex.flipfont.cache.FontDbHelper;
import com.zendanex.flipfont.http.ServerCall;
import com.zendanex.flipfont.model.FontPreview;
import com.zendanex.flipfont.model.FontPreviewAdResponse;
import com.zendanex.flipfont.stub.StubServer;
import com.zendanex.flipfont.ui.dialog.LawDialog;
import com.zendanex.flipfont.ui.dialog.RateDialog;
import com.zendanex.flipfont.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * A 2000dp-high screen lets each list lay out every row, so row() can fetch any position as a
 * child view without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainActivityTest {

    /**
     * Store-page prefix; expected intents append a package name to it.
     */
    private static final String PLAY = "https://play.google.com/store/apps/details?id=";

    private Context app;
    /**
     * Stays null unless a test starts the server, which is why tearDown checks it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // singletons of a process: start each test as a fresh process would
        ReflectionHelpers.setStaticField(FontDbHelper.class, "instance", null);
        // getInstance with null arguments returns the shared AdProcess. An empty list means no ad
        // text replaces the preview texts unless a test sets its own list.
        AdProcess.getInstance(app, null, null, null).setAdDataList(new ArrayList<AdData>());
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        // Destroying the singleton keeps loader state and pending image loads from leaking into
        // the next test.
        ImageLoader.getInstance().destroy();
    }

    /** Runs the main looper until the condition holds (at most 10 s), with the app's tasks running meanwhile. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        // The 40 ms sleep gives background threads time to progress between passes. Each pass
        // drains the main looper first, so results those threads posted have run before the
        // condition is checked.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(40)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
        }
        // Reached only when 10 s pass without the condition holding, so a broken load fails the
        // test instead of hanging it.
        throw new AssertionError("timed out");
    }

    private static void settle() throws Exception {
        final long end = System.currentTimeMillis() + 500;
        // The condition turns true only after 500 ms, so this idles the looper repeatedly for half
        // a second; it can never hit the 10 s timeout.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static MainActivity open() throws Exception {
        // Every call builds a new activity instance, while preferences and the database persist
        // within a test; the rate-dialog tests rely on this to simulate repeated launches.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    static int res(String type, String name) {
        Context app = RuntimeEnvironment.getApplication();
        // getIdentifier returns 0 for an unknown name, so a typo shows up later as a null view or
        // a missing resource rather than here.
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }

    /** The view with this id in an activity, a dialog or a row. */
    static View find(Object in, String id) {
        // Activities and dialogs are searched from their window's decor view; anything else is
        // cast to View, so passing any other type throws ClassCastException.
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView()
                : in instanceof Dialog ? ((Dialog) in).getWindow().getDecorView() : (View) in;
        return root.findViewById(res("id", id));
    }

    private static void click(Object in, String id) {
        find(in, id).performClick();
        // Idling after the click makes work posted by the handler, such as dialogs and activity
        // starts, visible to the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Object in, String id) {
        return ((TextView) find(in, id)).getText().toString();
    }

    private static ListView previews(MainActivity main) {
        // Page 0 of the activity's pager is the preview ListView.
        return (ListView) main.viewPager.getPageView(0);
    }

    /** The row the list shows at this position; the screen is tall enough to show every row. */
    private static View row(ListView list, int position) {
        // Converts an adapter position to a child index; with every row on screen the first
        // visible position is 0, so position and index coincide.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue. Each call returns the
        // next one, or null when none is left, which is what the cancel test asserts.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Dialog dialog() {
        // Returns the most recent dialog whether it is showing or not, or null if none was created
        // in this test.
        return ShadowDialog.getLatestDialog();
    }

    private static AdData ad(String id, String content) {
        AdData ad = new AdData();
        ad.setAdID(id);
        ad.setContent(content);
        return ad;
    }

    @Test
    public void firstPageListsEachBundledFontInItsOwnFontAndASavedPreviewShowsItsText() throws Exception {
        // Creates the helper for this application before the static savePreview call, since setUp
        // cleared the instance.
        FontDbHelper.getInstance(app);
        FontDbHelper.savePreview(new FontPreview("Saved text", "DejaVuSerif", "DejaVuSerif", Color.RED, 18, 1f));
        ListView list = previews(open());

        List<String> fonts = new ArrayList<String>();
        // The expected order is the order in which AssetManager lists the fonts folder, with
        // ".ttf" stripped from each name.
        for (String file : app.getAssets().list("fonts")) {
            fonts.add(file.replace(".ttf", ""));
        }
        List<String> signs = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            View row = row(list, i);
            signs.add(text(row, "tv_sign"));
            TextView title = (TextView) find(row, "tv_preview_font");
            // The shadow records the asset path as the family name, which proves each row's
            // typeface was loaded from its own font file.
            assertEquals("fonts/" + signs.get(i) + ".ttf",
                    shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
            // Only the font with a saved preview shows custom text and colour.
            if (signs.get(i).equals("DejaVuSerif")) {
                assertEquals("Saved text", title.getText().toString());
                assertEquals(Color.RED, title.getCurrentTextColor());
            }
        }
        assertEquals(fonts, signs);
    }

    @Test
    public void tabsSwitchPagesAndRecolourTheTabs() throws Exception {
        MainActivity main = open();
        // The selected tab is coloured text_title and the other tab text_default; both assertion
        // pairs check this swap.
        int title = app.getResources().getColor(res("color", "text_title"));
        int plain = app.getResources().getColor(res("color", "text_default"));

        click(main, "tv_more_font");
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(title, ((TextView) find(main, "tv_more_font")).getCurrentTextColor());
        assertEquals(plain, ((TextView) find(main, "tv_font_preview")).getCurrentTextColor());

        click(main, "tv_font_preview");
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals(title, ((TextView) find(main, "tv_font_preview")).getCurrentTextColor());
        assertEquals(plain, ((TextView) find(main, "tv_more_font")).getCurrentTextColor());
    }

    @Test
    public void serverAdsJoinTheListAtTheirPriorityWithTheirImages() throws Exception {
        server = ServerCall.startServer();
        MainActivity main = open();
        // With the server running, the four bundled fonts plus two server ads make six items.
        waitFor(() -> previews(main).getCount() == 6);
        ListView list = previews(main);
        // Ads sit at positions 1 and 3 among the fonts, according to their priority; position 0
        // stays a font.
        assertEquals("Serif Fonts", ((FontPreviewAdResponse) list.getItemAtPosition(1)).getSoftName());
        assertEquals("Mono Fonts", ((FontPreviewAdResponse) list.getItemAtPosition(3)).getSoftName());
        assertTrue(list.getItemAtPosition(0) instanceof FontPreview);
        for (int position : new int[] {1, 3}) {
            ImageView image = (ImageView) find(row(list, position), "iv_image");
            // Images arrive from background loads, so each one is awaited separately.
            waitFor(() -> image.getDrawable() != null);
            // The image's tag holds the ad's store URL.
            assertEquals(((FontPreviewAdResponse) list.getItemAtPosition(position)).getGooglePlayUrl(), image.getTag());
        }
    }

    @Test
    public void moreFontsShowTheServerListAndOpenTheirStorePagesOrToastWhenNothingCan() throws Exception {
        server = ServerCall.startServer();
        MainActivity main = open();
        AbsListView page = (AbsListView) main.viewPager.getPageView(1);
        // The more-fonts page is replaced by the two server entries.
        waitFor(() -> page.getCount() == 2);

        page.performItemClick(page.getChildAt(0), 0, 0);
        Intent store = started(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(PLAY + "com.example.sansfont", store.getDataString());

        // With checkActivities on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent, so the second entry takes the activity's no-market path and shows
        // the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        page.performItemClick(page.getChildAt(1), 1, 1);
        assertEquals(app.getString(res("string", "toa_no_market")),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void melroniaAdsReplaceThePreviewTextsInTurn() throws Exception {
        AdProcess.getInstance(app, null, null, null).setAdDataList(Arrays.asList(ad("a1", "First ad"), ad("a2", "Second ad")));
        ListView list = previews(open());
        for (int i = 0; i < list.getCount(); i++) {
            // Two ads alternate down the rows: even positions show the first ad and odd positions
            // the second, and each preview's url holds its ad id.
            assertEquals(i % 2 == 0 ? "First ad" : "Second ad", text(row(list, i), "tv_preview_font"));
            assertEquals(i % 2 == 0 ? "a1" : "a2", ((FontPreview) list.getItemAtPosition(i)).getUrl());
        }
    }

    @Test
    public void aTappedRowExpandsEditBringsTheEditedPreviewBackAndShareOffersTheStoreLink() throws Exception {
        server = ServerCall.startServer();
        MainActivity main = open();
        waitFor(() -> previews(main).getCount() == 6);
        ListView list = previews(main);
        View row = row(list, 2);
        View expand = find(row, "ll_expand");
        assertEquals(View.GONE, expand.getVisibility());
        // A row starts collapsed; an item click expands it in place.
        list.performItemClick(row, 2, 2);
        assertEquals(View.VISIBLE, expand.getVisibility());

        // Recorded before editing so the test can check that the edit replaces only row 2 and
        // leaves its neighbour alone.
        Object next = list.getItemAtPosition(4);
        click(row, "tv_edit_font");
        Intent edit = started(main);
        assertEquals(EditFontPreviewActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(2, edit.getIntExtra("intent_list_position", -1));
        assertEquals(list.getItemAtPosition(2), edit.getParcelableExtra("intent_font_preview"));
        // The editor is built from the same intent so it receives the position and preview extras.
        EditFontPreviewActivity editor = Robolectric.buildActivity(EditFontPreviewActivity.class, edit).setup().get();
        ((TextView) find(editor, "et_content")).setText("Edited text");
        click(editor, "tv_save");
        // Robolectric does not route results between activities, so the editor's result is handed
        // to the main activity by hand.
        shadowOf(main).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // Settling lets the list redraw before the edited row is read.
        settle();
        assertEquals("Edited text", text(row(previews(main), 2), "tv_preview_font"));
        assertEquals(next, previews(main).getItemAtPosition(4));

        list = previews(main);
        row = row(list, 0);
        list.performItemClick(row, 0, 0);
        click(row, "tv_share_font");
        // Sharing wraps an ACTION_SEND intent in a chooser; its text ends with this app's own
        // store URL.
        Intent chooser = started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Preview and draw with beautiful fonts: " + PLAY + app.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bottomActionsOpenFontSizeFontDrawAndChangeFont() throws Exception {
        MainActivity main = open();
        click(main, "ll_font_size");
        assertEquals(ChangeFontSizeActivity.class.getName(), started(main).getComponent().getClassName());

        click(main, "ll_font_draw");
        Intent draw = started(main);
        assertEquals(TextcuiteActivity.class.getName(), draw.getComponent().getClassName());
        // The drawing screen receives the names of the four bundled fonts.
        assertEquals(4, draw.getStringArrayListExtra("intent_font_names").size());
        assertTrue(draw.getStringArrayListExtra("intent_font_names").contains("DejaVuSansMono"));

        click(main, "ll_change_font");
        // The left dialog button opens a search URL and closes the dialog.
        click(dialog(), "tv_left");
        assertEquals("http://search.example/search.php?", started(main).getDataString());
        assertFalse(dialog().isShowing());
        click(main, "ll_change_font");
        // The right button opens the store page of another package.
        click(dialog(), "tv_right");
        assertEquals("market://details?id=com.zendanex365.font", started(main).getDataString());

        // After the manufacturer value is changed, the same button skips the dialog and opens
        // display settings.
        ShadowBuild.setManufacturer("samsung");
        click(main, "ll_change_font");
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, started(main).getAction());
    }

    @Test
    public void noteIconOpensTheLawDialogAndTwelveQuickTitleTapsTheDebugDialog() throws Exception {
        MainActivity main = open();
        assertEquals(View.VISIBLE, find(main, "iv_right_1").getVisibility());
        click(main, "iv_right_1");
        assertTrue(dialog() instanceof LawDialog);
        assertTrue(dialog().isShowing());
        click(dialog(), "tv_button");
        assertFalse(dialog().isShowing());

        // Eleven quick title taps create no new dialog, so the closed LawDialog is still the
        // latest; the twelfth tap opens the debug dialog.
        for (int i = 0; i < 11; i++) {
            click(main, "ll_title");
        }
        assertTrue(dialog() instanceof LawDialog);
        click(main, "ll_title");
        assertTrue(dialog().isShowing());
        assertEquals(app.getString(res("string", "tit_debug")), text(dialog(), "tv_title"));
        click(dialog(), "tv_button");
        assertFalse(dialog().isShowing());
    }

    private static void opened(int times) {
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("open_time", times);
        // Stores the launch count under open_time before the next open() reads it.
        PrefsUtil.putAll(RuntimeEnvironment.getApplication(), values);
    }

    @Test
    public void rateDialogShowsFromTheSecondOpenUntilRatedAndGoodOpensTheStorePage() throws Exception {
        opened(1);
        open();
        // A stored count of 1 shows no rate dialog, while a count of 3 does.
        assertNull(dialog());
        opened(3);
        MainActivity main = open();
        assertTrue(dialog() instanceof RateDialog);
        click(dialog(), "ll_good");
        assertFalse(dialog().isShowing());
        // "Good" closes the dialog and opens this app's store page.
        assertEquals("market://details?id=" + app.getPackageName(), started(main).getDataString());

        Dialog rated = dialog();
        open();
        // After rating, the next launch creates no new dialog, so the latest dialog is still the
        // old one.
        assertEquals(rated, dialog());
    }

    @Test
    public void rateDialogBadOpensFeedbackAndCancelJustCloses() throws Exception {
        opened(3);
        MainActivity main = open();
        click(dialog(), "ll_bad");
        // "Bad" opens the feedback screen and closes the dialog.
        assertEquals(FeedBackActivity.class.getName(), started(main).getComponent().getClassName());
        assertFalse(dialog().isShowing());

        main = open();
        click(dialog(), "ll_cancel");
        assertFalse(dialog().isShowing());
        // Cancel starts nothing and does not count as rated: the next launch shows the dialog
        // again.
        assertNull(started(main));
        main = open();
        assertTrue(dialog().isShowing());
    }

    @Test
    public void withTheExitAdLoadedTheFirstBackShowsItAndItsIconOpensTheDownload() throws Exception {
        server = ServerCall.startServer();
        MainActivity main = open();
        // customAdLoaded is polled until the exit ad arrives from the server.
        waitFor(() -> main.customAdLoaded);
        assertEquals(View.GONE, find(main, "rl_leave").getVisibility());
        // With the ad loaded, the first back press shows the exit panel instead of finishing the
        // activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, find(main, "rl_leave").getVisibility());
        assertFalse(main.isFinishing());

        click(main, "civ_leave");
        // Tapping the panel's icon opens the ad app's store page and finishes the activity.
        assertEquals(PLAY + "com.example.exitapp", started(main).getDataString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void withTheServerDownTheListsKeepTheirOwnItemsAndBackFinishes() throws Exception {
        MainActivity main = open();
        // Without a server, the preview list keeps its four bundled fonts and the more-fonts page
        // its ten built-in items.
        assertEquals(4, previews(main).getCount());
        assertEquals(10, ((AbsListView) main.viewPager.getPageView(1)).getCount());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With no exit ad, back finishes at once and the panel stays hidden.
        assertEquals(View.GONE, find(main, "rl_leave").getVisibility());
        assertTrue(main.isFinishing());
    }

    @Test
    public void expandingARowClosesTheOneOpenAndASecondTapClosesIt() throws Exception {
        ListView list = previews(open());
        View first = row(list, 0);
        list.performItemClick(first, 0, 0);
        View second = row(list, 2);
        list.performItemClick(second, 2, 2);
        // Expanding a second row collapses the one already open; tapping it again collapses it.
        assertEquals(View.GONE, find(first, "ll_expand").getVisibility());
        assertEquals(View.VISIBLE, find(second, "ll_expand").getVisibility());
        list.performItemClick(second, 2, 2);
        assertEquals(View.GONE, find(second, "ll_expand").getVisibility());
    }

    @Test
    public void keysOtherThanBackAreLeftToTheSystem() throws Exception {
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // false from onKeyDown hands the key back to the system.
        assertFalse(open().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
    }
}

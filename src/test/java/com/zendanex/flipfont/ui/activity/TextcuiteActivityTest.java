/*
 * Exercises the drawing editor TextcuiteActivity, started with two font names as MainActivity
 * passes them. Tests send synthetic touches to its DrawView and clicks to its panels, then read
 * the sprites back through DrawView.getSprite. Sprite 0 is the background, and later indices hold
 * texts and stickers in the view's own order. Three shadows make the environment workable: Paint
 * and TextPaint report per-glyph widths so text can be fitted along a stroke, and insertImage
 * decodes with BitmapFactory. open() completes the surface setup before any test touches the view.
 * The drawing area is 320x370, which the existing background and image comments use in their
 * arithmetic.
 */
package com.zendanex.flipfont.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.zendanex.flipfont.adapter.ColorPickerAdapter;
import com.zendanex.flipfont.adapter.StickerAdapter;
import com.zendanex.flipfont.adapter.TypefaceItem;
import com.zendanex.flipfont.adapter.TypefaceListAdapter;
import com.zendanex.flipfont.engine.effect.BitmapSticker;
import com.zendanex.flipfont.engine.effect.PathTextSprite;
import com.zendanex.flipfont.engine.effect.Sticker;
import com.zendanex.flipfont.engine.view.DrawView;
import com.zendanex.flipfont.ui.view.HorizontalListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPaint;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The editor screen, opened the way MainActivity opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TextcuiteActivityTest.GlyphWidthPaint.class, TextcuiteActivityTest.GlyphWidthTextPaint.class,
        TextcuiteActivityTest.MediaStoreImages.class})
public class TextcuiteActivityTest {

    // Rebuilt before every test by open().
    private TextcuiteActivity activity;
    private DrawView drawView;

    /**
     * Robolectric's default (legacy) graphics measure text at 1 px a character but leave the
     * per-glyph widths at 0, on which the text-along-a-stroke fitting would never end.
     */
    @Implements(Paint.class)
    public static class GlyphWidthPaint extends ShadowPaint {
        @Implementation
        protected int getTextWidths(String text, float[] widths) {
            for (int i = 0; i < text.length(); i++) {
                // Each glyph gets its single-character width; for example, "ab" at 1 px a
                // character yields {1, 1}. The caller's array must hold at least text.length()
                // entries.
                widths[i] = measureText(text, i, i + 1);
            }
            return text.length();
        }
    }

    /** The same for TextPaint, which keeps the shadow it got in an earlier test of the run. */
    @Implements(android.text.TextPaint.class)
    public static class GlyphWidthTextPaint extends GlyphWidthPaint {
    }

    /**
     * On SDK 35 the platform's insertImage decodes the file with ImageDecoder, which legacy
     * graphics cannot do; here BitmapFactory decodes it and the platform inserts the bitmap.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaStoreImages {
        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            // Decodes the file to a bitmap and calls the bitmap overload, returning the URI string
            // that call returns.
            return MediaStore.Images.Media.insertImage(resolver, BitmapFactory.decodeFile(path), name, description);
        }
    }

    @Before
    public void open() {
        // Two font names are passed, so the fonts tab lists three rows: default plus these two.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextcuiteActivity.class)
                .putStringArrayListExtra("intent_font_names",
                        new ArrayList<String>(Arrays.asList("DejaVuSans", "DejaVuSerif")));
        activity = Robolectric.buildActivity(TextcuiteActivity.class, intent).setup().get();
        drawView = (DrawView) view("dv");
        // What the platform does once the drawing surface exists; touches are routed from then on.
        drawView.surfaceCreated(drawView.getHolder());
    }

    // ---- the jobs ----

    @Test
    public void openingShowsCentreCroppedBackgroundOneTextAndPaintPanel() {
        // A fresh editor holds exactly the background and one empty text.
        List<Sticker> sprites = sprites();
        assertEquals(2, sprites.size());
        BitmapSticker background = (BitmapSticker) sprites.get(0);
        // 90x160 placeholder on a 320x370 area: scaled by 320/90 to 569 px high, 99 px cut off
        // at the top and at the bottom.
        assertTrue(background.containsPoint(new PointF(160, -95)));
        assertFalse(background.containsPoint(new PointF(160, -105)));
        assertTrue(background.containsPoint(new PointF(160, 465)));
        assertFalse(background.containsPoint(new PointF(160, 475)));
        // Texts end with a trailing space.
        assertEquals("I love you ", ((PathTextSprite) sprites.get(1)).getText());
        assertEquals(View.VISIBLE, view("ll_function_second_paint").getVisibility());
        // Paint mode is active on open: its panel is visible and its tab is highlighted in pink0.
        assertEquals(color("pink0"), ((ColorDrawable) view("ll_paint").getBackground()).getColor());
    }

    @Test
    public void paintDrawsTextAlongStrokesThenLeavesAMovableSticker() {
        PathTextSprite text = textSprites().get(0);
        // A text stays empty until a stroke gives it a path.
        assertTrue(text.isEmpty());
        stroke(50, 200, 250, 250);
        assertFalse(text.isEmpty());

        // Leaving paint mode turns the drawn text into a box that can be dragged.
        click("ll_sticker");
        // The box shrank to the stroke (plus padding) and the sprite now drags as a whole.
        assertFalse(text.containsPoint(new PointF(20, 20)));
        assertTrue(text.containsPoint(new PointF(150, 225)));
        // The drag starts inside the box and moves it down 100 px, from 185..265 to 285..365 in y,
        // so 325 is now inside and 190 is not.
        stroke(150, 225, 150, 325);
        assertTrue(text.containsPoint(new PointF(150, 325)));
        assertFalse(text.containsPoint(new PointF(150, 190)));

        click("ll_paint");
        // Returning to paint starts a second text with the next default phrase.
        assertEquals(2, textSprites().size());
        assertEquals("You jump,I jump ", textSprites().get(1).getText());
    }

    @Test
    public void stickerTabListsSixteenAndTapAddsOne() {
        stroke(50, 200, 250, 250);
        click("ll_sticker");
        HorizontalListView list = list();
        assertTrue(list.getAdapter() instanceof StickerAdapter);
        // The sticker tab offers 16 stickers.
        assertEquals(16, list.getAdapter().getCount());
        tapItem(list, 2);
        // The tapped sticker is placed at index 1, below the text.
        BitmapSticker sticker = (BitmapSticker) sprites().get(1);
        assertEquals(1000, sticker.getKind());
    }

    @Test
    public void fontsTabListsDefaultAndEachFontAndSetsTypeface() throws Exception {
        stroke(50, 200, 250, 250);
        click("ll_fonts");
        TypefaceListAdapter adapter = (TypefaceListAdapter) list().getAdapter();
        assertEquals(3, adapter.getCount());
        assertEquals("default", ((TypefaceItem) adapter.getItem(0)).name);
        // Font rows are named by their asset path.
        assertEquals("fonts/DejaVuSerif.ttf", ((TypefaceItem) adapter.getItem(2)).name);
        tapItem(list(), 2);
        Typeface chosen = ((TypefaceItem) adapter.getItem(2)).typeface;
        assertTrue(chosen != null);
        // The same Typeface instance reaches the current text's private paint.
        assertSame(chosen, paint(textSprites().get(0)).getTypeface());
        // The list is rebuilt on the change and frames the chosen row.
        assertTrue(list().getChildAt(2).getBackground() != null);
        assertNull(list().getChildAt(0).getBackground());
    }

    @Test
    public void colourSwatchSetsTextColour() {
        stroke(50, 200, 250, 250);
        click("ll_colors");
        assertTrue(list().getAdapter() instanceof ColorPickerAdapter);
        tapItem(list(), 3);
        // Checks the colour of swatch position 3.
        assertEquals(0xff9fd47a, textSprites().get(0).getColor());
    }

    @Test
    public void seekBarSetsTextSize() throws Exception {
        stroke(50, 200, 250, 250);
        click("ll_size");
        // The size tab swaps in the panel holding the seek bar.
        assertEquals(View.VISIBLE, view("ll_function_second_size").getVisibility());
        ((SeekBar) view("sb")).setProgress(100);
        // (0.2 + 0.016 * 100) * 25
        assertEquals(45f, paint(textSprites().get(0)).getTextSize(), 0f);
    }

    @Test
    public void undoAndRedoTheCurrentText() {
        PathTextSprite text = textSprites().get(0);
        stroke(50, 200, 250, 250);
        // Undo empties the current text, and redo restores its path.
        click("iv_revoke");
        assertTrue(text.isEmpty());
        click("iv_resume");
        assertFalse(text.isEmpty());
    }

    @Test
    public void tappingTextOpensInputDialog() {
        PathTextSprite text = textSprites().get(0);
        stroke(50, 200, 250, 250);
        // Outside paint mode, a tap on the text opens the input dialog instead of drawing.
        click("ll_sticker");

        EditText input = openInput();
        assertEquals("I love you ", input.getText().toString());
        input.setText("Hello ");
        // The right button confirms the entry and closes the dialog.
        clickIn(ShadowDialog.getLatestDialog(), "tv_right");
        assertEquals("Hello ", text.getText());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        openInput().setText("Bye ");
        // The left button discards the entry.
        clickIn(ShadowDialog.getLatestDialog(), "tv_left");
        assertEquals("Hello ", text.getText());

        // An empty entry keeps the text and closes the dialog.
        openInput().setText("");
        clickIn(ShadowDialog.getLatestDialog(), "tv_right");
        assertEquals("Hello ", text.getText());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pickedImageBecomesCentredBackgroundAndGivesTextColour() {
        PathTextSprite text = textSprites().get(0);
        click("iv_right_1");
        // peek leaves the pick request in the queue, so the result can still be delivered against
        // it.
        ShadowActivity.IntentForResult pick = shadowOf(activity).peekNextStartedActivityForResult();
        assertEquals(3, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // A wide 400x100 picture, yellow, on a 320x370 area: scaled by 3.7 to 1480 px wide, so
        // 580 px are cut off on each side.
        Bitmap picked = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.YELLOW);
        returnImage(picked, Activity.RESULT_OK);
        BitmapSticker background = (BitmapSticker) sprites().get(0);
        assertTrue(background.containsPoint(new PointF(-575, 10)));
        assertFalse(background.containsPoint(new PointF(-585, 10)));
        assertTrue(background.containsPoint(new PointF(895, 10)));
        assertFalse(background.containsPoint(new PointF(905, 10)));
        // The text takes a colour from the picture instead of the default white.
        assertNotEquals(Color.WHITE, text.getColor());
    }

    @Test
    public void saveWritesJpegAndOpensShareChooser() {
        click("iv_right_0");
        // The JPEG is written to the app's external "pic" folder under a fixed name.
        File file = new File(activity.getExternalFilesDir("pic"), "TextCuite.jpg");
        assertTrue(file.length() > 0);
        // The media store keeps the one image row it inserted.
        ShadowContentResolver media = shadowOf(activity.getContentResolver());
        assertEquals(1, media.getInsertStatements().size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media.getInsertStatements().get(0).getUri());
        // The insert is not followed by a delete.
        assertTrue(media.getDeleteStatements().isEmpty());
        assertEquals(activity.getString(id("string", "pic_save_successful")), ShadowToast.getTextOfLatestToast());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        // The shared stream is a file URI for the saved JPEG.
        assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void tappingAStickersHandleRemovesIt() {
        stroke(50, 200, 250, 250);
        click("ll_sticker");
        tapItem(list(), 0);
        // Three sprites now exist: the background, the new sticker and the text.
        assertEquals(3, sprites().size());
        // sticker00 is 48 px at scale 1, padded by 15: its handle is centred on (63, -15).
        tap(63, 5);
        assertEquals(2, sprites().size());
        // Only the sticker is removed; the text moves back down to index 1.
        assertTrue(sprites().get(1) instanceof PathTextSprite);
    }

    // ---- rules and error paths ----

    @Test
    public void currentTextFollowsTheListAsItShifts() {
        PathTextSprite first = textSprites().get(0);
        stroke(50, 200, 250, 250);
        click("ll_sticker");
        tapItem(list(), 0);   // the sticker sorts below the text, which moves up one place
        click("ll_paint");     // a new text; left empty, it is dropped again
        click("ll_colors");
        // The empty new text was discarded, leaving one.
        assertEquals(1, textSprites().size());
        tapItem(list(), 1);
        // The colour reaches the first text even though its index moved.
        assertEquals(Color.BLACK, first.getColor());

        // Deleting the current text, then leaving an empty new one, leaves no current text.
        click("ll_sticker");
        // This is the top-right corner of the padded text box 35..265 x 185..265.
        PointF handle = new PointF(265, 185);
        assertTrue(first.containsHandlePoint(handle));
        tap(handle.x, handle.y);
        // Background and sticker remain after the text is deleted.
        assertEquals(2, sprites().size());
        click("ll_paint");
        click("ll_sticker");
        // The empty new text is dropped again, and no current text is left to recreate.
        assertEquals(2, sprites().size());
    }

    @Test
    public void failedOrCancelledPickKeepsTheBackground() {
        BitmapSticker background = (BitmapSticker) sprites().get(0);
        Bitmap picked = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        // A cancelled result leaves the placeholder in place: -95 is still inside and the wide
        // picture's -575 is not.
        returnImage(picked, Activity.RESULT_CANCELED);
        assertTrue(background.containsPoint(new PointF(160, -95)));
        assertFalse(background.containsPoint(new PointF(-575, 10)));
        // A picture that cannot be read is dropped.
        Uri uri = Uri.parse("content://media/picked/missing");
        click("iv_right_1");
        shadowOf(activity).receiveResult(shadowOf(activity).peekNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(uri));
        assertTrue(background.containsPoint(new PointF(160, -95)));
        assertEquals(Color.WHITE, textSprites().get(0).getColor());
    }

    @Test
    public void listScrollsSidewaysWithinItsRow() {
        stroke(50, 200, 250, 250);
        click("ll_sticker");
        HorizontalListView list = list();
        int right = list.getChildAt(15).getRight();
        // The last of the 16 items ends past the view's width, so the row has room to scroll.
        assertTrue(right > list.getWidth());
        drag(list, 300, -100);
        assertTrue(list.getChildAt(0).getLeft() < 0);
        drag(list, 300, -5000);
        // An oversized drag stops where the last item's right edge meets the view's right edge.
        assertEquals(list.getWidth(), list.getChildAt(15).getRight());
        drag(list, 0, 5000);
        // Dragging back stops at the start, with the first item at 0.
        assertEquals(0, list.getChildAt(0).getLeft());
    }

    @Test
    public void secondFingerDragsItsOwnStickerOnceTheFirstLifts() {
        stroke(50, 200, 250, 250);
        click("ll_sticker");
        tapItem(list(), 0);
        BitmapSticker sticker = (BitmapSticker) sprites().get(1);
        PathTextSprite text = textSprites().get(0);
        // Finger 0 on the text, finger 1 on the sticker; finger 0 lifts, finger 1 drags down 100.
        touch(drawView, MotionEvent.ACTION_DOWN, 150, 225);
        // The pointer index (1) is shifted into the action bits to say which finger went down.
        fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 150, 225, 1, 30, 30);
        fingers(MotionEvent.ACTION_POINTER_UP, 0, 150, 225, 1, 30, 30);
        for (int i = 1; i <= 4; i++) {
            fingers(MotionEvent.ACTION_MOVE, 1, 30, 30 + 25 * i);
        }
        fingers(MotionEvent.ACTION_UP, 1, 30, 130);
        // The sticker box moved from -15..63 to 85..163 in y, so (30, 150) is inside and (30, 30)
        // is not.
        assertTrue(sticker.containsPoint(new PointF(30, 150)));
        assertFalse(sticker.containsPoint(new PointF(30, 30)));
        // The lifted first finger leaves the text where it was.
        assertTrue(text.containsPoint(new PointF(150, 225)));
    }

    /** One event of the pointers given as id, x, y triples. */
    private void fingers(int action, float... idXY) {
        // Values beyond the last full triple are ignored.
        int n = idXY.length / 3;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = (int) idXY[3 * i];
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = idXY[3 * i + 1];
            at[i].y = idXY[3 * i + 2];
        }
        // Down and event times are 0. Meta and button state are 0, precision is 1 on both axes,
        // and device, edge flags, source and flags are 0.
        MotionEvent event = MotionEvent.obtain(0, 0, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
        drawView.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatched.
        event.recycle();
    }

    @Test
    public void anotherSurfaceChangeKeepsTheOneRenderThread() throws Exception {
        // renderThread is private, so it is read by reflection.
        Field thread = DrawView.class.getDeclaredField("renderThread");
        thread.setAccessible(true);
        drawView.surfaceChanged(drawView.getHolder(), 0, 320, 370);
        Object first = thread.get(drawView);
        drawView.surfaceChanged(drawView.getHolder(), 0, 370, 320);
        drawView.surfaceDestroyed(drawView.getHolder());
        // A second size change and the destroy must not replace the thread.
        assertSame(first, thread.get(drawView));
    }

    @Test
    public void slowDragOfOnePixelAMoveStillMovesTheText() {
        PathTextSprite text = textSprites().get(0);
        stroke(50, 200, 250, 250);
        click("ll_sticker");
        touch(drawView, MotionEvent.ACTION_DOWN, 150, 225);
        // 99 moves of 1 px each must add up to the full 100 px drag.
        for (int y = 226; y <= 325; y++) {
            touch(drawView, MotionEvent.ACTION_MOVE, 150, y);
        }
        touch(drawView, MotionEvent.ACTION_UP, 150, 325);
        assertTrue(text.containsPoint(new PointF(150, 325)));
        assertFalse(text.containsPoint(new PointF(150, 190)));
    }

    @Test
    public void stickerAndTextBoxesArePaddedOnceOnEachSide() {
        stroke(50, 200, 250, 250);
        click("ll_sticker");
        tapItem(list(), 0);
        // sticker00 (48 px) spans -15..63; the text's stroke (50..250 x 200..250) 35..265 x 185..265.
        BitmapSticker sticker = (BitmapSticker) sprites().get(1);
        // The sticker box spans -15..63, so 60 is inside and 70 is outside.
        assertTrue(sticker.containsPoint(new PointF(60, 60)));
        assertFalse(sticker.containsPoint(new PointF(70, 70)));
        // The text box spans 35..265 x 185..265, so 260 is inside and 270 is outside.
        assertTrue(textSprites().get(0).containsPoint(new PointF(260, 260)));
        assertFalse(textSprites().get(0).containsPoint(new PointF(270, 270)));
    }

    // ---- helpers ----

    private int id(String type, String name) {
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    private View view(String name) {
        return activity.findViewById(id("id", name));
    }

    private int color(String name) {
        return activity.getResources().getColor(id("color", name));
    }

    private void click(String name) {
        view(name).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickIn(Dialog dialog, String name) {
        // Ids are resolved from the dialog's own context.
        dialog.findViewById(dialog.getContext().getResources().getIdentifier(name, "id",
                dialog.getContext().getPackageName())).performClick();
        idle();
    }

    private HorizontalListView list() {
        // Idling first lets a list rebuilt by the last click lay out its children.
        idle();
        return (HorizontalListView) view("hlv_function_second");
    }

    private List<Sticker> sprites() {
        List<Sticker> sprites = new ArrayList<Sticker>();
        // Stops at the first index for which getSprite returns null.
        for (int i = 0; drawView.getSprite(i) != null; i++) {
            sprites.add(drawView.getSprite(i));
        }
        return sprites;
    }

    private List<PathTextSprite> textSprites() {
        List<PathTextSprite> texts = new ArrayList<PathTextSprite>();
        for (Sticker s : sprites()) {
            if (s instanceof PathTextSprite) {
                texts.add((PathTextSprite) s);
            }
        }
        return texts;
    }

    private static Paint paint(PathTextSprite sprite) throws Exception {
        // textPaint is private, so it is read by reflection.
        Field field = PathTextSprite.class.getDeclaredField("textPaint");
        field.setAccessible(true);
        return (Paint) field.get(sprite);
    }

    private static void touch(View target, int action, float x, float y) {
        // A single-pointer event at time 0 with no meta state.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        target.dispatchTouchEvent(event);
        event.recycle();
    }

    private void stroke(float x0, float y0, float x1, float y1) {
        touch(drawView, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 4; i++) {
            // Four equal steps; for example, from (50, 200) to (250, 250) the moves land at (100,
            // 212.5), (150, 225), (200, 237.5) and (250, 250).
            touch(drawView, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4);
        }
        touch(drawView, MotionEvent.ACTION_UP, x1, y1);
    }

    private void tap(float x, float y) {
        touch(drawView, MotionEvent.ACTION_DOWN, x, y);
        touch(drawView, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    private static void drag(View target, float x, float dx) {
        // The drag runs along y = 10 in two halves so the list sees a real move before the up.
        touch(target, MotionEvent.ACTION_DOWN, x, 10);
        touch(target, MotionEvent.ACTION_MOVE, x + dx / 2, 10);
        touch(target, MotionEvent.ACTION_MOVE, x + dx, 10);
        touch(target, MotionEvent.ACTION_UP, x + dx, 10);
        idle();
    }

    private static void tapItem(HorizontalListView list, int position) {
        View child = list.getChildAt(position);
        // Taps the item's horizontal centre at y = 10.
        float x = (child.getLeft() + child.getRight()) / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, 10);
        touch(list, MotionEvent.ACTION_UP, x, 10);
        idle();
    }

    private EditText openInput() {
        // (150, 225) is the middle point of the usual stroke, so the tap lands on the text.
        tap(150, 225);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (EditText) dialog.findViewById(id("id", "et_content"));
    }

    private void returnImage(Bitmap picture, int resultCode) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The picture is PNG-encoded and served from a fixed content URI that the pick result then
        // points to.
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/picked/1");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        click("iv_right_1");
        // The result is delivered against the pending pick request with the given code.
        shadowOf(activity).receiveResult(shadowOf(activity).peekNextStartedActivityForResult().intent,
                resultCode, new Intent().setData(uri));
        idle();
    }
}

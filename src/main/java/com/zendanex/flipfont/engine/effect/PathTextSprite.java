/*
 * Lets the user draw freehand strokes and writes the text along each one, repeated until it covers
 * the stroke. In edit mode touches build strokes; otherwise they go to the base sticker's
 * transform handling and to the listener. configure switches modes, and on leaving edit mode it
 * shrinks the bounds to the strokes' box. All strokes are painted into one offscreen bitmap, which
 * is redrawn only when the dirty flag is set and is then blitted through touchMatrix. The stroke
 * list is changed and drawn under the object's monitor, and undo and redo move strokes between it
 * and a second list.
 */
package com.zendanex.flipfont.engine.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.MotionEvent;

import com.zendanex.flipfont.util.BitmapUtils;
import com.zendanex.flipfont.util.StringUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 沿手写路径绘制文字的效果
 *
 */
public final class PathTextSprite extends TouchSticker {

    /**
     * Text actually drawn: text repeated with spaces so it is long enough for the longest stroke
     * fitted so far; setText resets it to a single copy.
     */
    private String displayText = "";
    private PathTrack currentStroke;
    /**
     * Strokes in drawing order; the last element is what undo removes.
     */
    private List<PathTrack> strokes;
    /**
     * Redo stack, emptied by any touch in edit mode.
     */
    private List<PathTrack> undoneStrokes;
    private TextPaint textPaint;
    private PathListener pathListener;
    private Canvas bufferCanvas;
    private Bitmap buffer;
    /**
     * Set by every change that affects the picture; drawContent repaints the buffer only while it
     * is true, then clears it.
     */
    private boolean dirty;
    private String text = "";
    /**
     * Size of the drawing area, from the constructor or configure; when not in edit mode it is the
     * strokes' bounding box.
     */
    private float width;
    private float height;
    private boolean editMode;
    /**
     * Top-left of the strokes' box, set on leaving edit mode so updateBounds places the corners
     * around the drawing rather than at the origin.
     */
    private float offsetX;
    private float offsetY;

    public PathTextSprite(int width, int height, String text) {
        super(3000);
        textPaint = new TextPaint(Paint.DITHER_FLAG);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(2);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(25);
        textPaint.setTypeface(null);
        this.text = text;
        this.displayText = text;
        this.width = width;
        this.height = height;
        strokes = new LinkedList<PathTrack>();
        undoneStrokes = new LinkedList<PathTrack>();
        dirty = true;
        // The buffer keeps the constructor's size; configure changes width and height but never
        // recreates it.
        buffer = BitmapUtils.createBitmap((int) this.width, (int) this.height, Color.TRANSPARENT);
        bufferCanvas = new Canvas(buffer);
        updateBounds();
        applyTransform(0, 0, 1f, 0f, center);
    }

    /**
     * Grows displayText by whole copies of the text, each after a space, until its summed glyph
     * widths reach the stroke's length. Example: with a text width of 30, a space of 10 and a path
     * of 100, the total goes 30, 70, 110 and stops at three copies. Because displayText is shared
     * by all strokes, a short stroke keeps the longer string fitted for an earlier one.
     */
    private void fitTextToPath(PathTrack stroke) {
        synchronized (this) {
            float totalWidth;
            PathMeasure measure = new PathMeasure(stroke.path, false);

            do {
                float widths[] = new float[displayText.length()];
                textPaint.getTextWidths(displayText, widths);
                totalWidth = 0;

                for (float w : widths) {
                    totalWidth += w;
                }

                if (totalWidth < measure.getLength()) {
                    displayText = StringUtils.concat(displayText, " ", text);
                }
            } while (totalWidth < measure.getLength());
        }
    }

    private boolean hasStrokes() {
        return strokes.size() > 0;
    }

    private boolean hasUndone() {
        return undoneStrokes.size() > 0;
    }

    private void clearUndone() {
        undoneStrokes.clear();
    }

    @Override
    protected final float computeScale(double delta) {
        // Example: width 200 and delta 50 give a scale of 1.25.
        return (float) ((width + delta) / width);
    }

    @Override
    protected final Canvas drawContent(Canvas canvas, long tick) {
        if (dirty) {
            // The buffer is cleared to transparent first, or strokes removed by undo would stay
            // visible.
            bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            bufferCanvas.setMatrix(matrix);
            synchronized (this) {
                for (PathTrack s : strokes) {
                    bufferCanvas.drawTextOnPath(displayText, s.path, 0, 0, textPaint);
                }
            }
            bufferCanvas.setMatrix(null);
            dirty = false;
        }

        // During a gesture outside edit mode only touchMatrix moves the cached bitmap, so no
        // strokes are redrawn per frame; on release touchMatrix is reset and dirty forces one
        // redraw through matrix.
        canvas.drawBitmap(buffer, touchMatrix, textPaint);

        return canvas;
    }

    @Override
    protected final void updateBounds() {
        // Corner order is top-left, top-right, bottom-right, bottom-left, padded and shifted by
        // the offset. Fresh arrays are made so baseCorners and corners do not share storage.
        baseCorners = new float[8];
        corners = new float[8];
        float[] points = {-paddingLeft + offsetX, -paddingTop + offsetY, width + paddingRight + offsetX,
                -paddingTop + offsetY, width + paddingRight + offsetX,
                height + paddingBottom + offsetY, -paddingLeft + offsetX,
                height + paddingBottom + offsetY};
        System.arraycopy(points, 0, baseCorners, 0, points.length);
        System.arraycopy(points, 0, corners, 0, points.length);
        // The handle is a square of side twice handleRadius centred on the top-right corner.
        // Example: width 200, right and top padding 10, zero offset and radius 15 put that corner
        // at (210, -10) and the handle from (195, -25) to (225, 5).
        float[] handlePoints = {points[2] - handleRadius, points[3] - handleRadius, points[2] + handleRadius,
                points[3] - handleRadius, points[2] + handleRadius, points[3] + handleRadius, points[2] - handleRadius,
                points[3] + handleRadius};
        handles = new float[8];
        System.arraycopy(handlePoints, 0, handles, 0, handlePoints.length);
    }

    public final void setColor(int color) {
        textPaint.setColor(color);
        dirty = true;
    }

    /**
     * Glyph widths change with the typeface, so every stroke is refitted; displayText is not reset
     * here, so it can only grow.
     */
    public final void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        for (PathTrack s : strokes) {
            fitTextToPath(s);
        }
        dirty = true;
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        if (editMode) {
            // Any touch while editing discards the redo history, so redo can only restore strokes
            // undone since the last drawing touch.
            undoneStrokes.clear();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A new stroke's bounding box starts as the single touch point and is widened
                    // on each move.
                    currentStroke = new PathTrack(this, new Path(), event.getX(), event.getY(), event.getX(), event.getY());
                    currentStroke.path.moveTo(event.getX(), event.getY());
                    synchronized (this) {
                        // Added at once under the monitor, so drawContent shows the stroke while
                        // it is still being drawn.
                        strokes.add(currentStroke);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    synchronized (this) {
                        // Only an event whose action index is 0 extends the path, but the box is
                        // widened on every move.
                        if (event.getActionIndex() == 0) {
                            currentStroke.path.lineTo(event.getX(), event.getY());
                        }

                        currentStroke.maxX = currentStroke.maxX > event.getX() ? currentStroke.maxX : event.getX();
                        currentStroke.maxY = currentStroke.maxY > event.getY() ? currentStroke.maxY : event.getY();
                        currentStroke.minX = currentStroke.minX < event.getX() ? currentStroke.minX : event.getX();
                        currentStroke.minY = currentStroke.minY < event.getY() ? currentStroke.minY : event.getY();
                    }
                default:
                    break;
            }

            // Refitting on every event keeps displayText long enough as the stroke lengthens.
            fitTextToPath(currentStroke);
            dirty = true;
        } else {

            // Outside edit mode the base sticker handles the gesture, and the listener is told on
            // every event, not only on the first.
            super.onTouchEvent(event);
            if (pathListener != null) {
                pathListener.onTouched(this);
            }

            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                dirty = true;
                touchMatrix.reset();
            }
        }
    }

    public final void setListener(PathListener listener) {
        this.pathListener = listener;
    }

    public final void setText(String text) {
        // A new text starts again from one copy, then each stroke refits it.
        this.text = text;
        this.displayText = text;
        for (PathTrack s : strokes) {
            fitTextToPath(s);
        }
        dirty = true;
    }

    public final void configure(boolean editMode, float width, float height) {
        // 5000 and 0 are starting values for the min and max search, and each stroke's box
        // replaces them. Example: strokes spanning x 40 to 240 and y 100 to 180 give width 200,
        // height 80 and offset (40, 100).
        float minX = 5000;
        float minY = 5000;
        float maxX = 0;
        float maxY = 0;
        this.editMode = editMode;
        if (editMode) {
            // Entering edit mode takes the given area size as is.
            this.width = width;
            this.height = height;
        }
        else {
            synchronized (this) {
                for (PathTrack s : strokes) {
                    maxX = maxX > s.maxX ? maxX : s.maxX;
                    maxY = maxY > s.maxY ? maxY : s.maxY;
                    minX = minX < s.minX ? minX : s.minX;
                    minY = minY < s.minY ? minY : s.minY;
                }
            }
            this.width = (int) (maxX - minX);
            this.height = (int) (maxY - minY);
            offsetX = minX;
            offsetY = minY;
        }
        updateBounds();
        dirty = true;
    }
   
    /**
     * Each stroke is refitted for the new size, but displayText is only ever extended, never cut
     * back, until setText.
     */
    public final void setTextSize(int size) {
        textPaint.setTextSize(size);
        for (PathTrack s : strokes) {
            fitTextToPath(s);
        }
        dirty = true;
    }

    /**
     * Moves the newest stroke to the redo stack; with no strokes it only marks the picture dirty.
     */
    public final synchronized void undo() {
        if (hasStrokes()) {
            undoneStrokes.add(strokes.get(strokes.size() - 1));
            strokes.remove(strokes.size() - 1);
        }
        dirty = true;
    }

    /**
     * Takes back the most recently undone stroke first, mirroring undo.
     */
    public final synchronized void redo() {
        if (hasUndone()) {
            strokes.add(undoneStrokes.get(undoneStrokes.size() - 1));
            undoneStrokes.remove(undoneStrokes.size() - 1);
        }
        dirty = true;
    }

    public final boolean isEmpty() {
        return strokes.size() == 0;
    }

    public final String getText() {
        return this.text;
    }

    public final int getColor() {
        return textPaint.getColor();
    }
}

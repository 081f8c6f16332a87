package com.zendanex.flipfont.engine.effect;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

/**
 * Abstract class of a sticker, contains a matrix.
 *
 */
public abstract class Sticker {

    protected Matrix matrix;

    protected float[] baseCorners;

    protected float[] corners;

    protected float[] handles;

    protected PointF center;

    protected Paint paint;

    protected int kind;

    protected boolean dark;

    protected boolean outlineVisible;

    protected boolean boundsVisible;

    protected boolean controlsVisible;

    protected float handleRadius;

    /**
     * Constructor with kind
     * @param kind Kind of a sticker
     */
    public Sticker(int kind) {
        this.kind = kind;
        matrix = new Matrix();
        center = new PointF();
        paint = new Paint();
        paint.setAntiAlias(true);
        // This is the half-side of the square of handles built around the top-right corner, so the
        // square is 60 px wide.
        handleRadius = 30;
    }

    /**
     * Constructor with kind and a matrix
     * @param kind Kind of a sticker
     * @param matrix Orignal matrix
     */
    public Sticker(int kind, Matrix matrix) {
        this.kind = kind;
        // This keeps the caller's Matrix object, so later transforms of this sticker change that
        // same matrix.
        this.matrix = matrix;
        center = new PointF();
        paint = new Paint();
        paint.setAntiAlias(true);
        handleRadius = 30;
    }

    /**
     * Draws the sticker's own content through its matrix and returns the canvas it drew on.
     */
    protected abstract Canvas drawContent(Canvas canvas, long time);
    /**
     * Must fill baseCorners and corners with four x,y pairs (8 floats) before applyTransform,
     * drawOverlays or hit tests run.
     */
    protected abstract void updateBounds();

    /**
     * The three steps are appended after the current matrix in this order: translate, then scale
     * about center, then rotate about center. Corners are always re-derived from baseCorners, so
     * repeated calls do not compound errors in the corner array.
     */
    protected void applyTransform(float x, float y, float scale, float ang, PointF center) {
        matrix.postTranslate(x, y);
        matrix.postScale(scale, scale, center.x, center.y);
        matrix.postRotate(ang, center.x, center.y);
        matrix.mapPoints(corners, baseCorners);

        if (handles != null) {
            // This square is centred on the mapped top-right corner. Example: a corner at (100, 0)
            // with radius 30 gives a square from (70, -30) to (130, 30).
            float[] newHandles = {
                    corners[2] - handleRadius, corners[3] - handleRadius,
                    corners[2] + handleRadius, corners[3] - handleRadius,
                    corners[2] + handleRadius, corners[3] + handleRadius,
                    corners[2] - handleRadius, corners[3] + handleRadius,
            };
            System.arraycopy(newHandles, 0, handles, 0, newHandles.length);
        }
    }

    /**
     * Set whether the sticker is dark.
     * @param dark If this sticker is dark.
     */
    public final void setDark(boolean dark) {
        this.dark = dark;
    }

    /**
     * Get the kind of a sticker
     * @return Kind of a sticker
     */
    public int getKind() {
        return kind;
    }

    /**
     * Draw necessary borders and then the content of a sticker.
     * @param canvas Original canvas.
     * @param drawingTime The time we draw the sticker.
     * @return The canvas drawn on.
     */
    public Canvas drawOverlays(Canvas canvas, long drawingTime) {

        // The outline is drawn as 1 px edges in the contrast colour, then filled again with the
        // same colour at alpha 0x66 so the content area shows a translucent tint.
        if (outlineVisible) {
            paint.setStrokeWidth(1);
            if (dark) {
                paint.setColor(Color.BLACK);
            } else {
                paint.setColor(Color.WHITE);
            }
            canvas.drawLine(corners[0], corners[1], corners[2], corners[3], paint);
            canvas.drawLine(corners[2], corners[3], corners[4], corners[5], paint);
            canvas.drawLine(corners[4], corners[5], corners[6], corners[7], paint);
            canvas.drawLine(corners[6], corners[7], corners[0], corners[1], paint);
            if (dark) {
                paint.setColor(0x66000000);
            } else {
                paint.setColor(0x66ffffff);
            }
            Path path = new Path();
            path.moveTo(corners[0], corners[1]);
            path.lineTo(corners[2], corners[3]);
            path.lineTo(corners[4], corners[5]);
            path.lineTo(corners[6], corners[7]);
            path.close();
            canvas.drawPath(path, paint);
        }

        // This block reads handles without a null check, so handles must be set whenever this flag
        // is on. The controls below are skipped on a sticker without handles.
        if (boundsVisible) {
            paint.setColor(Color.RED);

            canvas.drawLine(handles[0], handles[1], handles[2], handles[3], paint);
            canvas.drawLine(handles[2], handles[3], handles[4], handles[5], paint);
            canvas.drawLine(handles[4], handles[5], handles[6], handles[7], paint);
            canvas.drawLine(handles[6], handles[7], handles[0], handles[1], paint);
        }

        if (controlsVisible && handles != null) {

            paint.setColor(0x66ffffff);
            // This circle is inscribed in the handle square: its centre is the square's midpoint
            // and its radius is half the square's width.
            canvas.drawCircle((handles[0] + handles[2]) / 2.0f,
                    (handles[1] + handles[7]) / 2.0f,
                    (handles[2] - handles[0]) / 2.0f, paint);

            paint.setStrokeWidth(4);
            paint.setColor(Color.RED);

            // These two lines form an X inset 20 px from each handle corner. With a 60 px square,
            // each stroke spans 20 px on both axes.
            canvas.drawLine(handles[0] + 20, handles[1] + 20, handles[4] - 20, handles[5] - 20, paint);
            canvas.drawLine(handles[2] - 20, handles[3] + 20, handles[6] + 20, handles[7] - 20, paint);
        }

        // Overlays are drawn first, so the content paints over them.
        return drawContent(canvas, drawingTime);
    }

    /**
     * Draw the content of the sticker on the canvas
     * @param onto Original canvas
     * @param drawingTime The time we draw the sticker.
     * @return The canvas with the content drawn.
     */
    public final Canvas render(Canvas onto, long drawingTime) {
        // Unlike drawOverlays, this draws no outline, bounds or controls.
        return drawContent(onto, drawingTime);
    }

    /**
     * Show the outline of the sticker.
     */
    public final void showOutline() {
        outlineVisible = true;
    }

    /**
     * Hide the bounds of the sticker.
     */
    public final void hideBounds() {
        boundsVisible = false;
    }

    /**
     * Mark the sticker as "selected".
     */
    public final void select() {
        controlsVisible = true;
        // A zero offset, scale 1 and angle 0 leave the matrix as it is. The call only re-maps
        // corners and handles from the current matrix.
        applyTransform(0, 0, 1, 0, new PointF(0, 0));
    }
}

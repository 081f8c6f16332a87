/*
 * Draws a bitmap through the sticker matrix and gives it a padded box. It adds a square touch
 * handle around the box's top-right corner, which the touch code tests for taps. The view-size
 * constructor centres the bitmap, while the public constructor keeps a given matrix. Replacing the
 * bitmap rebuilds the box and handle, then maps the box through the matrix.
 */
package com.zendanex.flipfont.engine.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Class of a bitmap sticker
 */
public final class BitmapSticker extends TouchSticker {

    private Bitmap bitmap;

    /**
     * The box is centred in a view of viewWidth by viewHeight.
     */
    private BitmapSticker(
            int viewWidth,
            int viewHeight,
            int kind,
            Bitmap bitmap) {
        super(kind);
        this.bitmap = bitmap;
        updateBounds();
        // Handles exist by now, so applyTransform also moves the handle square onto the mapped
        // top-right corner.
        applyTransform((viewWidth - bitmap.getWidth()) / 2, (viewHeight - bitmap.getHeight()) / 2, 1, 0, center);
    }

    public BitmapSticker(
            int kind,
            Bitmap bitmap,
            Matrix matrix) {
        super(kind);
        this.bitmap = bitmap;
        this.matrix = matrix;
        updateBounds();
        // A zero transform maps the box through the given matrix and centres the handle square on
        // the mapped top-right corner.
        applyTransform(0, 0, 1, 0, center);
    }

    @Override
    public final Canvas drawContent(Canvas canvas, long drawingTime) {
        // A null paint draws the bitmap with default paint settings.
        canvas.drawBitmap(bitmap, matrix, null);
        return canvas;
    }

    private void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.bitmap = bitmap;
            // The new bitmap starts from an identity matrix, which drops any earlier move, scale
            // or rotation.
            matrix = new Matrix();
            updateBounds();
            matrix.mapPoints(corners, baseCorners);
        }
    }

    private Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    protected final void updateBounds() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The box grows by the padding on each side. Example: padding 15 and width 100 give x from
        // -15 to 115. With zero padding it equals the bitmap's size.
        float[] tmpCorner = {
                -paddingLeft, -paddingTop,
                w + paddingRight, -paddingTop,
                w + paddingRight, h + paddingBottom,
                -paddingLeft, h + paddingBottom
        };

        baseCorners = new float[8];
        corners = new float[8];
        System.arraycopy(tmpCorner, 0, baseCorners, 0, tmpCorner.length);
        System.arraycopy(tmpCorner, 0, corners, 0, tmpCorner.length);

        // A square with sides twice handleRadius (60 with the default 30), centred on the padded
        // top-right corner in untransformed coordinates. applyTransform later recentres it on the
        // mapped corner, while the setters here remap only corners.
        float[] newHandles = {
                tmpCorner[2] - handleRadius, tmpCorner[3] - handleRadius,
                tmpCorner[2] + handleRadius, tmpCorner[3] - handleRadius,
                tmpCorner[2] + handleRadius, tmpCorner[3] + handleRadius,
                tmpCorner[2] - handleRadius, tmpCorner[3] + handleRadius,
        };
        handles = new float[8];
        System.arraycopy(newHandles, 0, handles, 0, newHandles.length);
    }

    @Override
    protected final float computeScale(double dr) {
        // Example: a width of 100 and a dr of 20 give 1.2; the padding is not counted.
        return (float) ((bitmap.getWidth() + dr) / bitmap.getWidth());
    }

    /**
     * Update bitmap and matrix for the sticker
     * @param bitmap New bitmap
     * @param matrix New matrix
     */
    public final void setBitmapAndMatrix(Bitmap bitmap, Matrix matrix) {
        // A null bitmap leaves the bitmap, the matrix and the box unchanged.
        if (bitmap != null) {
            this.bitmap = bitmap;
            this.matrix = matrix;
            updateBounds();
            matrix.mapPoints(corners, baseCorners);
        }
    }
}

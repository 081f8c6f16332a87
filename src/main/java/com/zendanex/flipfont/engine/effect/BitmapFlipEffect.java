/*
 * Draws one bitmap as a sticker. Each frame, drawContent paints the bitmap through the sticker's
 * matrix with an anti-aliased paint. updateBounds stores the bitmap's four corners in both the
 * base and the current corner arrays. Both constructors assign the bitmap before calling
 * updateBounds, because that method reads the bitmap's width and height.
 */
package com.zendanex.flipfont.engine.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public final class BitmapFlipEffect extends Sticker {
    private Bitmap bitmap;

    private BitmapFlipEffect(int x, int y, int kind, Bitmap bitmap) {
        super(kind);
        this.bitmap = bitmap;
        // The bitmap must be assigned first; with the field still null, getWidth inside
        // updateBounds would throw.
        updateBounds();
        applyTransform(x, y, 1.0f, 0.0f, center);
    }

    private void setBitmap(Bitmap newBitmap) {
        bitmap = newBitmap;
    }

    private Bitmap getBitmap() {
        return bitmap;
    }

    private BitmapFlipEffect(int kind, Bitmap newBitmap, Matrix matrix) {
        super(kind, matrix);
        bitmap = newBitmap;
        updateBounds();
        applyTransform(0.0f, 0.0f, 1.0f, 0.0f, center);
    }

    @Override
    public final Canvas drawContent(Canvas canvas, long time) {
        // A new Paint is allocated on every call, so each frame creates one.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(bitmap, matrix, paint);
        return canvas;
    }

    @Override
    protected final void updateBounds() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Corners of the bitmap: top-left, top-right, bottom-right, bottom-left.
        float[] points = {0.0f, 0.0f, width, 0.0f, width, height, 0.0f, height};
        this.baseCorners = new float[8];
        this.corners = new float[8];
        // The two arrays are separate copies of the same eight values, so later changes to corners
        // leave baseCorners as the plain rectangle.
        System.arraycopy(points, 0, this.baseCorners, 0, points.length);
        System.arraycopy(points, 0, this.corners, 0, points.length);
    }
}

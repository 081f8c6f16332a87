/*
 * Wraps a Drawable as a sticker. drawContent calls the drawable's own draw and does not use the
 * sticker matrix, so the drawing's placement depends on the canvas state and the drawable's
 * bounds. updateBounds turns the size of those bounds into the base and current corner arrays.
 * Both constructors assign the drawable before calling updateBounds, which reads it.
 */
package com.zendanex.flipfont.engine.effect;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

public final class DrawableFlipEffect extends Sticker {
    private Drawable drawable;

    private DrawableFlipEffect(int x, int y, int kind, Drawable drawable) {
        super(kind);
        this.drawable = drawable;
        updateBounds();
        applyTransform(x, y, 1.0f, 0.0f, center);
    }

    private void setDrawable(Drawable newDrawable) {
        this.drawable = newDrawable;
    }

    private Drawable getDrawable() {
        return this.drawable;
    }

    private DrawableFlipEffect(int kind, Drawable newDrawable, Matrix matrix) {
        super(kind, matrix);
        this.drawable = newDrawable;
        updateBounds();
        applyTransform(0.0f, 0.0f, 1.0f, 0.0f, center);
    }

    @Override
    public final Canvas drawContent(Canvas canvas, long time) {
        this.drawable.draw(canvas);
        return canvas;
    }

    @Override
    protected final void updateBounds() {
        // Only the size of the bounds is used, so a bounds rectangle with an offset still gives
        // corners that start at 0,0.
        int width = this.drawable.getBounds().width();
        int height = this.drawable.getBounds().height();
        // Corners of the drawable bounds: top-left, top-right, bottom-right, bottom-left.
        float[] points = {0.0f, 0.0f, width, 0.0f, width, height, 0.0f, height};
        this.baseCorners = new float[8];
        this.corners = new float[8];
        System.arraycopy(points, 0, this.baseCorners, 0, points.length);
        System.arraycopy(points, 0, this.corners, 0, points.length);
    }
}

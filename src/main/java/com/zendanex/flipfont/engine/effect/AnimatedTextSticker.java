/*
 * Draws a StaticLayout of text that fades in and slides down over a set duration, timed from the
 * first drawing time it sees. The constructor builds the layout and sets a layout-sized box with
 * no padding. It then maps that box through the supplied matrix. Each drawContent call changes the
 * paint alpha and the matrix in place before drawing through that matrix, so the animation state
 * lives in them as well as in startTime and offsetY.
 */
package com.zendanex.flipfont.engine.effect;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * The sticker who animates its text.
 *
 */
public final class AnimatedTextSticker extends Sticker {

    /**
     * Zero means not started, so the first drawing time is stored here; a drawing time of exactly
     * 0 leaves it at zero and restarts the clock on the next frame.
     */
    private long startTime;

    private int width;

    private String text;

    private TextPaint textPaint;

    private Layout.Alignment alignment;

    private StaticLayout layout;

    private int duration;

    /**
     * Negated offset applied on the last frame, used to undo it before the new offset is applied;
     * starts at 0.
     */
    private float offsetY;

    private float slideDistance;

    private AnimatedTextSticker(int kind,
                                int duration,
                                int width,
                                TextPaint textPaint,
                                Layout.Alignment alignment,
                                String text,
                                Matrix matrix,
                                int slideDistance) {
        super(kind, matrix);
        this.duration = duration;
        this.width = width;
        this.alignment = alignment;
        this.text = text;
        this.textPaint = textPaint;
        this.slideDistance = slideDistance;

        layout = new StaticLayout(this.text, this.textPaint, this.width,
                this.alignment, 1F, 0.0F, true);
        updateBounds();
        // Zero translation, unit scale and no rotation leave the supplied matrix as it is; the
        // call only maps the new box through it into corners.
        applyTransform(0, 0, 1, 0, center);
    }

    private void animate(long animationTime) {

        if (startTime == 0) {
            startTime = animationTime;
        }
        if (animationTime - startTime > duration) {
            return;
        }

        textPaint.setAlpha((int) (255 * (animationTime - startTime) / duration));
        matrix.postTranslate(0, offsetY);
        float offset = slideDistance * (animationTime - startTime) / duration;
        matrix.postTranslate(0, offset);
        offsetY = -offset;
    }

    @Override
    protected final Canvas drawContent(Canvas canvas, long drawingTime) {

        if (startTime == 0) {
            startTime = drawingTime;
        }
        // Within the duration the alpha rises linearly from 0 to 255 and the text moves down by
        // slideDistance times the elapsed fraction. Example: with duration 1000, slideDistance 100
        // and elapsed 250, the alpha is 63 and the offset 25; at elapsed 500 the matrix moves by
        // -25 then +50, a net 50 from the start. After the duration nothing changes, so the last
        // alpha and offset stay. The long division needs a duration above zero.
        if (drawingTime - startTime <= duration) {
            textPaint.setAlpha((int) (255 * (drawingTime - startTime) / duration));
            matrix.postTranslate(0, offsetY);
            float offset = slideDistance * (drawingTime - startTime) / duration;
            matrix.postTranslate(0, offset);
            offsetY = -offset;
        }

        canvas.setMatrix(matrix);

        layout.draw(canvas);

        // Resetting the matrix after drawing keeps later drawing on the same canvas from
        // inheriting the sticker's transform.
        canvas.setMatrix(null);

        return canvas;
    }

    private void setText(String text) {
        this.text = text;
        layout = new StaticLayout(this.text, textPaint, this.width,
                this.alignment, 1F, 0.0F, true);
        updateBounds();
    }

    private String getText() {
        return text;
    }

    @Override
    protected final void updateBounds() {
        int lineWidth = layout.getWidth();
        int lineHeight = layout.getHeight();
        baseCorners = new float[8];
        corners = new float[8];
        float[] newCorners = {
                0, 0,
                lineWidth, 0,
                lineWidth, lineHeight,
                0, lineHeight
        };

        System.arraycopy(newCorners, 0, baseCorners, 0, newCorners.length);
        System.arraycopy(newCorners, 0, corners, 0, newCorners.length);
    }
}

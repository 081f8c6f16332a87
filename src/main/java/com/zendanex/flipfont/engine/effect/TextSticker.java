/*
 * Lays out text in a fixed-width StaticLayout and draws it through the sticker matrix. Its box
 * matches the layout size, with no padding or handles. Each constructor funnels into setup and
 * fills in defaults for any argument it leaves out. setup builds the layout, then the box, then
 * centres the box in the view. Because this class extends Sticker and not TouchSticker, it has no
 * touch handling of its own.
 */
package com.zendanex.flipfont.engine.effect;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Static text sticker
 */
public final class TextSticker extends Sticker {

    private static final float LINE_SPACING_MULTIPLIER = 1.0F;

    private static final float LINE_SPACING_EXTRA = 0.0F;

    /**
     * Used when no width is given. Text wider than 400 wraps, and narrower text still gets a
     * layout and box 400 wide.
     */
    private static final int DEFAULT_WIDTH = 400;

    private static final int DEFAULT_TEXT_SIZE = 40;

    private static final int DEFAULT_COLOR = Color.RED;

    private int width;

    private int textSize;

    private Typeface typeface;

    private int color;

    private Layout.Alignment alignment;

    private String text;

    private float spacingMult;

    private float spacingAdd;

    private StaticLayout layout;

    private TextSticker(float viewWidth,
                        float viewHeight,
                        int kind,
                        int width,
                        int textSize,
                        Typeface typeface,
                        int color,
                        Layout.Alignment alignment,
                        float spacingMult,
                        float spacingAdd,
                        String text) {
        super(kind);
        setup(viewWidth, viewHeight, width, textSize, typeface, color, alignment, spacingMult, spacingAdd, text);
    }

    private TextSticker(float viewWidth,
                        float viewHeight,
                        int kind,
                        int width,
                        int textSize,
                        Typeface typeface,
                        int color,
                        String text) {
        super(kind);

        // Left-aligned text with single line spacing and no extra spacing.
        setup(viewWidth, viewHeight, width, textSize, typeface, color, Layout.Alignment.ALIGN_NORMAL, LINE_SPACING_MULTIPLIER, LINE_SPACING_EXTRA, text);
    }

    private TextSticker(float viewWidth,
                        float viewHeight,
                        int kind,
                        String text) {
        super(kind);

        // Default width 400, text size 40 and red, with a null typeface, so the new TextPaint
        // keeps its default.
        setup(viewWidth, viewHeight, DEFAULT_WIDTH, DEFAULT_TEXT_SIZE, null, DEFAULT_COLOR, Layout.Alignment.ALIGN_NORMAL, LINE_SPACING_MULTIPLIER, LINE_SPACING_EXTRA, text);
    }

    /**
     * The order matters: the fields feed buildLayout, updateBounds reads the new layout, and
     * applyTransform then centres the box in the view. handles stays null here, so no handle
     * square is built.
     */
    private void setup(float viewWidth,
                       float viewHeight,
                       int width,
                       int textSize,
                       Typeface typeface,
                       int color,
                       Layout.Alignment alignment,
                       float spacingMult,
                       float spacingAdd,
                       String text) {
        this.width = width;
        this.textSize = textSize;
        this.typeface = typeface;
        this.color = color;
        this.alignment = alignment;
        this.spacingMult = spacingMult;
        this.spacingAdd = spacingAdd;
        this.text = text;

        buildLayout();
        updateBounds();
        // Example: a view of 1080 by 1920 with a layout of 400 by 100 shifts the box by 340 and
        // 910, which puts its centre at the view centre.
        applyTransform((viewWidth - layout.getWidth()) / 2, (viewHeight - layout.getHeight()) / 2, 1, 0, center);
    }

    /**
     * A fresh paint is made on each build; a null typeface leaves the paint's default in place.
     */
    private void buildLayout() {

        TextPaint textPaint = new TextPaint();
        textPaint.setColor(color);
        textPaint.setTextSize(textSize);

        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }

        // Unlike the auto-size sticker, width is used as given, so the layout is always this.width
        // wide and the line breaks depend on it.
        layout = new StaticLayout(text, textPaint, this.width,
                this.alignment, this.spacingMult, this.spacingAdd, true);
    }

    private void setText(String text) {
        this.text = text;
        // updateBounds resets corners to the untransformed box and nothing here maps them through
        // the matrix, so the outline drawn from corners sits at the origin until the next
        // applyTransform.
        buildLayout();
        updateBounds();
    }

    private String getText() {
        return text;
    }


    @Override
    protected final Canvas drawContent(Canvas canvas, long drawingTime) {
        // The layout draws in its own coordinates with the matrix applied; resetting the matrix
        // afterwards keeps the transform off later drawing.
        canvas.setMatrix(matrix);
        layout.draw(canvas);
        canvas.setMatrix(null);

        return canvas;
    }

    @Override
    protected final void updateBounds() {
        int lineWidth = layout.getWidth();
        int lineHeight = layout.getHeight();
        baseCorners = new float[8];
        corners = new float[8];
        // The box is in layout coordinates, going clockwise from the top-left: top-left,
        // top-right, bottom-right, bottom-left.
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

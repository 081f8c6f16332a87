/*
 * Lays out text in a StaticLayout whose width fits the text's measured glyph widths, capped at
 * maxWidth, and draws it through the sticker matrix. Drag, pinch and tap handling come from
 * TouchSticker. Construction and setup store the style fields, call buildLayout, then
 * updateBounds, then centre the box in the view. Setters that change the size rebuild the layout
 * and map the new box through the current matrix, so the outline keeps the existing transform.
 */
package com.zendanex.flipfont.engine.effect;

import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class AutoSizeTextSticker extends TouchSticker {

    private static final float LINE_SPACING_MULTIPLIER = 1.0F;

    private static final float LINE_SPACING_EXTRA = 0.0F;

    private int maxWidth;

    private int textSize;

    private Typeface typeface;

    private int color;

    private Layout.Alignment alignment;

    private String text;

    private float spacingMult;

    private float spacingAdd;

    private StaticLayout layout;

    private AutoSizeTextSticker(float viewWidth,
                                float viewHeight,
                                int kind,
                                int maxWidth,
                                int textSize,
                                int color,
                                String text) {
        super(kind);

        this.maxWidth = maxWidth;
        this.textSize = textSize;
        this.typeface = null;
        this.color = color;
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.spacingMult = LINE_SPACING_MULTIPLIER;
        this.spacingAdd = LINE_SPACING_EXTRA;
        this.text = text;

        buildLayout();
        updateBounds();
        // Example: a view 1080 wide and a layout 400 wide give an x shift of 340; the y shift is
        // worked out the same way from the heights.
        applyTransform((viewWidth - layout.getWidth()) / 2, (viewHeight - layout.getHeight()) / 2, 1, 0, center);
    }

    private void setup(float viewWidth,
                       float viewHeight,
                       int maxWidth,
                       int textSize,
                       int color,
                       Layout.Alignment alignment,
                       String text) {

        this.maxWidth = maxWidth;
        this.textSize = textSize;
        this.typeface = null;
        this.color = color;
        this.alignment = alignment;
        this.spacingMult = LINE_SPACING_MULTIPLIER;
        this.spacingAdd = LINE_SPACING_EXTRA;
        this.text = text;
        buildLayout();
        updateBounds();
        applyTransform((viewWidth - layout.getWidth()) / 2, (viewHeight - layout.getHeight()) / 2, 1, 0, center);
    }

    /**
     * Only the field changes; the drawn colour stays the old one until something calls
     * buildLayout.
     */
    private void setColorOnly(int color) {
        this.color = color;
    }

    private void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        buildLayout();

        updateBounds();
        // Rebuilding resets corners to the untransformed box, so they are mapped through the
        // current matrix again.
        matrix.mapPoints(corners, baseCorners);
    }

    /**
     * Each call makes a new TextPaint from the fields, so any paint setting not held in a field
     * does not carry over.
     */
    private void buildLayout() {

        TextPaint textPaint = new TextPaint();
        textPaint.setColor(this.color);
        textPaint.setTextSize(this.textSize);

        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }

        float[] widths = new float[text.length()];
        textPaint.getTextWidths(text, widths);
        int textWidth = 0;
        // Each glyph width is rounded before summing. Example: 10.4, 10.6 and 9.5 give 10 + 11 +
        // 10 = 31.
        for (float w : widths) {
            textWidth += Math.round(w);
        }

        // Text wider than maxWidth is laid out at maxWidth and wraps onto more lines; narrower
        // text gets a layout about as wide as the text itself.
        if (maxWidth < textWidth) {
            textWidth = maxWidth;
        }

        layout = new StaticLayout(text, textPaint, textWidth,
                this.alignment, this.spacingMult, this.spacingAdd, true);
    }

    private void setText(String text) {
        this.text = text;
        buildLayout();

        updateBounds();
        matrix.mapPoints(corners, baseCorners);
    }

    private String getText() {
        return text;
    }

    private void setTextSize(int textSize) {
        this.textSize = textSize;
        buildLayout();

        updateBounds();
        matrix.mapPoints(corners, baseCorners);
    }

    private void setColor(int color) {
        this.color = color;
        // Colour does not change sizes, so the bounds are not recomputed.
        buildLayout();
    }

    private int getColor() {
        return this.color;
    }

    @Override
    protected final Canvas drawContent(Canvas canvas, long drawingTime) {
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
        // Padding stays zero until setPadding sets it; unlike the bitmap sticker, no handle square
        // is built here.
        float[] newCorners = {
                -paddingLeft, -paddingTop,
                lineWidth + paddingRight, -paddingTop,
                lineWidth + paddingRight, lineHeight + paddingBottom,
                -paddingLeft, lineHeight + paddingBottom
        };

        System.arraycopy(newCorners, 0, baseCorners, 0, newCorners.length);
        System.arraycopy(newCorners, 0, corners, 0, newCorners.length);
    }

    @Override
    protected final float computeScale(double dr) {
        // Scale is the new width over the layout width. For a width of 200 and fingers spread 50
        // further apart, 250 / 200 = 1.25. The padding is not counted.
        int w = layout.getWidth();
        return (float) ((w + dr) / w);
    }
}

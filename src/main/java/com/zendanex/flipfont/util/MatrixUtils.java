/*
 * Builds android.graphics.Matrix objects that scale content of a source size into a target box and
 * then shift that box inside a larger frame. bitmapMatrix and the other helpers, apart from
 * scaleMatrix, all delegate to fitMatrix. They pass the size of a Bitmap, of Drawable or
 * GlyphPaths bounds, or of a StaticLayout as the source size. ScaleType picks the scale and
 * OffsetMode picks the translation.
 */
package com.zendanex.flipfont.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.zendanex.flipfont.glyph.GlyphPaths;

/**
 * An utils for 2d transform by matrix.
 * 
 */
public final class MatrixUtils {

    @SuppressWarnings("unused")
    private static Matrix scaleMatrix(float sx, float sy) {
        Matrix matrix = new Matrix();
        matrix.postTranslate(0, 0);
        matrix.postScale(sx, sy);
        return matrix;
    }

    /**
     * Scale is applied first and translation second, so the offset is in frame units and is not
     * itself scaled. sw and sh must be non-zero for the scaled modes, because they divide w and h.
     * Example: a 100x50 source fitted into w = h = 200 with CENTER_INSIDE gives a scale of min(2,
     * 4) = 2; in a 400x300 frame with CENTER the offset is (100, 50).
     */
    private static final Matrix fitMatrix(float sw, float sh, float w, float h, float fw,
            float fh, ScaleType st, OffsetMode om) {
        float sx = 1.0f;
        float sy = 1.0f;
        Matrix matrix = new Matrix();
        switch (st) {
            case FIT_XY:
                sx = w / sw;
                sy = h / sh;
                break;
            case CENTER_INSIDE:
                sx = sy = Math.min(w / sw, h / sh);
                break;
            case CENTER_CROP:
                float scale = Math.max(w / sw, h / sh);
                sx = sy = scale;
                break;
            case ORIGIN:
            default:
                break;
        }
        matrix.postScale(sx, sy);
        float offsetX;
        float offsetY;
        // Offsets use the target w and h, not the scaled source size, and x is always centred.
        // Only the share of the vertical slack fh - h placed above the box differs: with fh - h =
        // 90, CENTER gives 45, CENTER_TOP_3 gives 30 and DEFAULT gives 90, which aligns the box to
        // the bottom.
        switch (om) {
            case CENTER:
                offsetX = (fw - w) / 2f;
                offsetY = (fh - h) / 2f;
                break;
            case CENTER_TOP_2_3:
                offsetX = (fw - w) / 2f;
                offsetY = (fh - h) * 2f / 3f;
                break;
            case CENTER_TOP_4_5:
                offsetX = (fw - w) / 2f;
                offsetY = (fh - h) * 4f / 5f;
                break;
            case CENTER_TOP_3:
                offsetX = (fw - w) / 2f;
                offsetY = (fh - h) / 3f;
                break;
            case CENTER_TOP_6:
                offsetX = (fw - w) / 2f;
                offsetY = (fh - h) / 6f;
                break;
            case DEFAULT:
            default:
                offsetX = (fw - w) / 2f;
                offsetY = fh - h;
                break;
        }
        matrix.postTranslate(offsetX, offsetY);
        return matrix;
    }

    public static final Matrix bitmapMatrix(Bitmap bitmap, float w, float h, float fw, float fh,
            ScaleType st, OffsetMode om) {
        return fitMatrix(bitmap.getWidth(), bitmap.getHeight(), w, h, fw, fh, st, om);
    }

    @SuppressWarnings("unused")
    private static Matrix drawableMatrix(Drawable drawable, float w, float h, float fw, float fh,
            ScaleType st, OffsetMode om) {
        return fitMatrix(drawable.getBounds().width(), drawable.getBounds().height(), w, h, fw, fh,
                st, om);
    }

    @SuppressWarnings("unused")
    private static Matrix glyphPathsMatrix(GlyphPaths glyphPaths, float w, float h, float fw,
            float fh, ScaleType st, OffsetMode om) {
        return fitMatrix(glyphPaths.getBounds().width(), glyphPaths.getBounds().height(), w, h, fw,
                fh, st, om);
    }

    @SuppressWarnings("unused")
    private static Matrix textMatrix(String str, TextPaint paint, int width, float fw, float fh,
            ScaleType st, OffsetMode om) {
        // Measure the text as a centered multi-line layout.
        StaticLayout slayout = new StaticLayout(str, paint, width, Layout.Alignment.ALIGN_CENTER,
                1.0f, 0.0f, true);
        // The layout size is passed as both source and target, so for a non-empty layout every
        // ScaleType yields a scale of 1 and only the OffsetMode placement takes effect.
        return fitMatrix(slayout.getWidth(), slayout.getHeight(), slayout.getWidth(),
                slayout.getHeight(), fw, fh, st, om);
    }
}

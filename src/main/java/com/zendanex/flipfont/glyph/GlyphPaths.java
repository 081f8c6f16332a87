/*
 * Lays the text out one char at a time along a single baseline and splits each char's outline into
 * separate contours with PathMeasure. The width and height bound that layout. getPaths hands out
 * copies so the stored contours keep their shape.
 */
package com.zendanex.flipfont.glyph;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;

/**
 * The outlines of a text's glyphs in glyph space: origin at the top left, y down, in pixels at the
 * paint's text size. Each path is one contour, in reading order.
 */
public final class GlyphPaths {

    private final List<Path> paths = new ArrayList<Path>();
    private final int width;
    private final int height;

    public GlyphPaths(String text, TextPaint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = 0;
        for (int i = 0; i < text.length(); i++) {
            Path glyph = new Path();
            // The baseline sits at -ascent, which is positive because ascent is negative, so the
            // top of the text is at y = 0. Each char starts where the previous char's advance
            // ended.
            paint.getTextPath(text, i, i + 1, x, -fm.ascent, glyph);
            x += paint.measureText(text, i, i + 1);
            PathMeasure measure = new PathMeasure(glyph, false);
            do {
                Path contour = new Path();
                // Zero-length contours are skipped. With startWithMoveTo true, each copied contour
                // begins with a moveTo.
                if (measure.getLength() > 0 && measure.getSegment(0, measure.getLength(), contour, true)) {
                    if (measure.isClosed()) {
                        // getSegment leaves the copy open, so a closed source contour is closed
                        // again here.
                        contour.close();
                    }
                    paths.add(contour);
                }
            } while (measure.nextContour());
        }
        width = (int) Math.ceil(x);
        // For example, an ascent of -20.5 and a descent of 5.2 give ceil(25.7) = 26.
        height = (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * Fresh copies, because callers transform the returned paths in place.
     */
    public List<Path> getPaths() {
        List<Path> copies = new ArrayList<Path>();
        for (Path p : paths) {
            copies.add(new Path(p));
        }
        return copies;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Rect getBounds() {
        return new Rect(0, 0, width, height);
    }
}

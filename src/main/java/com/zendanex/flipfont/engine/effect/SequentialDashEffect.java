/*
 * Traces glyph outlines one after another. buildSegments measures each path and shares the total
 * duration among the paths in proportion to their length. On each frame, drawContent grows the
 * current segment's dash by the time since that segment began, moves to the next segment once the
 * current one is complete, and calls the completion listener once after the last. Every segment is
 * drawn through the matrix on every frame, so finished segments stay fully shown. restart rebuilds
 * the segments for a new total duration and hides them all.
 */
package com.zendanex.flipfont.engine.effect;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import com.zendanex.flipfont.glyph.GlyphPaths;

import java.util.ArrayList;
import java.util.List;

public final class SequentialDashEffect extends Sticker {
    private int duration;
    private CompletionListener listener;
    private Paint strokePaint;
    private GlyphPaths source;
    private List<DashedOutline> segments;
    /**
     * Reset to 0 whenever a segment completes, so the next frame restarts timing for the next
     * segment.
     */
    private long startTime = 0;
    /**
     * Index of the segment being traced; it equals the segment count once every segment is done.
     */
    private int index;
    private boolean finished;

    private SequentialDashEffect(int x, int y, int kind, GlyphPaths glyphPaths, int duration, Paint strokePaint, CompletionListener listener) {
        super(kind);
        this.source = glyphPaths;
        this.duration = duration;
        this.strokePaint = strokePaint;
        this.listener = listener;
        this.segments = new ArrayList();
        buildSegments(this.source, this.duration);
        updateBounds();
        applyTransform(x, y, 1.0f, 0.0f, center);
    }

    private SequentialDashEffect(int kind, GlyphPaths glyphPaths, int duration, Paint strokePaint, CompletionListener listener, Matrix matrix) {
        super(kind, matrix);
        this.source = glyphPaths;
        this.duration = duration;
        this.strokePaint = strokePaint;
        this.listener = listener;
        this.segments = new ArrayList();
        buildSegments(this.source, this.duration);
        updateBounds();
        applyTransform(0.0f, 0.0f, 1.0f, 0.0f, center);
    }

    /**
     * The outline's length is the path length measured in buildSegments; f is clamped to the
     * range 0 to 1 before use.
     */
    private static void applyDash(DashedOutline dashedOutline, float f) {
        if (f > 1.0f) {
            f = 1.0f;
        } else if (f < 0.0f) {
            f = 0.0f;
        }
        // Example: with length 200 and f 0.4, the pattern is an 80-long dash followed by a
        // 200-long gap.
        float dashLength = dashedOutline.length * f;
        float total = dashedOutline.length;
        dashedOutline.paint.setPathEffect(new DashPathEffect(new float[]{dashLength, total}, 0.0f));
    }

    private void buildSegments(GlyphPaths glyphPaths, int totalDuration) {
        float totalLength = 0.0f;
        for (Path path : glyphPaths.getPaths()) {
            float length = new PathMeasure(path, false).getLength();
            totalLength += length;
            this.segments.add(new DashedOutline(this, path, new Paint(this.strokePaint), length));
        }
        // Share the total duration between segments in proportion to their length.
        for (DashedOutline dashedOutline : this.segments) {
            // For example, a duration of 3000 with lengths 100 and 200 gives durations of 1000
            // and 2000. If every length is 0, then 0/0 is NaN and the duration casts to 0.
            dashedOutline.duration = (int) ((totalDuration * dashedOutline.length) / totalLength);
        }
    }

    @Override
    public final Canvas drawContent(Canvas canvas, long time) {
        float f = 0.0f;
        if (this.startTime == 0) {
            this.startTime = time;
        }
        if (this.index < this.segments.size()) {
            DashedOutline dashedOutline = this.segments.get(this.index);
            // Example: for a segment with duration 1000, 250 ms elapsed gives 0.25.
            f = ((float) (time - this.startTime)) / dashedOutline.duration;
            applyDash(dashedOutline, f);
        } else if (!(this.listener == null || this.finished)) {
            this.finished = true;
            this.listener.onComplete();
        }
        // The index moves on only when the current segment reaches 1, and the next segment starts
        // timing on the following frame. Once every segment is done, f stays 0, so the index stops
        // at the segment count.
        if (f >= 1.0f) {
            this.startTime = 0;
            this.index++;
        }
        for (DashedOutline dashedOutline : this.segments) {
            Path path = new Path();
            dashedOutline.path.transform(this.matrix, path);
            canvas.drawPath(path, dashedOutline.paint);
        }
        return canvas;
    }

    @Override
    protected final void updateBounds() {
        int width = this.source.getWidth();
        int height = this.source.getHeight();
        float[] points = {0.0f, 0.0f, width, 0.0f, width, height, 0.0f, height};
        this.baseCorners = new float[8];
        this.corners = new float[8];
        System.arraycopy(points, 0, this.baseCorners, 0, points.length);
        System.arraycopy(points, 0, this.corners, 0, points.length);
    }

    /**
     * Same stepping as drawContent, but without drawing.
     */
    private void advance(long time) {
        float f;
        if (this.startTime == 0) {
            this.startTime = time;
        }
        if (this.index < this.segments.size()) {
            DashedOutline dashedOutline = this.segments.get(this.index);
            f = ((float) (time - this.startTime)) / dashedOutline.duration;
            applyDash(dashedOutline, f);
        } else {
            if (!(this.listener == null || this.finished)) {
                this.finished = true;
                this.listener.onComplete();
            }
            f = 0.0f;
        }
        if (f >= 1.0f) {
            this.startTime = 0;
            this.index++;
        }
    }

    /**
     * Rebuilds segments with durations for the new total, then hides each one before the first
     * frame.
     */
    public final void restart(int newDuration) {
        this.duration = newDuration;
        this.startTime = 0;
        this.index = 0;
        this.segments.clear();
        buildSegments(this.source, this.duration);
        for (DashedOutline dashedOutline : this.segments) {
            // A dash of 0 and a gap of the full length, so a segment shows nothing until its turn.
            dashedOutline.paint.setPathEffect(new DashPathEffect(new float[]{0.0f, dashedOutline.length}, 0.0f));
        }
    }
}

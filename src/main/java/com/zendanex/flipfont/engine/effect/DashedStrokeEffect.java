/*
 * Traces every glyph outline at once as a growing stroke, then fades a fill in over it. Each glyph
 * path gets a DashPath holding its own copy of the stroke paint. On each frame, the dash shows the
 * share of the path given by elapsed time over duration, and each path is drawn twice: with its
 * dash paint, then with the fade paint. After duration, the fade alpha rises from 0 over
 * holdDuration, and then the end listener is called once. The start times are never cleared, so
 * the effect plays only once.
 */
package com.zendanex.flipfont.engine.effect;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.zendanex.flipfont.glyph.GlyphPaths;

import java.util.ArrayList;
import java.util.List;

public final class DashedStrokeEffect extends Sticker {
    private int duration;
    private EndListener listener;
    private GlyphPaths source;
    /**
     * 0 means no frame has been drawn yet, so the first frame's time becomes the start.
     */
    private long startTime = 0;
    /**
     * Time of the first frame after the trace finished; it stays 0 until then.
     */
    private long holdStart;
    private int holdDuration;
    private Paint strokePaint;
    private Paint fadePaint;
    private List<DashPath> dashes;
    private boolean finished;

    private DashedStrokeEffect(int kind, GlyphPaths glyphPaths, int duration, int holdDuration, EndListener listener, Matrix matrix, Paint strokePaint, Paint fillPaint) {
        super(kind, matrix);
        this.source = glyphPaths;
        this.duration = duration;
        this.holdDuration = holdDuration;
        this.strokePaint = strokePaint;
        // The fill paint is copied, so setting the alpha to 0 leaves the caller's paint unchanged.
        this.fadePaint = new Paint(fillPaint);
        this.fadePaint.setAlpha(0);
        this.listener = listener;
        this.dashes = new ArrayList();
        // buildDashes copies strokePaint, so strokePaint must be assigned before this call.
        buildDashes(this.source);
        updateBounds();
        applyTransform(0.0f, 0.0f, 1.0f, 0.0f, center);
    }

    private Canvas drawDashes(Canvas canvas, long time, boolean transformed) {
        if (this.startTime == 0) {
            this.startTime = time;
        }
        if (time - this.startTime > this.duration) {
            if (this.holdStart == 0) {
                this.holdStart = time;
            }
            if (time - this.holdStart < this.holdDuration) {
                // Example: with holdDuration 500 and 250 ms into the hold, alpha is 255*250/500 =
                // 127. When holdDuration is 0, the check fails on the first hold frame, so no
                // division happens and the listener is called at once.
                this.fadePaint.setAlpha((int) (255L * (time - this.holdStart) / this.holdDuration));
            } else if (this.listener != null && !this.finished) {
                this.finished = true;
                this.listener.onEnd();
            }
        }
        for (DashPath dashPath : this.dashes) {
            // Example: with duration 2000 and 500 ms elapsed, each dash shows a quarter of its
            // path. applyDash clamps values above 1.
            applyDash(dashPath, ((float) (time - this.startTime)) / this.duration, transformed);
        }
        for (DashPath dashPath : this.dashes) {
            Path path = new Path();
            if (transformed) {
                // The path is mapped into a fresh Path each frame, so the stored glyph paths stay
                // in their own coordinates.
                dashPath.path.transform(this.matrix, path);
            } else {
                path = dashPath.path;
            }
            canvas.drawPath(path, dashPath.paint);
            canvas.drawPath(path, this.fadePaint);
        }
        return canvas;
    }

    /**
     * Runs the same timing and dash steps as drawDashes but draws nothing.
     */
    private void updateDashes(long time, boolean transformed) {
        if (this.startTime == 0) {
            this.startTime = time;
        }
        if (time - this.startTime > this.duration) {
            if (this.holdStart == 0) {
                this.holdStart = time;
            }
            if (time - this.holdStart < this.holdDuration) {
                this.fadePaint.setAlpha((int) (255L * (time - this.holdStart) / this.holdDuration));
            } else if (this.listener != null && !this.finished) {
                this.finished = true;
                this.listener.onEnd();
            }
        }
        for (DashPath dashPath : this.dashes) {
            applyDash(dashPath, ((float) (time - this.startTime)) / this.duration, transformed);
        }
    }

    private void applyDash(DashPath dashPath, float f, boolean transformed) {
        float total;
        if (f > 1.0f) {
            f = 1.0f;
        } else if (f < 0.0f) {
            f = 0.0f;
        }
        float dashLength = transformed ? dashPath.getTransformedLength(this.matrix) * f : dashPath.getLength() * f;
        if (transformed) {
            total = dashPath.getTransformedLength(this.matrix);
        } else {
            total = dashPath.getLength();
        }
        // The pattern is a dash of f times the length, then a gap of the full length, so only the
        // leading part of the path shows; at f = 0 the whole path is gap.
        dashPath.paint.setPathEffect(new DashPathEffect(new float[]{dashLength, total}, 0.0f));
    }

    private void buildDashes(GlyphPaths glyphPaths) {
        for (Path path : glyphPaths.getPaths()) {
            this.dashes.add(new DashPath(this, path, new Paint(this.strokePaint)));
        }
    }

    @Override
    public final Canvas drawContent(Canvas canvas, long time) {
        return drawDashes(canvas, time, true);
    }

    private Canvas drawUntransformed(Canvas canvas, long time) {
        return drawDashes(canvas, time, false);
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
}

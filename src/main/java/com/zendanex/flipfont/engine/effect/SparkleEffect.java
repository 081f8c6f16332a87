/*
 * Sprinkles growing sparks along glyph outlines. The constructor converts the size and speed
 * ranges from dp to pixels, sets up the shared stroke paint that each spark paint is copied from,
 * and maps each glyph path through the matrix. It then hands the paths to a SparkTimeline, which
 * does all the timing and drawing. The ranges are static, so each construction or scaleSizes call
 * resets them for every instance, and Spark and SparkBurst read them directly. reset rewinds the
 * timeline so the effect can play again.
 */
package com.zendanex.flipfont.engine.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.zendanex.flipfont.glyph.GlyphPaths;
import com.zendanex.flipfont.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class SparkleEffect extends Sticker {
    static float radiusMax = 60.0f;
    static float radiusMin = 30.0f;
    static float speedMax = 2.5f;
    static float speedMin = 1.5f;
    private static float travelMax = 35.0f;
    private static float travelMin = 35.0f;
    Callback callback;
    Context context;
    private SparkTimeline timeline;

    /**
     * Returns a value from min up to, but not including, max; when min equals max it returns min.
     */
    static float randomFloat(float min, float max) {
        return (float) ((Math.random() * (max - min)) + min);
    }

    /**
     * The cast truncates toward zero, so for non-negative bounds the result runs from min to max
     * minus 1, and randomInt(n, n) returns n.
     */
    static int randomInt(int min, int max) {
        return (int) (Math.random() * (max - min) + min);
    }

    private SparkleEffect(Context context, int kind, int duration, GlyphPaths glyphPaths, Matrix matrix, Callback callback) {
        super(kind, matrix);
        this.context = context;
        // The dp values are reassigned before conversion, so building a second effect does not
        // convert values that are already in pixels.
        radiusMin = 30.0f;
        radiusMax = 60.0f;
        speedMin = 1.5f;
        speedMax = 2.5f;
        travelMin = 35.0f;
        travelMax = 35.0f;
        radiusMin = ScreenUtils.dpToPx(context.getResources(), radiusMin);
        radiusMax = ScreenUtils.dpToPx(context.getResources(), radiusMax);
        speedMin = ScreenUtils.dpToPx(context.getResources(), speedMin);
        speedMax = ScreenUtils.dpToPx(context.getResources(), speedMax);
        travelMin = ScreenUtils.dpToPx(context.getResources(), travelMin);
        travelMax = ScreenUtils.dpToPx(context.getResources(), travelMax);
        this.callback = callback;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(1.0f);
        this.paint.setDither(true);
        ArrayList<PathTrack> tracks = new ArrayList<PathTrack>();
        Iterator<Path> it = glyphPaths.getPaths().iterator();
        while (it.hasNext()) {
            Path path = it.next();
            // Each path is mapped onto itself, so the tracks hold paths in matrix coordinates and
            // the burst points need no further transform when drawn.
            path.transform(matrix, path);
            tracks.add(new PathTrack(this, path));
        }
        // One spacing is drawn per effect; because travelMin equals travelMax, it is 35 dp in
        // pixels.
        this.timeline = new SparkTimeline(this, tracks, duration, randomFloat(travelMin, travelMax));
    }

    private static void scaleSizes(Context context) {
        radiusMin = 30.0f;
        radiusMax = 60.0f;
        speedMin = 1.5f;
        speedMax = 2.5f;
        travelMin = 35.0f;
        travelMax = 35.0f;
        radiusMin = ScreenUtils.dpToPx(context.getResources(), radiusMin);
        radiusMax = ScreenUtils.dpToPx(context.getResources(), radiusMax);
        speedMin = ScreenUtils.dpToPx(context.getResources(), speedMin);
        speedMax = ScreenUtils.dpToPx(context.getResources(), speedMax);
        travelMin = ScreenUtils.dpToPx(context.getResources(), travelMin);
        travelMax = ScreenUtils.dpToPx(context.getResources(), travelMax);
    }

    @Override
    protected final Canvas drawContent(Canvas canvas, long time) {
        return this.timeline.draw(canvas, time);
    }

    @Override
    protected final void updateBounds() {
        // All corner values stay 0, unlike the other effects, which use the size of their content.
        float[] points = new float[8];
        this.baseCorners = new float[8];
        this.corners = new float[8];
        System.arraycopy(points, 0, this.baseCorners, 0, points.length);
        System.arraycopy(points, 0, this.corners, 0, points.length);
    }

    public final void reset() {
        this.timeline.bursts.clear();
        for (PathTrack pathTrack : this.timeline.paths) {
            pathTrack.progress = 0.0f;
        }
        this.timeline.startTime = 0;
    }
}

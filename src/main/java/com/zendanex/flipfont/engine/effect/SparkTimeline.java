/*
 * Runs the sparkle effect over time. Each frame, progress is elapsed time over duration. While
 * progress is below 1, every glyph path is walked, and a burst of 12 to 23 sparks is added at the
 * tip whenever the traced length passes the next spacing step. Bursts are kept and all of them are
 * redrawn every frame, so earlier sparks keep growing toward their maximum radius. reset clears
 * the bursts, the per-path progress and the start time.
 */
package com.zendanex.flipfont.engine.effect;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class SparkTimeline {
    List<SparkBurst> bursts;
    int duration;
    final SparkleEffect effect;
    List<PathTrack> paths;
    float spacing;
    long startTime;

    public SparkTimeline(SparkleEffect sparkleEffect, List<PathTrack> paths, int duration, float spacing) {
        this.effect = sparkleEffect;
        this.paths = paths;
        this.duration = duration;
        this.spacing = spacing;
        this.bursts = new ArrayList();
    }

    private Canvas drawBursts(Canvas canvas) {
        for (SparkBurst sparkBurst : this.bursts) {
            Iterator<Spark> it = sparkBurst.sparks.iterator();
            while (it.hasNext()) {
                it.next().draw(canvas);
            }
        }
        return canvas;
    }

    private void reset() {
        this.bursts.clear();
        for (PathTrack pathTrack : this.paths) {
            pathTrack.progress = 0.0f;
        }
        this.startTime = 0;
    }

    public final Canvas draw(Canvas canvas, long time) {
        if (this.startTime == 0) {
            this.startTime = time;
        }
        float progress = ((float) (time - this.startTime)) / this.duration;
        if (progress < 1.0f) {
            // Emit a new burst each time the drawn length passes the next spacing step.
            for (PathTrack pathTrack : this.paths) {
                Path path = pathTrack.path;
                PathMeasure pathMeasure = new PathMeasure(path, false);
                // The tip sits at progress times the path length; for example, 0.25 of a 400-long
                // path is 100.
                float length = pathMeasure.getLength() * progress;
                // At most one burst per path is added each frame. With spacing 35 and a jump from
                // 0 to 100 in one frame, progress moves only to 35, and later frames catch up one
                // step at a time. The burst is placed at the current tip, not at the spacing mark.
                if (pathTrack.progress + this.spacing < length) {
                    pathTrack.progress += this.spacing;
                    float[] position = new float[2];
                    pathMeasure.getPosTan(length, position, new float[2]);
                    Point point = new Point((int) position[0], (int) position[1]);
                    int sparkCount = SparkleEffect.randomInt(12, 24);
                    this.bursts.add(new SparkBurst(this.effect, point, sparkCount));
                }
            }
        } else if (progress > 1.5f && this.effect.callback != null) {
            Callback callback = this.effect.callback;
        }
        return drawBursts(canvas);
    }
}

/*
 * Builds a ring of count sparks at one point. Each spark gets its own copy of the effect paint in
 * a random color, a random speed and a random maximum radius from the effect's ranges, and an
 * equal slice of the circle. Both draw methods draw every spark in turn.
 */
package com.zendanex.flipfont.engine.effect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

final class SparkBurst {
    List<Spark> sparks;
    final SparkleEffect effect;

    public SparkBurst(SparkleEffect sparkleEffect, Point point, int count) {
        this.effect = sparkleEffect;
        // Example: count 12 gives 30-degree slices starting at 0, 30, 60 and so on. Integer
        // division can leave part of the circle uncovered when 360 does not divide evenly, and a
        // count of 0 would throw.
        int step = 360 / count;
        this.sparks = new ArrayList();
        for (int i = 0; i < count; i++) {
            Paint paint = new Paint(sparkleEffect.paint);
            // randomInt excludes its upper bound, so alpha runs from 150 to 199.
            paint.setARGB(SparkleEffect.randomInt(150, 200), SparkleEffect.randomInt(253, 255), SparkleEffect.randomInt(51, 83), SparkleEffect.randomInt(102, 148));
            float speed = SparkleEffect.randomFloat(SparkleEffect.speedMin, SparkleEffect.speedMax);
            float radius = SparkleEffect.randomFloat(SparkleEffect.radiusMin, SparkleEffect.radiusMax);
            int strokeCount = SparkleEffect.randomInt(1, 1);
            SparkleEffect.randomInt(5, 5);
            this.sparks.add(new Spark(sparkleEffect, point, paint, i * step, step, speed, radius, strokeCount));
        }
    }

    private Canvas draw(Canvas canvas) {
        for (Spark spark : this.sparks) {
            spark.draw(canvas);
        }
        return canvas;
    }

    private Canvas drawSparks(Canvas canvas) {
        for (Spark spark : this.sparks) {
            spark.draw(canvas);
        }
        return canvas;
    }
}

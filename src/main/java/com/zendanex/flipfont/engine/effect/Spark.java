/*
 * One petal-shaped spark of a burst, growing outward from a fixed center. Each draw first enlarges
 * radius by speed, then draws strokeCount closed cubic curves. Each curve leaves the center and
 * returns to it, with control points at radius along angle and along angle plus sweep. The term
 * i*2 shifts the second control point by two degrees per stroke: added in the x term, subtracted
 * in the y term.
 */
package com.zendanex.flipfont.engine.effect;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.zendanex.flipfont.util.ScreenUtils;

final class Spark {
    int strokeCount;
    Point center;
    Paint paint;
    final SparkleEffect effect;
    float maxRadius;
    float radius;
    float angle;
    float sweep;
    float speed;

    Spark(SparkleEffect sparkleEffect, Point point, Paint paint, float angle, float sweep, float speed, float maxRadius, int strokeCount) {
        this.effect = sparkleEffect;
        this.center = point;
        this.paint = paint;
        this.angle = angle;
        this.sweep = sweep;
        this.speed = speed;
        this.maxRadius = maxRadius;
        this.strokeCount = strokeCount;
        sparkleEffect.paint.setMaskFilter(new BlurMaskFilter(ScreenUtils.dpToPx(sparkleEffect.context.getResources(), 10.0f), BlurMaskFilter.Blur.SOLID));
        this.radius = 0.0f;
    }

    /**
     * Draws only stroke i, using the same geometry as the loop in draw.
     */
    private Canvas drawStroke(Canvas canvas, int i) {
        Path path = new Path();
        path.moveTo(this.center.x, this.center.y);
        Point point = new Point((int) (((float) this.center.x) - (Math.cos(Math.toRadians(this.angle)) * this.radius)), (int) (((float) this.center.y) - (this.radius * Math.sin(Math.toRadians(this.angle)))));
        Point point2 = new Point((int) (((float) this.center.x) - (this.radius * Math.cos(Math.toRadians((this.angle + this.sweep) + (i * 2))))), (int) (((float) this.center.y) - (this.radius * Math.sin(Math.toRadians((this.angle + this.sweep) - (i * 2))))));
        path.cubicTo(point.x, point.y, point2.x, point2.y, this.center.x, this.center.y);
        canvas.drawPath(path, this.paint);
        return canvas;
    }

    public final Canvas draw(Canvas canvas) {
        // Grow the spark until it reaches its maximum radius.
        if (this.radius <= this.maxRadius) {
            // Growth happens per call rather than per unit of time, so the frame rate sets the
            // speed. The check runs before the add, so with speed 2.5 and maxRadius 60 the radius
            // stops at 62.5.
            this.radius += this.speed;
        }
        for (int i = 0; i < this.strokeCount; i++) {
            Path path = new Path();
            path.moveTo(this.center.x, this.center.y);
            // Subtracting cos and sin puts the point on the side of the center opposite the angle.
            // Example: angle 0, radius 10 and center (100,100) give (90,100).
            Point point = new Point((int) (((float) this.center.x) - (Math.cos(Math.toRadians(this.angle)) * this.radius)), (int) (((float) this.center.y) - (this.radius * Math.sin(Math.toRadians(this.angle)))));
            Point point2 = new Point((int) (((float) this.center.x) - (this.radius * Math.cos(Math.toRadians((this.angle + this.sweep) + (i * 2))))), (int) (((float) this.center.y) - (this.radius * Math.sin(Math.toRadians((this.angle + this.sweep) - (i * 2))))));
            path.cubicTo(point.x, point.y, point2.x, point2.y, this.center.x, this.center.y);
            canvas.drawPath(path, this.paint);
        }
        return canvas;
    }
}

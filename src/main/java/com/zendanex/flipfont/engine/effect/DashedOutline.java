package com.zendanex.flipfont.engine.effect;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Class of a dashed outline
 */
final class DashedOutline {

    final SequentialDashEffect effect;

    Path path;

    Paint paint;

    float length;

    int duration;

    public DashedOutline(SequentialDashEffect effect, Path path, Paint paint, float length) {
        this.effect = effect;
        duration = 1000;
        this.path = path;
        this.paint = paint;
        this.length = length;
        // The pattern is a zero-length "on" interval and an "off" interval of the path's length,
        // so it repeats once per path length, starting at phase 0.
        float intervals[] = new float[]{
                0F, length
        };
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0F);
        // The effect is set on the Paint object that was passed in, so the caller's paint is
        // changed too.
        this.paint.setPathEffect(dashPathEffect);

    }

}

package com.zendanex.flipfont.engine.effect;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Class of a dashed outline
 */
final class DashedOutline {

    final SequentialDashEffect view;

    Path path;

    Paint paint;

    float dashGap;

    int dashLimit;

    public DashedOutline(SequentialDashEffect view, Path path, Paint paint, float dashGap) {
        this.view = view;
        dashLimit = 1000;
        this.path = path;
        this.paint = paint;
        this.dashGap = dashGap;
        // The pattern is a zero-length "on" interval and a dashGap "off" interval, so it repeats
        // every dashGap pixels along the path, starting at phase 0.
        float intervals[] = new float[]{
                0F, dashGap
        };
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0F);
        // The effect is set on the Paint object that was passed in, so the caller's paint is
        // changed too.
        this.paint.setPathEffect(dashPathEffect);

    }

}

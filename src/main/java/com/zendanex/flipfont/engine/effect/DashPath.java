/*
 * Pairs one glyph path with its own paint, on which DashedStrokeEffect grows a visible dash frame
 * by frame. The two length methods measure the path either as stored or after mapping it through a
 * matrix.
 */
package com.zendanex.flipfont.engine.effect;

import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

final class DashPath {
    final DashedStrokeEffect effect;
    Paint paint;
    Path path;

    public DashPath(DashedStrokeEffect dashedStrokeEffect, Path path, Paint paint) {
        this.effect = dashedStrokeEffect;
        this.path = path;
        this.paint = paint;
        // Start fully hidden: an empty dash followed by a huge gap.
        this.paint.setPathEffect(new DashPathEffect(new float[]{0.0f, Integer.MAX_VALUE}, 0.0f));
    }

    public final float getLength() {
        return new PathMeasure(this.path, false).getLength();
    }

    public final float getTransformedLength(Matrix matrix) {
        Path transformed = new Path();
        // The path is mapped into a new Path, so the stored path keeps its own coordinates.
        this.path.transform(matrix, transformed);
        return new PathMeasure(transformed, false).getLength();
    }
}

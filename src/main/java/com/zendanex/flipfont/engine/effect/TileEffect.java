/*
 * Scatters a random number of copies of one bitmap and moves them down a fixed step on each frame.
 * The constructor picks the count, and updateMatrices with time 0 builds one matrix per tile with
 * a random offset and scale. Each later drawOverlays call with a positive time shifts every matrix
 * by stepY, then draws the tiles. When outlines are on, each tile's corners are recomputed after
 * every update and drawn as four lines.
 */
package com.zendanex.flipfont.engine.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class TileEffect extends Sticker {
    private Bitmap bitmap;
    private int count;
    private boolean tileOutlinesVisible;
    private List<Matrix> matrices = new ArrayList();
    private TileParams params;
    private List<float[]> tileCorners = new ArrayList();

    private TileEffect(TileParams tileParams) {
        super(tileParams.kind);
        Random random = new Random(System.currentTimeMillis());
        this.params = tileParams;
        this.bitmap = tileParams.bitmap;
        // Example: countRange 5 and minCount 3 give 3 to 7 tiles.
        this.count = (Math.abs(random.nextInt()) % this.params.countRange) + this.params.minCount;
        updateMatrices(0);
    }

    @Override
    public final int getKind() {
        return kind;
    }

    @Override
    protected final Canvas drawContent(Canvas canvas, long time) {
        for (Matrix matrix : this.matrices) {
            canvas.drawBitmap(this.bitmap, matrix, null);
        }
        return canvas;
    }

    @Override
    protected final void updateBounds() {
    }

    @Override
    public final Canvas drawOverlays(Canvas canvas, long time) {
        updateMatrices(time);
        if (this.tileOutlinesVisible) {
            // Outline every tile.
            Paint paint = new Paint();
            paint.setColor(Color.BLUE);
            for (float[] points : this.tileCorners) {
                canvas.drawLine(points[0], points[1], points[2], points[3], paint);
                canvas.drawLine(points[2], points[3], points[4], points[5], paint);
                canvas.drawLine(points[4], points[5], points[6], points[7], paint);
                canvas.drawLine(points[6], points[7], points[0], points[1], paint);
            }
        }
        // The tiles are drawn after the outlines, so they cover the outlines where the two
        // overlap.
        return drawContent(canvas, time);
    }

    private void updateMatrices(long time) {
        // A time of 0 builds the tiles, and any positive time moves them. Movement happens per
        // call, so stepY 4 over 60 frames moves the tiles 240 units.
        if (time > 0) {
            for (Matrix matrix : this.matrices) {
                matrix.postTranslate(0.0f, this.params.stepY);
            }
        } else {
            Random random = new Random(System.currentTimeMillis());
            for (int i = 0; i < this.count; i++) {
                Matrix matrix = new Matrix();
                // The result of % keeps the sign of nextInt, so the offset lies strictly between
                // -xRange and xRange around params.x. A range of 0 skips the call, which avoids
                // dividing by zero.
                matrix.postTranslate(this.params.x + (this.params.xRange == 0 ? 0 : random.nextInt() % this.params.xRange), this.params.y + (this.params.yRange == 0 ? 0 : random.nextInt() % this.params.yRange));
                float scale = (random.nextFloat() * this.params.scaleRange) + this.params.minScale;
                // The scale is applied after the translation, so it also scales the offset: a tile
                // translated to 100 and scaled by 0.5 lands at 50.
                matrix.postScale(scale, scale);
                this.matrices.add(matrix);
            }
        }
        if (this.tileOutlinesVisible) {
            updateCorners();
        }
    }

    private void updateCorners() {
        this.tileCorners.clear();
        int width = this.bitmap.getWidth();
        int height = this.bitmap.getHeight();
        float[] points = new float[]{0.0f, 0.0f, width, 0.0f, width, height, 0.0f, height};
        for (Matrix matrix : this.matrices) {
            float[] mapped = new float[8];
            System.arraycopy(points, 0, mapped, 0, points.length);
            // mapPoints overwrites the copy, so the corner template stays the unmapped rectangle.
            matrix.mapPoints(mapped);
            this.tileCorners.add(mapped);
        }
    }
}

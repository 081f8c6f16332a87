/*
 * A plain mutable holder with no checks of its own. Filling it within the ranges described above,
 * including a positive countRange, is left to whoever builds it.
 */
package com.zendanex.flipfont.engine.effect;

import android.graphics.Bitmap;

/**
 * What a TileEffect scatters: the bitmap, how many copies (minCount up to minCount + countRange -
 * 1; countRange above 0), where (x, y, give or take xRange, yRange), how large (minScale up to
 * minScale + scaleRange) and how far each copy falls per draw (stepY).
 */
public final class TileParams {
    public int kind;
    public Bitmap bitmap;
    public int minCount;
    public int countRange;
    public int x;
    public int y;
    public int xRange;
    public int yRange;
    public float minScale;
    public float scaleRange;
    public int stepY;
}

/*
 * A single-constant enum that cropBitmap takes as its mode argument.
 */
package com.zendanex.flipfont.util;

/**
 * How BitmapUtils.cropBitmap treats an area that reaches outside the source bitmap. Radom (sic, as
 * callers spell it), the only mode, clips the area to the bitmap.
 */
public enum FillMode {
    Radom
}

package com.zendanex.flipfont.util;

/**
 * How BitmapUtils.cropBitmap fills the part of the area that lies outside the source bitmap.
 * Radom (sic, as callers spell it) fills it with pixels taken at random from the source.
 */
public enum FillMode {
    Radom
}

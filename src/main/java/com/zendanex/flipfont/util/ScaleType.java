/*
 * Lists the scaling modes an image can be drawn with.
 */
package com.zendanex.flipfont.util;

public enum ScaleType {
	ORIGIN/* 原大小 */, FIT_XY/* 图像拉伸 */, CENTER_INSIDE, CENTER_CROP
}

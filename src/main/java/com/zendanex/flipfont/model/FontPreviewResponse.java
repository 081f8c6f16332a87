package com.zendanex.flipfont.model;

/**
 * One entry of a font-preview list answer ("ads"); no field of it is read.
 */
public class FontPreviewResponse {
}

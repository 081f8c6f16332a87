package com.zendanex.flipfont.util;

/**
 * Define tracker type.
 */
public enum TrackerType {
    /**
     * Reordering these constants changes their ordinal values.
     */
    APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER
}

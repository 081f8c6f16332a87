/*
 * Picks the share of spare frame height that fitMatrix places above the content.
 */
package com.zendanex.flipfont.util;

public enum OffsetMode {
    DEFAULT, CENTER, CENTER_TOP_3, CENTER_TOP_2_3, CENTER_TOP_4_5, CENTER_TOP_6
}

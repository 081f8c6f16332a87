/*
 * Names fifteen card transition effects as plain constants without fields or methods.
 */
package com.zendanex.flipfont.constant;

public enum CardTransitionEffect {
    STANDARD,
    GROW,
    CARDS,
    CURL,
    WAVE,
    FLIP,
    FLY,
    REVERSE_FLY,
    HELIX,
    FAN,
    TILT,
    ZIPPER,
    FADE,
    TWIRL,
    SLIDE_IN,
    ;
}

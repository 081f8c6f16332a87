/*
 * Immutable pair set once in the constructor. iconRes is kept exactly as given.
 */
package com.zendanex.flipfont.model;

/**
 * One slide-menu row: its label and icon.
 */
public class SlideMenu {

    private final String function;
    private final int iconRes;

    public SlideMenu(String function, int iconRes) {
        this.function = function;
        this.iconRes = iconRes;
    }

    public String getFunction() {
        return function;
    }

    public int getIconRes() {
        return iconRes;
    }
}

/*
 * Reads the screen size in pixels from the context's display metrics, which follow the current
 * orientation. Converts density-independent pixels to pixels with TypedValue.
 */
package com.zendanex.flipfont.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public final class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float dpToPx(Resources resources, float dp) {
        // The value is multiplied by the display density, so 10 dp on a 2.0-density screen gives
        // 20.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static float dipToPx(Resources resources, float dp) {
        return dpToPx(resources, dp);
    }

    /**
     * Side padding of a screen's centred title: the width of two 48 dp title-bar icons, so a long
     * title stops short of the icons at either end.
     */
    public static int getTitlePadding(Resources resources) {
        // The cast truncates toward zero: 96 dp at density 1.5 gives 144.
        return (int) dpToPx(resources, 96);
    }
}

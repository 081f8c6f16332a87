/*
 * Orders stickers by getKind ascending, so lower kinds sort first and are drawn beneath higher
 * ones; equal kinds compare as 0.
 */
package com.zendanex.flipfont.engine.view;

import com.zendanex.flipfont.engine.effect.Sticker;

import java.util.Comparator;

/**
 * 顺序类
 *
 */
final class ZOrderComparator implements Comparator {


    @Override
    public final int compare(Object object1, Object object2) {
        return compareDepth((Sticker) object1, (Sticker) object2);
    }

    private static int compareDepth(Sticker sprite1, Sticker sprite2) {
        int depth1 = sprite1.getKind();
        int depth2 = sprite2.getKind();

        if (depth1 > depth2) {
            return 1;
        } else if (depth1 < depth2) {
            return -1;
        } else {
            return 0;
        }
    }
}

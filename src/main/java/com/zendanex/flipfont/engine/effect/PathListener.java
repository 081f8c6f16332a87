/*
 * Callback told each time a path text sprite receives a touch outside edit mode.
 */
package com.zendanex.flipfont.engine.effect;

/**
 * 手写字体监听器
 *
 */
public interface PathListener {

    void onTouched(PathTextSprite pathTextSprite);
}

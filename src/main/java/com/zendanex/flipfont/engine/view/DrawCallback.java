/*
 * Pair of hooks for frame updates and finished frames, held by the drawing view.
 */
package com.zendanex.flipfont.engine.view;

/**
 * 画布绘制回调
 *
 */
public interface DrawCallback {
    void onFrameUpdate();
    void onFrameDrawn();
}

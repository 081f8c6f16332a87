/*
 * Single-method hook that DashedStrokeEffect calls once, after its fade-in time has passed.
 */
package com.zendanex.flipfont.engine.effect;

public interface EndListener {
    void onEnd();
}

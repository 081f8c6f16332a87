/*
 * Single-method hook that SequentialDashEffect calls once, after its last segment has been traced.
 */
package com.zendanex.flipfont.engine.effect;

public interface CompletionListener {
    void onComplete();
}

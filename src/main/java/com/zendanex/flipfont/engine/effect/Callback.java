/*
 * Single-method hook with no arguments and no result; SparkleEffect keeps one in its callback
 * field.
 */
package com.zendanex.flipfont.engine.effect;

public interface Callback {
    void onFinish();
}

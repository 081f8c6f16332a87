package com.zendanex.flipfont.engine.effect;

import android.graphics.Path;

/**
 * One glyph path together with the length along it already passed by emitted bursts.
 */
final class PathTrack {
    final SparkleEffect effect;
    Path path;
    float progress;

    public PathTrack(SparkleEffect sparkleEffect, Path path) {
        this.effect = sparkleEffect;
        this.path = path;
    }
}

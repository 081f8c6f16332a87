package com.zendanex.flipfont.engine.effect;

import android.graphics.Path;

/**
 * One glyph path together with the length along it already passed by emitted bursts, or one
 * handwritten stroke of a PathTextSprite together with its bounds.
 */
final class PathTrack {
    final Sticker owner;
    Path path;
    float progress;
    float maxX, maxY, minX, minY;

    public PathTrack(SparkleEffect sparkleEffect, Path path) {
        this.owner = sparkleEffect;
        this.path = path;
    }

    PathTrack(PathTextSprite sprite, Path path, float maxX, float maxY, float minX, float minY) {
        this.owner = sprite;
        this.path = path;
        this.maxX = maxX;
        this.maxY = maxY;
        this.minX = minX;
        this.minY = minY;
    }
}

/*
 * Callbacks for a short tap that hits or misses a sticker's handle.
 */
package com.zendanex.flipfont.engine.effect;

public interface StickerListener {

    void onStickerTap(TouchSticker sticker);

    void onStickerTapMiss(TouchSticker sticker);
}

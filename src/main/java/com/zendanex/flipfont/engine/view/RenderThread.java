/*
 * Render loop that redraws the view's stickers onto the surface about every frameDelay
 * milliseconds until the view's stopped flag is set. Each pass locks the surface canvas, paints it
 * black, lets each sticker draw its overlays under the view's lock, adds debug text in debug mode,
 * posts the canvas, and sleeps off the rest of the frame.
 */
package com.zendanex.flipfont.engine.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.zendanex.flipfont.config.AppConstants;
import com.zendanex.flipfont.engine.effect.Sticker;
import com.zendanex.flipfont.util.AdUtils;
import com.zendanex.flipfont.util.BitmapUtils;
import com.zendanex.flipfont.util.StringUtils;

/**
 * 渲染线程
 *
 */
final class RenderThread implements Runnable {
    final DrawView view;
    private long frameEnd;
    private long frameStart;
    private int fps;
    private long sleepMillis;

    RenderThread(DrawView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        Bitmap buffer = null;

        while (!view.stopped) {
            Canvas canvas;
            frameStart = System.currentTimeMillis();
            // lockCanvas can return null when the surface is not ready; drawing is then skipped,
            // but the loop still sleeps and tries again.
            canvas = view.holder.lockCanvas();

            if (view.callback != null && canvas != null && buffer == null) {
                buffer = BitmapUtils.createBitmap(canvas.getWidth(), canvas.getHeight(), Color.BLACK);
                canvas.drawBitmap(buffer, 0, 0, view.paint);
            }

            if (canvas != null) {
                canvas.drawColor(Color.BLACK);
                synchronized (view.lock) {
                    for (Sticker s : view.sprites) {
                        canvas = s.drawOverlays(canvas, System.currentTimeMillis());
                    }
                }

                if (AdUtils.isDebugMode(view.getContext())) {
                    synchronized (this) {
                        canvas.drawText(StringUtils.concat("FPS:", fps), 20, 20, view.paint);
                        canvas.drawText(StringUtils.concat("Sprites:", view.sprites.size()), 20, 60, view.paint);
                        canvas.drawText(StringUtils.concat("Memory:", Runtime.getRuntime().totalMemory() / AppConstants.ONE_MEGABYTE, "MB"), 20, 100, view.paint);
                    }
                }

                if (view.callback != null && canvas != null) {
                    DrawCallback drawCallback = view.callback;
                    System.currentTimeMillis();
                }
                view.holder.unlockCanvasAndPost(canvas);
            }

            frameEnd = System.currentTimeMillis();
            // The rate counts this frame's work plus the previous sleep. Example: 13 ms of work
            // after a 20 ms sleep gives 1000 / 33 = 30 fps; a delta of zero or less falls back to
            // frameDelay so the division never uses zero.
            long frameDelta = frameEnd - frameStart + sleepMillis;
            if (frameDelta <= 0) {
                frameDelta = view.frameDelay;
            }
            fps = (int) (1000 / frameDelta);
            try {
                // Sleeps whatever is left of the frame budget; a frame longer than frameDelay
                // sleeps 0, and the next frame starts at once.
                sleepMillis = (frameStart + view.frameDelay) - frameEnd;
                sleepMillis = sleepMillis > 0 ? sleepMillis : 0;
                Thread.sleep(sleepMillis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (view.callback != null) {
            DrawCallback drawCallback = view.callback;
        }
    }
}

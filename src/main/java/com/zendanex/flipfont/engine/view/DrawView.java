/*
 * A surface view that keeps a list of stickers sorted by kind and guarded by lock, draws them on a
 * background render thread, and routes touches to them. The render thread is started from
 * surfaceChanged and runs until surfaceDestroyed sets stopped. surfaceCreated must run first,
 * since it sets the frame delay and creates the pointer map that touch routing needs. Each finger
 * is bound at its down event to the topmost sticker under it. drawFrame and snapshot render the
 * same list into new bitmaps.
 */
package com.zendanex.flipfont.engine.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zendanex.flipfont.engine.effect.PathTextSprite;
import com.zendanex.flipfont.engine.effect.SequentialDashEffect;
import com.zendanex.flipfont.engine.effect.SparkleEffect;
import com.zendanex.flipfont.engine.effect.Sticker;
import com.zendanex.flipfont.engine.effect.TouchSticker;
import com.zendanex.flipfont.util.BitmapUtils;
import com.zendanex.flipfont.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 主体画布
 *
 */
public class DrawView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = DrawView.class.getSimpleName();

    /**
     * Monitor shared with the render thread, held while the list is changed and while it is drawn.
     */
    final Object lock = new Object();
    Paint paint;
    SurfaceHolder holder;
    /**
     * Kept in ascending kind order, so later entries are drawn over earlier ones and win hit
     * tests.
     */
    List<Sticker> sprites;
    DrawCallback callback;
    /**
     * Set by surfaceDestroyed and read by the render loop, which exits when it sees true.
     */
    boolean stopped;
    private Thread renderThread;
    /**
     * Target milliseconds per frame; the 33 set in surfaceCreated gives about 30 frames per
     * second.
     */
    int frameDelay;
    /**
     * Sticker bound to each pointer id at its down event; null until the surface is created, so
     * onTouchEvent does nothing with touches before then.
     */
    private SparseArray<TouchSticker> pointerTargets;


    private DrawView(Context context) {
        super(context);
        init();
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Walks from the top of the z-order down, so where stickers overlap the one drawn last is
     * chosen; a hit on the resize handle counts as well as one on the body. Returns null over
     * empty space.
     */
    private TouchSticker findSpriteAt(PointF point) {
        for (int index = sprites.size() - 1; index >= 0; index--) {
            if (sprites.get(index) instanceof TouchSticker) {
                TouchSticker sprite = (TouchSticker) sprites.get(index);
                if (sprite.containsHandlePoint(point) || sprite.containsPoint(point)) {
                    return sprite;
                }
            }
        }
        return null;
    }

    private void setCallback(DrawCallback callback) {
        this.callback = callback;
    }

    private void setAllEnabled(boolean dark) {
        synchronized (lock) {
            for (Sticker s : sprites) {
                s.setDark(dark);
            }
        }
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        holder = getHolder();
        holder.addCallback(this);
        setFocusableInTouchMode(true);
        sprites = new ArrayList<Sticker>();
    }

    private void stopRendering() {
        stopped = true;
    }

    /**
     * The list is sorted after every add, so the returned index is the current position in z-order
     * and can shift when later stickers are added. Collections.sort is stable, so among equal
     * kinds the newest sits last and is hit first.
     */
    public final int addSprite(Sticker sprite) {
        synchronized (lock) {
            sprites.add(sprite);
            Collections.sort(sprites, new ZOrderComparator());
            return sprites.indexOf(sprite);
        }
    }

    public final int indexOfSprite(PathTextSprite sprite) {
        return sprites.indexOf(sprite);
    }

    /**
     * Renders all stickers onto black at the current time; returns null if the bitmap could not be
     * created.
     */
    public final Bitmap snapshot() {
        Bitmap output = BitmapUtils.createBitmap(getWidth(), getHeight(), Color.BLACK);
        if (output != null) {
            Canvas cv = new Canvas(output);
            synchronized (lock) {
                for (Sticker s : sprites) {
                    cv = s.render(cv, System.currentTimeMillis());
                }
            }
        }
        return output;
    }

    /**
     * Like snapshot but on transparent pixels and at a timestamp the caller gives, so a frame can
     * be rendered for any point in time.
     */
    public final Bitmap drawFrame(long timestamp) {
        Bitmap output = BitmapUtils.createBitmap(getWidth(), getHeight(), Color.TRANSPARENT);
        if (output != null) {
            Canvas cv = new Canvas(output);
            synchronized (lock) {
                for (Sticker s : sprites) {
                    cv = s.render(cv, timestamp);
                }
            }
        }
        return output;
    }

    /**
     * Resets sparkle effects and restarts dash effects with the new duration; other stickers are
     * untouched.
     */
    public final void setDuration(int duration) {
        synchronized (lock) {
            for (Sticker s : sprites) {
                if (s instanceof SparkleEffect) {
                    ((SparkleEffect) s).reset();
                }
                if (s instanceof SequentialDashEffect) {
                    ((SequentialDashEffect) s).restart(duration);
                }
            }
        }
    }

    public final void setSpriteEnabled(boolean enable, int index) {
        synchronized (lock) {
            Sticker sprite = getSprite(index);
            if (sprite != null) {
                sprite.setDark(enable);
            }
        }
    }

    /**
     * Null for an index outside the list, such as the -1 left after the current text was removed.
     */
    public final Sticker getSprite(int index) {
        if (index >= 0 && index < sprites.size()) {
            return sprites.get(index);
        } else {
            return null;
        }
    }

    public final void removeSprite(Sticker sprite) {
        synchronized (lock) {
            sprites.remove(sprite);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pointerTargets != null) {
            // Targets are keyed by pointer id, which stays with its finger when another one lifts.
            int id = event.getPointerId(event.getActionIndex());
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The first finger picks its target; a null entry means it landed on nothing,
                    // and its later events are dropped.
                    pointerTargets.put(id,
                            findSpriteAt(new PointF(event.getX(), event.getY())));
                    if (pointerTargets.get(id) != null) {
                        pointerTargets.get(id).onTouchEvent(event);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    pointerTargets.put(id, findSpriteAt(new PointF(event.getX(event.getActionIndex()),
                            event.getY(event.getActionIndex()))));
                    // Pointer 0's target is also sent the new finger's down, so a sticker held by
                    // the first finger can start a two-finger gesture even if the new finger lands
                    // elsewhere.
                    if (pointerTargets.get(0) != null) {
                        pointerTargets.get(0).onTouchEvent(event);
                    }
                    if (pointerTargets.get(id) != null) {
                        pointerTargets.get(id).onTouchEvent(event);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The pointer at the action index and pointer 0 each pass the move to their
                    // sticker; the second call is skipped when both are pointer 0, so the move is
                    // not sent twice.
                    if (pointerTargets.get(id) != null) {
                        pointerTargets.get(id).onTouchEvent(event);
                    }
                    if (id != 0) {
                        if (pointerTargets.get(0) != null) {
                            pointerTargets.get(0).onTouchEvent(event);
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Every finger's target sees the lift, so the one whose finger stays down
                    // carries on from that finger.
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        if (pointerTargets.get(event.getPointerId(i)) != null) {
                            pointerTargets.get(event.getPointerId(i)).onTouchEvent(event);
                        }
                    }
                    // Only the lifted pointer's binding is dropped; the fingers still down stay
                    // bound.
                    pointerTargets.remove(id);
                    break;
                case MotionEvent.ACTION_UP:
                    if (pointerTargets.get(id) != null) {
                        pointerTargets.get(id).onTouchEvent(event);
                    }
                    // The last finger lifting ends the gesture and frees its binding.
                    pointerTargets.remove(id);
                    break;
            }
        }
        // Always consumes the event so the later events of the gesture keep arriving here.
        return true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Logger.logError(TAG, "surfaceChanged,width:", width, ",height:", height);
        // A render thread is started only when none is running, so a change of size or format
        // keeps the one that draws. The thread runs until stopped becomes true.
        if (renderThread == null || !renderThread.isAlive()) {
            renderThread = new Thread(new RenderThread(this));
            renderThread.start();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.logError(TAG, "surfaceCreated");
        frameDelay = 33;
        // A fresh map per surface drops any bindings left from before the surface was lost.
        pointerTargets = new SparseArray<TouchSticker>();
        // Cleared so the thread started by the following surfaceChanged keeps running.
        stopped = false;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.logError(TAG, "surfaceDestroyed");
        // The render loop sees this at its next check and exits; the thread is not joined here.
        stopped = true;
    }
}

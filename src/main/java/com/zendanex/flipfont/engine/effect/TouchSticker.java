/*
 * Turns a stream of MotionEvents into moves, pinch scales and rotations of the sticker, and
 * reports short, still taps to a listener. One finger drags once it passes a small slop. With two
 * fingers, each move shifts the sticker by the change in their midpoint, scales it by the change
 * in their distance and rotates it by the change in their angle. The pivot is the midpoint
 * recorded when the second finger landed. State in touchPoint, the spans and prevAngle carries
 * from event to event, so events must arrive in order, starting with ACTION_DOWN. Subclasses
 * supply computeScale and the box that the contains methods test.
 */
package com.zendanex.flipfont.engine.effect;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract class of a touch sticker.
 */
public abstract class TouchSticker extends Sticker {

    /**
     * Longest press, in milliseconds, that still counts as a tap.
     */
    private static int TAP_TIMEOUT_MS = 200;

    /**
     * Gets every transform the sticker matrix gets but is reset on each ACTION_DOWN, so it holds
     * only the current gesture's transforms.
     */
    protected Matrix touchMatrix = new Matrix();

    protected int paddingLeft;
    protected int paddingTop;
    protected int paddingRight;
    protected int paddingBottom;

    /**
     * Last reference position: the down point, the last applied drag position, or the two-finger
     * midpoint.
     */
    private PointF touchPoint = new PointF();

    /**
     * Minimum drag distance, in pixels, before a one-finger move is applied.
     */
    private int touchSlop = 2;

    private long downTime;

    private float spanX;

    private float spanY;

    /**
     * Finger angle in degrees, 0 to 360, from the last two-finger event; rotation applies only the
     * change from this value.
     */
    private double prevAngle;

    /**
     * Set by any applied drag or by a second finger landing; once set, ACTION_UP does not count a
     * tap.
     */
    private boolean moved;

    private StickerListener listener;


    /**
     * Constructor with kind.
     * @param kind Kind of this sticker.
     */
    public TouchSticker(int kind) {
        super(kind);
    }

    @Override
    protected final void applyTransform(float x, float y, float scale, float ang, PointF center) {
        // Both matrices get the same translate, scale and rotate in the same order, so they differ
        // only by what was applied before touchMatrix was last reset.
        super.applyTransform(x, y, scale, ang, center);
        touchMatrix.postTranslate(x, y);
        touchMatrix.postScale(scale, scale, center.x, center.y);
        touchMatrix.postRotate(ang, center.x, center.y);
    }

    protected abstract float computeScale(double delta);

    /**
     * asin gives only -90 to 90 degrees, so this maps the angle from pointer 0 (passed as centerX,
     * centerY) to pointer 1 onto 0 to 360. With pointer 1 to the left, 30 becomes 150 and -30
     * becomes 210. With pointer 1 to the right and above, where the angle is negative, -30 becomes
     * 330. To the right and below, the angle stays between 0 and 90.
     */
    private static double adjustAngle(double degrees, float centerX, float centerY, float xA, float yA) {
        if (xA < centerX) {
            degrees = 180.0 - degrees;
        } else if (yA < centerY) {
            degrees = 360.0 + degrees;
        }

        return degrees;
    }

    /**
     * Handle the touch event
     * @param event MotionEvent
     */
    public void onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {

            // (?#) handle touch down
            case MotionEvent.ACTION_DOWN:

                touchPoint.x = event.getX();
                touchPoint.y = event.getY();

                downTime = System.currentTimeMillis();
                moved = false;
                // Clearing touchMatrix here makes it start fresh for each gesture.
                touchMatrix.reset();
                break;

            // (?#) handle touch up
            case MotionEvent.ACTION_UP:

                long currentTime = System.currentTimeMillis();

                // The tap test uses touchPoint, which is the down position on a tap, and checks
                // it against the handle square, not the whole sticker.
                if ((currentTime - downTime) < TAP_TIMEOUT_MS && !moved && listener != null) {
                    if (containsHandlePoint(touchPoint)) {
                        listener.onStickerTap(this);
                    } else {
                        listener.onStickerTapMiss(this);
                    }
                }

                break;

            // (?#) handle touch moving
            case MotionEvent.ACTION_MOVE:

                switch (event.getPointerCount()) {

                    case 1:

                        // (?#) if is 1 finger touched, should drag
                        float dx = event.getX() - touchPoint.x;
                        float dy = event.getY() - touchPoint.y;
                        // touchPoint moves only with the sticker, so slow sub-slop moves add up
                        // until they pass the slop.
                        if (Math.sqrt(dx * dx + dy * dy) > touchSlop) {
                            applyTransform(dx, dy, 1, 0, center);
                            moved = true;
                            touchPoint.x = event.getX();
                            touchPoint.y = event.getY();
                        }
                        break;

                    case 2:

                        // (?#) if is 2 finger touched, should scale or rotate
                        float currSpanX = Math.abs(event.getX(0) - event.getX(1));
                        float currSpanY = Math.abs(event.getY(0) - event.getY(1));

                        float centerX = (event.getX(0) + event.getX(1)) / 2;
                        float centerY = (event.getY(0) + event.getY(1)) / 2;
                        float drag_dx = centerX - touchPoint.x;
                        float drag_dy = centerY - touchPoint.y;

                        // The sine of the finger angle is the y difference over the distance.
                        // Clamping keeps rounding from pushing it outside the range asin accepts.
                        double sine = (event.getY(1) - event.getY(0)) / Math.sqrt(
                                currSpanX * currSpanX + currSpanY * currSpanY
                        );
                        if (sine > 1) {
                            sine = 1;
                        } else if (sine < -1) {
                            sine = -1;
                        }
                        double angle = Math.asin(sine) / Math.PI * 180;

                        angle = adjustAngle(angle, event.getX(0), event.getY(0), event.getX(1), event.getY(1));

                        // Change in finger distance since the last event, or since the second
                        // finger landed; the subclass turns it into a scale factor.
                        double dr = Math.sqrt(currSpanX * currSpanX + currSpanY * currSpanY) - Math.sqrt(spanX * spanX + spanY * spanY);
                        float scale = computeScale(dr);
                        // Only the change in angle is applied, so a jump across 0, such as 359 to
                        // 1, gives -358, which rotates the same as +2.
                        float dAngle = (float) (angle - prevAngle);

                        // The translate comes first, then the scale and rotate about center, which
                        // stays where the second finger landed and does not follow the midpoint.
                        applyTransform(drag_dx, drag_dy, scale, dAngle, center);
                        touchPoint.x = centerX;
                        touchPoint.y = centerY;
                        spanX = currSpanX;
                        spanY = currSpanY;
                        prevAngle = angle;
                        break;

                    default:
                        break;
                }
                break;

            // (?#) handle double finger down
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the change to exactly two pointers sets up a pinch. A third finger is
                // ignored, and moves with three pointers do nothing.
                if (event.getPointerCount() == 2) {
                    moved = true;
                    center.x = (event.getX(0) + event.getX(1)) / 2;
                    center.y = (event.getY(0) + event.getY(1)) / 2;

                    touchPoint.x = center.x;
                    touchPoint.y = center.y;

                    spanX = Math.abs(event.getX(0) - event.getX(1));
                    spanY = Math.abs(event.getY(0) - event.getY(1));

                    double sine = (event.getY(1) - event.getY(0)) / Math.sqrt(spanX * spanX + spanY * spanY);
                    if (sine > 1) {
                        sine = 1;
                    } else if (sine < -1) {
                        sine = -1;
                    }
                    prevAngle = Math.asin(sine) / Math.PI * 180;
                    prevAngle = adjustAngle(prevAngle, event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:

                // When one of two fingers lifts, touchPoint jumps to the finger that stays, so the
                // next one-finger move drags from there and not from the old midpoint.
                if (event.getPointerCount() == 2) {
                    if (event.getActionIndex() == 1) {
                        touchPoint.x = event.getX(0);
                        touchPoint.y = event.getY(0);
                    }
                    if (event.getActionIndex() == 0) {
                        touchPoint.x = event.getX(1);
                        touchPoint.y = event.getY(1);
                    }
                }

                break;

            default:
                break;
        }
    }

    public final void setListener(StickerListener listener) {
        this.listener = listener;
    }

    public final boolean containsHandlePoint(PointF point) {

        // (?#) handle point is in a rect consisting of four points.

        if (handles == null || handles.length < 3) {
            return false;
        }

        float minX = handles[0];
        float maxX = handles[0];
        float minY = handles[1];
        float maxY = handles[1];
        // Even indices are x values and the next index holds their y, so one pass finds the
        // bounding box of all four points.
        for (int i = 0; i < handles.length; i++) {
            if (i % 2 != 1) {
                minX = Math.min(handles[i], minX);
                maxX = Math.max(handles[i], maxX);
                minY = Math.min(handles[i + 1], minY);
                maxY = Math.max(handles[i + 1], maxY);
            }
        }

        // Points outside that box are rejected without the polygon test.
        if (point.x < minX || point.x > maxX || point.y < minY || point.y > maxY) {
            return false;
        }

        List<PointF> vertices = new ArrayList<>();
        for (int i = 0; i < handles.length; i += 2) {
            vertices.add(new PointF(handles[i], handles[i + 1]));
        }

        boolean contains = false;
        // Even-odd ray test: each edge that spans the point's height and crosses it to the right
        // flips the result. A point inside a square has one such edge, the right one, so the
        // result is true.
        for (int i = 0, j = vertices.size() - 1; i < vertices.size(); j = i++) {
            if (((vertices.get(i).y > point.y) != (vertices.get(j).y > point.y))) {
                float intersectX = (vertices.get(j).x - vertices.get(i).x) * (point.y - vertices.get(i).y)
                        / (vertices.get(j).y - vertices.get(i).y) + vertices.get(i).x;
                if ((point.x < intersectX)) {
                    contains = !contains;
                }
            }
        }


        return contains;
    }

    public final boolean containsPoint(PointF point) {

        // (?#) the point is in a rect consisting of four points.

        if (corners == null || corners.length < 3) {
            return false;
        }

        float minX = corners[0];
        float maxX = corners[0];
        float minY = corners[1];
        float maxY = corners[1];
        for (int i = 0; i < corners.length; i++) {
            if (i % 2 != 1) {
                minX = Math.min(corners[i], minX);
                maxX = Math.max(corners[i], maxX);
                minY = Math.min(corners[i + 1], minY);
                maxY = Math.max(corners[i + 1], maxY);
            }
        }

        if (point.x < minX || point.x > maxX || point.y < minY || point.y > maxY) {
            return false;
        }

        List<PointF> vertices = new ArrayList<>();
        for (int i = 0; i < corners.length; i += 2) {
            vertices.add(new PointF(corners[i], corners[i + 1]));
        }

        // The same even-odd test as for the handle square, run over the sticker's mapped box, so
        // it follows any rotation.
        boolean contains = false;
        for (int i = 0, j = vertices.size() - 1; i < vertices.size(); j = i++) {
            if (((vertices.get(i).y > point.y) != (vertices.get(j).y > point.y))) {
                float intersectX = (vertices.get(j).x - vertices.get(i).x) * (point.y - vertices.get(i).y)
                        / (vertices.get(j).y - vertices.get(i).y) + vertices.get(i).x;
                if ((point.x < intersectX)) {
                    contains = !contains;
                }
            }
        }


        return contains;
    }

    /**
     * Set the padding of the sticker.
     */
    public final void setPadding() {
        // Fixed at 15 pixels on every side. updateBounds rebuilds the box in untransformed
        // coordinates, so corners are mapped through the matrix again to keep the outline on the
        // drawn sticker.
        int pd = 15;
        paddingBottom = pd;
        paddingLeft = pd;
        paddingRight = pd;
        paddingTop = pd;
        updateBounds();

        matrix.mapPoints(corners, baseCorners);
    }


}

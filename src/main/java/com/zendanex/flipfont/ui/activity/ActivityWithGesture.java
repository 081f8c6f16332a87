/*
 * Base activity that closes itself when the user flings left to right across a view the subclass
 * supplies. BaseActivity calls initViews after initWidgets and initListeners, and initViews
 * creates the GestureDetector and makes this class the view's touch listener. Each touch on that
 * view then goes to the detector, which calls back the gesture methods here, and only onFling acts
 * on them. A subclass that overrides initViews must call this version, or no gesture is bound.
 */
package com.zendanex.flipfont.ui.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.zendanex.flipfont.util.Logger;
import com.zendanex.flipfont.util.ScreenUtils;

/**
 * 设置手势监听类 , 在滑动手势监听中，返回上一个Activity(左右滑动).
 *
 * 子类还必须实现以下的方法：
 *
 *      getGestureView() -- 在此方法中返回手势绑定的视图
 */
public abstract class ActivityWithGesture extends BaseActivity implements GestureDetector.OnGestureListener,
        View.OnTouchListener {

    /**
     * Tag.
     */
    private static final String tag = ActivityWithGesture.class.getSimpleName();

    /**
     * GestureDetector object。
     */
    private GestureDetector gestureDetector = null;

    /**
     * Relate view for gesture listener.
     */
    private View gestureView = null;

    /**
     * 为手势视图绑定手势监听
     */
    @Override
    protected void initViews() {

        gestureDetector = new GestureDetector(this, this);

        // getGestureView must return a non-null view from the inflated layout. It is called here, after
        // BaseActivity has run initWidgets.
        gestureView = getGestureView();
        gestureView.setOnTouchListener(this);
        gestureView.setLongClickable(true);

        Logger.logDebug(tag, "add GestureDetector");
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the ACTION_DOWN, so onTouch reports it consumed and the later move
        // and up events keep arriving for the detector to turn into a fling.
        return true;
    }

    /**
     * 判断从左向右滑动，水平距离超过150dp时关闭当前界面
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // Horizontal travel must exceed vertical travel and also exceed 150 dp converted to
        // pixels. For example, dx = 400 px and dy = 120 px pass the first test, and close the
        // screen only if 400 px is above the converted threshold. A right-to-left move has
        // negative dx and never passes. Velocity is not used.
        boolean fromLeftToRight =
                (e2.getX() - e1.getX() > Math.abs(e2.getY() - e1.getY())) && (e2.getX() - e1.getX() > ScreenUtils.dipToPx(
                getResources(), 150.0F));

        if (fromLeftToRight) {
            // Goes through BaseActivity.finish, which adds the slide-out animation when
            // animateOnFinish is true.
            this.finish();
            return true;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    /** {@inheritDoc} */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * On touch listener.
     * {@inheritDoc}
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {


        // The detector's answer is returned as is: true on the down from onDown and on a fling
        // that closed the screen, false for taps and scrolls.
        boolean result = gestureDetector.onTouchEvent(event);
        Logger.logDebug(tag, "onTouch : ", result);
        return result;
    }

    /**
     * 在此处返回当前手势所监听的view.
     *
     * @return the  View to be set
     */
    protected abstract View getGestureView();
}

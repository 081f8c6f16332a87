/*
 * Keeps all positioning in onLayout: the data observer, setAdapter, drags and flings only change
 * offsetX, the scroller or dataChanged and then ask for a layout. onLayout rebuilds every child
 * from the adapter when dataChanged is set, advances a running fling and posts another layout
 * until it ends, clamps offsetX to the scrollable range, and places the children side by side
 * shifted left by offsetX. Every adapter item gets a child view at once, so child index and
 * adapter position are the same number throughout.
 */
package com.zendanex.flipfont.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * A row of the adapter's views, laid out left to right and scrolled sideways by drag or fling.
 * A tap on a row reports that same view to the OnItemClickListener; the row is rebuilt whenever
 * the adapter notifies a change.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Pixels scrolled from the left edge, kept between 0 and maxOffset() once onLayout has run.
     */
    private int offsetX;
    /**
     * Set by the observer, cleared only after onLayout has rebuilt the children.
     */
    private boolean dataChanged;
    private final OverScroller scroller;
    private final GestureDetector detector;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Only marks and schedules; the children are rebuilt in the next onLayout.
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a running fling; returning true claims the gesture so later move
                // events reach the detector.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx is the finger's travel since the last scroll event, positive when it moves
                // left: at offsetX 100 a 30px leftward drag gives 130, clamped later in onLayout.
                scrollTo(offsetX + (int) dx);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // The velocity is negated because a rightward fling is positive but must lower the
                // offset; the fling is bounded to 0..maxOffset() and played out by onLayout.
                scroller.fling(offsetX, 0, (int) -vx, 0, 0, maxOffset(), 0, 0);
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Hit-tests on x only; the child index doubles as the adapter position.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        return performItemClick(child, i, adapter.getItemId(i));
                    }
                }
                return false;
            }
        });
    }

    /** Same as setAdapter. */
    public void bindAdapter(ListAdapter adapter) {
        setAdapter(adapter);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter's observer is removed so its changes no longer trigger rebuilds here.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter starts at the left edge with no fling running, and a rebuild is forced.
        offsetX = 0;
        scroller.forceFinished(true);
        observer.onChanged();
    }

    @Override
    public View getSelectedView() {
        // No item is ever selected.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; the base handler only gets those it does not
        // consume.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private int maxOffset() {
        // Sums the measured widths of all children: three 200px children in a 400px view give 600
        // - 400 = 200; content narrower than the view gives 0.
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            total += getChildAt(i).getMeasuredWidth();
        }
        return Math.max(0, total - getWidth());
    }

    private void scrollTo(int x) {
        offsetX = x;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            // Without an adapter no children are kept.
            removeAllViewsInLayout();
            return;
        }
        int height = bottom - top;
        if (dataChanged) {
            // Old rows are handed back to the adapter as convert views, position for position.
            View[] old = new View[getChildCount()];
            for (int i = 0; i < old.length; i++) {
                old[i] = getChildAt(i);
            }
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, i < old.length ? old[i] : null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // Views without params get wrap-content width and full height.
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // Passing true stops this add from requesting another layout from inside onLayout.
                addViewInLayout(child, -1, params, true);
                // Unspecified width lets each child take its natural width; its height is capped
                // at the view's height.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
            dataChanged = false;
        }
        // While a fling runs, its current x is taken and another layout is posted for the next
        // frame, rather than requested during this layout.
        if (scroller.computeScrollOffset()) {
            offsetX = scroller.getCurrX();
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
        // Clamps drags and flings: 250 with a maximum of 200 becomes 200, and any negative value
        // becomes 0.
        offsetX = Math.max(0, Math.min(offsetX, maxOffset()));
        int x = -offsetX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children sit at the top with their measured height.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }
}

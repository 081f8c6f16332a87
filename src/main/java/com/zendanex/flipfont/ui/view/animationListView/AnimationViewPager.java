/*
 * Extends ViewPager with a map from position to page view, filled through setPageView and read
 * through getPageView, and stores the PageTransition set through setTransitionEffect.
 */
package com.zendanex.flipfont.ui.view.animationListView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.zendanex.flipfont.constant.PageTransition;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager that keeps each page's view by position and holds the chosen page transition.
 */
public class AnimationViewPager extends ViewPager {

    /**
     * One view per position: a second setPageView for the same position replaces the first, and
     * positions never set give null.
     */
    private final Map<Integer, View> pageViews = new HashMap<Integer, View>();

    private PageTransition effect = PageTransition.Standard;

    public AnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(PageTransition effect) {
        this.effect = effect;
    }

    public void setPageView(View page, int position) {
        pageViews.put(position, page);
    }

    public View getPageView(int position) {
        return pageViews.get(position);
    }

    /**
     * Tells the adapter's observers that its pages may have changed.
     */
    public void notifyDataSetChanged() {
        // Needs an adapter set first, since getAdapter returns null before that.
        getAdapter().notifyDataSetChanged();
    }
}

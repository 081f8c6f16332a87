package com.zendanex.flipfont.ui.view.animationListView;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.dk;
import android.util.AttributeSet;
import android.view.View;

import com.zendanex.flipfont.constant.PageTransition;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager that keeps each page's view by position and moves the two pages of a swipe with the
 * chosen transition.
 */
public class AnimationViewPager extends ViewPager {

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

    public void a(PagerAdapter adapter) {
        setAdapter(adapter);
    }

    /**
     * Hands the pager's page changes on to the listener.
     */
    public void a(final dk listener) {
        setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                listener.a(position, offset);
            }

            @Override
            public void onPageSelected(int position) {
                listener.a(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.b(state);
            }
        });
    }

    public void b(int item) {
        setCurrentItem(item);
    }

    /**
     * Tells the adapter's observers that its pages may have changed.
     */
    public void c() {
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        if (effect != PageTransition.Standard) {
            transform(getPageView(position), -offset);
            transform(getPageView(position + 1), 1 - offset);
        }
        super.onPageScrolled(position, offset, offsetPixels);
    }

    /**
     * Places a page by where it stands: 0 shown, -1 one page to the left, 1 one to the right.
     */
    private void transform(View page, float p) {
        if (page == null) {
            return;
        }
        float w = page.getWidth();
        float h = page.getHeight();
        page.setPivotX(w / 2);
        page.setPivotY(h / 2);
        page.setRotation(0);
        page.setRotationX(0);
        page.setRotationY(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setTranslationX(0);
        page.setAlpha(1);
        float scale = 1 - Math.abs(p) / 2;
        switch (effect) {
            case Swift:
                page.setRotationY(-30 * p);
                page.setScaleX(scale);
                page.setScaleY(scale);
                break;
            case Tablet:
                page.setRotationY(30 * p);
                break;
            case CubeIn:
                page.setPivotX(p > 0 ? 0 : w);
                page.setRotationY(-90 * p);
                break;
            case CubeOut:
                page.setPivotX(p > 0 ? 0 : w);
                page.setRotationY(90 * p);
                break;
            case FlipVertical:
            case FlipHorizontal:
                page.setTranslationX(-p * w);
                page.setAlpha(Math.abs(p) < 0.5f ? 1 : 0);
                if (effect == PageTransition.FlipVertical) {
                    page.setRotationX(180 * p);
                } else {
                    page.setRotationY(180 * p);
                }
                break;
            case Stack:
                if (p > 0) {
                    page.setTranslationX(-p * w);
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }
                break;
            case ZoomIn:
                page.setScaleX(scale);
                page.setScaleY(scale);
                break;
            case ZoomOut:
                page.setScaleX(1 + Math.abs(p));
                page.setScaleY(1 + Math.abs(p));
                page.setAlpha(1 - Math.abs(p));
                break;
            case RotateUp:
                page.setPivotY(0);
                page.setRotation(-15 * p);
                break;
            case RotateDown:
                page.setPivotY(h);
                page.setRotation(15 * p);
                break;
            case Accordion:
                page.setPivotX(p > 0 ? 0 : w);
                page.setScaleX(1 - Math.abs(p));
                break;
            default:
                break;
        }
    }
}

/*
 * Adds nothing to FrameLayout beyond its code and XML-inflation constructors.
 */
package com.zendanex.flipfont.ui.view.animationListView.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that may wrap a pager page; the page is its first child.
 */
public class ViewPageOutlineContainer extends FrameLayout {

    public ViewPageOutlineContainer(Context context) {
        super(context);
    }

    public ViewPageOutlineContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

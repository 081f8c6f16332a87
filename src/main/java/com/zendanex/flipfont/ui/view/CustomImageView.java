/*
 * Measures itself to the layout's width and a height that keeps the bitmap's aspect once
 * setImageSize gives both dimensions; until then it measures as a plain ImageView.
 */
package com.zendanex.flipfont.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that, once told the bitmap's size, takes its width from the layout and a height
 * that keeps the bitmap's aspect.
 */
public class CustomImageView extends ImageView {

    private int bmpWidth;

    private int bmpHeight;

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageSize(int bmpWidth, int bmpHeight) {
        this.bmpWidth = bmpWidth;
        this.bmpHeight = bmpHeight;
        // Forces a new measure so the changed aspect takes effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bmpWidth > 0 && bmpHeight > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Integer math: a 400x300 bitmap at width 1080 gets height 1080 * 300 / 400 = 810,
            // truncated toward zero.
            setMeasuredDimension(width, width * bmpHeight / bmpWidth);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

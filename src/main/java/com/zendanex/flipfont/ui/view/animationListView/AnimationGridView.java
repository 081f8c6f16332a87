/*
 * Uses the same CardAnimator as AnimationListView as its scroll listener, so items entering the
 * grid while scrolling animate with the current effect; the default STANDARD effect leaves them
 * still.
 */
package com.zendanex.flipfont.ui.view.animationListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.zendanex.flipfont.constant.CardTransitionEffect;

/**
 * A grid whose items animate in as they scroll into view.
 */
public class AnimationGridView extends GridView {

    private final AnimationListView.CardAnimator cardAnimator = new AnimationListView.CardAnimator();

    public AnimationGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The animator works only while it is the scroll listener; setting another
        // OnScrollListener replaces it.
        setOnScrollListener(cardAnimator);
    }

    public void setTransitionEffect(CardTransitionEffect effect) {
        cardAnimator.effect = effect;
    }
}

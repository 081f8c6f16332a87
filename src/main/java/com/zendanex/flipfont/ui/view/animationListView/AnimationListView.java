/*
 * Tracks the single open row in expandedPosition. performItemClick toggles it and updates the rows
 * on screen at once, while layoutChildren reapplies it to every recycled row after each layout and
 * wires the buttons of each row's part to childClickListener, which maps a tapped button back to
 * its row's position. setAdapter checks once whether the adapter implements the two listener
 * interfaces. Scroll-in animation is handled by the nested CardAnimator, also used by
 * AnimationGridView.
 */
package com.zendanex.flipfont.ui.view.animationListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zendanex.flipfont.constant.CardTransitionEffect;
import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.ui.view.expandListView.ExpandClickListener;
import com.zendanex.flipfont.ui.view.expandListView.ExpandImageListener;
import com.zendanex.flipfont.util.ResourceUtil;

/**
 * A list whose rows animate in as they scroll into view, and whose rows expand on a tap: a row's
 * part with id ll_expand opens (closing the one open before), and taps on the views in it go to
 * the adapter, when the adapter is an ExpandImageListener or ExpandClickListener.
 */
public class AnimationListView extends ListView {

    private final CardAnimator cardAnimator = new CardAnimator();

    private final int expandId;

    /**
     * -1 when no row is open.
     */
    private int expandedPosition = -1;

    private ExpandImageListener expandListener;

    private ExpandClickListener expandClickListener;

    private final OnClickListener childClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (expandClickListener != null) {
                // getPositionForView walks up to the row holding the button and gives -1 when the
                // view is not in the list.
                expandClickListener.onExpandChildClick(v, getPositionForView(v));
            }
        }
    };

    public AnimationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Resolved once by name; rows without a view of this id never expand.
        expandId = ResourceUtil.getResourceId(context, ResourceType.ID, "ll_expand");
        setOnScrollListener(cardAnimator);
    }

    public void setTransitionEffect(CardTransitionEffect effect) {
        cardAnimator.effect = effect;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        expandListener = adapter instanceof ExpandImageListener ? (ExpandImageListener) adapter : null;
        expandClickListener = adapter instanceof ExpandClickListener ? (ExpandClickListener) adapter : null;
        // Any open row is forgotten, so no row starts open with the new adapter.
        expandedPosition = -1;
        super.setAdapter(adapter);
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        // A row without an expandable part just gets the normal click below.
        View part = view.findViewById(expandId);
        if (part != null) {
            int old = expandedPosition;
            // Toggles: with row 3 open, tapping 3 closes it (-1), while tapping 5 opens 5 and
            // closes 3.
            expandedPosition = old == position ? -1 : position;
            // The old row is found only while on screen, at child index position minus first
            // visible; an off-screen one is closed by layoutChildren when it shows again.
            View oldRow = old < 0 ? null : getChildAt(old - getFirstVisiblePosition());
            View oldPart = oldRow == null ? null : oldRow.findViewById(expandId);
            // When the same row is tapped again, this is that row's own part, so it is hidden and
            // reported collapsed.
            if (oldPart != null) {
                oldPart.setVisibility(GONE);
                if (expandListener != null) {
                    expandListener.onCollapse(oldPart, old);
                }
            }
            if (expandedPosition >= 0) {
                part.setVisibility(VISIBLE);
                if (expandListener != null) {
                    expandListener.onExpand(part, position);
                }
            }
        }
        // Still passed on so an OnItemClickListener hears the tap as well.
        return super.performItemClick(view, position, id);
    }

    /**
     * Rows are recycled, so after each layout only the expanded position's part stays open.
     */
    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        for (int i = 0; i < getChildCount(); i++) {
            View part = getChildAt(i).findViewById(expandId);
            if (part instanceof ViewGroup) {
                part.setVisibility(getFirstVisiblePosition() + i == expandedPosition ? VISIBLE : GONE);
                // Every row's part gets the listener, open or not, so buttons work as soon as a
                // part opens.
                for (int j = 0; j < ((ViewGroup) part).getChildCount(); j++) {
                    ((ViewGroup) part).getChildAt(j).setOnClickListener(childClickListener);
                }
            }
        }
    }

    /**
     * Animates each item that scrolls into view with the chosen effect.
     */
    static final class CardAnimator implements OnScrollListener {

        /**
         * STANDARD means no animation.
         */
        CardTransitionEffect effect = CardTransitionEffect.STANDARD;

        /**
         * Previous call's first visible position; -1 until onScroll has run once, so the first
         * call animates nothing.
         */
        private int firstVisible = -1;

        private int lastVisible = -1;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int first, int count, int total) {
            // Animates only positions outside the previous visible range: going from 10..15 to
            // 12..17 animates 16 and 17 from below; a jump to 30..35 animates all six from below,
            // since the upward loop runs from 30 while below 10.
            int last = first + count - 1;
            if (firstVisible >= 0 && count > 0) {
                for (int p = first; p < Math.min(firstVisible, last + 1); p++) {
                    animateItem(view.getChildAt(p - first), -1);
                }
                for (int p = Math.max(lastVisible + 1, first); p <= last; p++) {
                    animateItem(view.getChildAt(p - first), 1);
                }
            }
            firstVisible = first;
            lastVisible = last;
        }

        /**
         * Sets the item's start state, then animates it back to rest; dir is 1 for an item that
         * comes in at the bottom, -1 at the top.
         */
        private void animateItem(View item, int dir) {
            // Also skips positions whose view is missing.
            if (item == null || effect == CardTransitionEffect.STANDARD) {
                return;
            }
            switch (effect) {
                case SLIDE_IN:
                    // SLIDE_IN starts the item one item height away: 120px lower for an item of
                    // height 120 entering at the bottom, 120px higher at the top; no other effect
                    // sets a start offset.
                    item.setTranslationY(item.getHeight() * dir);
                    break;
                default:
                    break;
            }
            // Every animated item returns to rest over 400 ms.
            item.animate().setDuration(400).translationY(0).start();
        }
    }
}

/*
 * AnimationListView calls onExpand after making the part visible and onCollapse after hiding it,
 * passing the row's list position.
 */
package com.zendanex.flipfont.ui.view.expandListView;

import android.view.View;

/**
 * Told when a row's expanded part opens or closes; the view is that part.
 */
public interface ExpandImageListener {

    void onExpand(View view, int position);

    void onCollapse(View view, int position);
}

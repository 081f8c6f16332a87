/*
 * AnimationListView calls this for a tap on a view inside a row's part, with the row's position or
 * -1 when it cannot be found.
 */
package com.zendanex.flipfont.ui.view.expandListView;

import android.view.View;

/**
 * Told of a tap on a button in a row's expanded part.
 */
public interface ExpandClickListener {

    void onExpandChildClick(View view, int position);
}

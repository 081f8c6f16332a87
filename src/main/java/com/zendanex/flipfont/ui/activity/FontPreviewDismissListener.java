/*
 * Click handler that closes FontPreviewActivity's dialog on any click, without checking which view
 * was clicked.
 */
package com.zendanex.flipfont.ui.activity;

import android.view.View;

final class FontPreviewDismissListener implements View.OnClickListener {
    final FontPreviewActivity activity;

    FontPreviewDismissListener(FontPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}

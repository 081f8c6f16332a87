/*
 * Click handler that dismisses SoloFontPreviewActivity's dialog on any click, without checking
 * which view was clicked.
 */
package com.zendanex.flipfont.ui.activity;

import android.view.View;

final class SoloPreviewDismissListener implements View.OnClickListener {
    final SoloFontPreviewActivity activity;

    SoloPreviewDismissListener(SoloFontPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}

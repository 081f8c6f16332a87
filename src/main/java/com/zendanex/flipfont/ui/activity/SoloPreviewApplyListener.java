/*
 * Click handler for a SoloFontPreviewActivity dialog: a click on the view named tv_right launches
 * through LauncherUtil, and every click, that one included, dismisses the dialog.
 */
package com.zendanex.flipfont.ui.activity;

import android.view.View;

import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.util.LauncherUtil;
import com.zendanex.flipfont.util.ResourceUtil;

final class SoloPreviewApplyListener implements View.OnClickListener {
    final SoloFontPreviewActivity activity;

    SoloPreviewApplyListener(SoloFontPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceUtil.getResourceId(activity.context, ResourceType.ID, "tv_right")) {
            LauncherUtil.launch(activity.context);
        }
        activity.dialog.dismiss();
    }
}

/*
 * Click handler for MainActivity's change-font dialog: tv_left opens the website, tv_right opens
 * the Play Store page for the font app, and every click dismisses the dialog.
 */
package com.zendanex.flipfont.ui.activity;

import android.view.View;

import com.zendanex.flipfont.config.AppConstants;
import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.util.ExternalAppUtil;
import com.zendanex.flipfont.util.ResourceUtil;

final class MainClickListener implements View.OnClickListener {

    private final MainActivity activity;

    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The two checks are separate ifs on ids looked up by name; a click on any other view only
        // dismisses the dialog.
        if (v.getId() == ResourceUtil.getResourceId(activity.context, ResourceType.ID, "tv_left")) {
            ExternalAppUtil.openWebsite(activity.context);
        }
        if (v.getId() == ResourceUtil.getResourceId(activity.context, ResourceType.ID, "tv_right")) {
            ExternalAppUtil.openGooglePlay(activity.activity, AppConstants.PKG_FONT_APP);
        }
        activity.changeFontDialog.dismiss();
    }
}

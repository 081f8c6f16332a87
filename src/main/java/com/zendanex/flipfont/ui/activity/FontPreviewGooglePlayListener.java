/*
 * Handles clicks on a FontPreviewActivity dialog. A click on the view whose id matches tv_right
 * opens the Play Store page for the emoji input method package and records that jump in analytics,
 * and any click dismisses the dialog.
 */
package com.zendanex.flipfont.ui.activity;

import android.view.View;

import com.zendanex.flipfont.config.AppConstants;
import com.zendanex.flipfont.constant.AnalyticsEvent;
import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.util.Analytics;
import com.zendanex.flipfont.util.ExternalAppUtil;
import com.zendanex.flipfont.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

final class FontPreviewGooglePlayListener implements View.OnClickListener {
    final FontPreviewActivity activity;

    FontPreviewGooglePlayListener(FontPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The id is looked up by name on each click, so a click on any other view goes straight to
        // dismissal with no store jump and no event.
        if (v.getId() == ResourceUtil.getResourceId(activity.context, ResourceType.ID, "tv_right")) {
            // 统计
            String packageName = AppConstants.PKG_EMOJI_INPUT_METHOD;
            // The store is opened with hostContext, while the id lookup above uses context.
            ExternalAppUtil.openGooglePlay(activity.hostContext, packageName);

            Map<String, String> map = new HashMap<>();
            map.put("package name", packageName);
            Analytics.trackEvent(AnalyticsEvent.CLICK_JUMP_GOOGLE_PLAY, map);
        }
        activity.dialog.dismiss();
    }
}

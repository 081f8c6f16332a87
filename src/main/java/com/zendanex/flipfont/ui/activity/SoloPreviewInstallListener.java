/*
 * Click handler for a SoloFontPreviewActivity dialog that behaves the same as
 * SoloPreviewGooglePlayListener. tv_right opens the Play Store page for the Solo launcher package
 * and tracks CLICK_JUMP_GOOGLE_PLAY with that package name, and any click dismisses the dialog.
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

final class SoloPreviewInstallListener implements View.OnClickListener {
    final SoloFontPreviewActivity activity;

    SoloPreviewInstallListener(SoloFontPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceUtil.getResourceId(activity.context, ResourceType.ID, "tv_right")) {
            // 统计
            String packageName = AppConstants.PKG_SOLO_LAUNCHER;
            // The store is opened with hostContext, while the id lookup above uses context.
            ExternalAppUtil.openGooglePlay(activity.hostContext, packageName);

            Map<String, String> map = new HashMap<>();
            map.put("package name", packageName);
            Analytics.trackEvent(AnalyticsEvent.CLICK_JUMP_GOOGLE_PLAY, map);
        }
        activity.dialog.dismiss();
    }
}

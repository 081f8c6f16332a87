/*
 * HTTP callback for the font preview ad list. On success it parses the ads into
 * MainActivity.fontPreviewAds and builds a fresh FontPreviewAdapter that mixes them with
 * fontPreviews. It then installs a new FontPagerAdapter on viewPager that pairs that adapter with
 * moreFontAdapter. Errors only log and report a reason to analytics.
 */
package com.zendanex.flipfont.ui.activity;

import com.zendanex.flipfont.adapter.FontPagerAdapter;
import com.zendanex.flipfont.adapter.FontPreviewAdapter;
import com.zendanex.flipfont.constant.AnalyticsEvent;
import com.zendanex.flipfont.http.HttpCallback;
import com.zendanex.flipfont.util.Analytics;
import com.zendanex.flipfont.util.Logger;
import com.zendanex.flipfont.util.ResponseParser;

import java.util.HashMap;
import java.util.Map;

final class MainFontPreviewAdListener implements HttpCallback {
    final MainActivity activity;

    MainFontPreviewAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Logger.logDebug("aa", "下载字体预览列表广告数据···");
    }

    @Override
    public void onError(int code) {
        Logger.logError("aa", "下载字体预览中广告列表数据失败，code：", code);
        Map<String, String> map = new HashMap<>();
        // Only code -1 gets a specific reason, RETURN_NULL; every other code is reported as
        // NOT＿KNOW.
        switch (code) {
            case -1:
                map.put("reason", "RETURN_NULL");
                break;
            default:
                map.put("reason", "NOT＿KNOW");
                break;
        }
        Analytics.trackEvent(AnalyticsEvent.LOAD_FONT_PREVIEW_AD_LIST_FAILED, map);
    }


    @Override
    public void onSuccess(String data) {
        Logger.logDebug("aa", "下载字体预览列表广告数据成功");
        activity.fontPreviewAds = ResponseParser.parseFontPreviewAdList(data);
        // Each success replaces both the adapter and the pager adapter, so
        // activity.fontPreviewAdapter, which MainAdDataCallback notifies, always holds the one
        // created last.
        activity.fontPreviewAdapter = new FontPreviewAdapter(activity.activity, activity.context, activity.melroniaApi);

        activity.fontPreviewAdapter.setItemsWithAds(activity.fontPreviews, activity.fontPreviewAds);
        activity.viewPager.setAdapter(new FontPagerAdapter(activity.context, activity.viewPager, activity.fontPreviewAdapter, activity.moreFontAdapter));

        Analytics.trackEvent(AnalyticsEvent.LOAD_FONT_PREVIEW_AD_LIST_SUCCESS);
    }

    @Override
    public void onFinish() {

    }
}

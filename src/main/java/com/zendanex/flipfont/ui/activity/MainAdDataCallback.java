/*
 * Fills MainActivity's font previews with description text and an id taken from ad data returned
 * by the ad library, then refreshes the preview adapter.
 */
package com.zendanex.flipfont.ui.activity;

import com.melronia.entity.AdData;
import com.melronia.interfaces.IAdDataBack;
import com.zendanex.flipfont.constant.AnalyticsEvent;
import com.zendanex.flipfont.util.Analytics;
import com.zendanex.flipfont.util.Logger;

import java.util.List;

final class MainAdDataCallback implements IAdDataBack {
    final MainActivity activity;

    MainAdDataCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataBack(List<AdData> adDatas) {
        Logger.logDebug("aa", "下载字体预览列表数据成功");
        // Null or empty data changes nothing and sends no event. Items reuse ads cyclically by i %
        // size: with 5 previews and 2 ads, the items take ads 0, 1, 0, 1, 0.
        if (adDatas != null && adDatas.size() > 0) {
            for (int i = 0; i < activity.fontPreviews.size(); i++) {
                activity.fontPreviews.get(i).setDesc((adDatas.get(i % adDatas.size())).getContent());
                activity.fontPreviews.get(i).setUrl(adDatas.get(i % adDatas.size()).getAdID());
            }
            activity.fontPreviewAdapter.notifyDataSetChanged();
            Analytics.trackEvent(AnalyticsEvent.LOAD_FONT_PREVIEW_LIST_SUCCESS);
        }
    }
}

/*
 * HTTP callback that refreshes MainActivity's more-fonts list. A parsable response replaces the
 * list contents and notifies moreFontAdapter. An error or an unparsable response is logged and
 * reported to analytics with a reason chosen from the error code.
 */
package com.zendanex.flipfont.ui.activity;

import com.zendanex.flipfont.constant.AnalyticsEvent;
import com.zendanex.flipfont.http.HttpCallback;
import com.zendanex.flipfont.util.Analytics;
import com.zendanex.flipfont.util.Logger;
import com.zendanex.flipfont.util.ResponseParser;

import java.util.HashMap;
import java.util.Map;

final class MoreFontListListener implements HttpCallback {

    private final MainActivity activity;

    MoreFontListListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Logger.logDebug("aa", "下载更多字体列表数据···");
    }

    @Override
    public void onError(int code) {
        Logger.logError("aa", "下载更多字体列表数据失败，code：", code);
        Map<String, String> map = new HashMap<>();
        // Code 5 comes from onSuccess itself when parsing returns null; -1 maps to RETURN_NULL and
        // any other code to NOT＿KNOW.
        switch (code) {
            case -1:
                map.put("reason", "RETURN_NULL");
                break;
            case 5:
                map.put("reason", "服务器返回数据无法转换成jsonObject");
                break;
            default:
                map.put("reason", "NOT＿KNOW");
                break;
        }
        Analytics.trackEvent(AnalyticsEvent.LOAD_MORE_FONT_LIST_FAILED, map);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(String data) {
        if (ResponseParser.parseMoreFontList(data) != null) {
            Logger.logDebug("aa", "下载更多字体列表数据成功" + data);
            // The list is cleared and refilled in place rather than reassigned, so the same list
            // object is kept; the response is parsed a second time for the refill.
            activity.moreFonts.clear();
            activity.moreFonts.addAll(ResponseParser.parseMoreFontList(data));
            activity.moreFontAdapter.notifyDataSetChanged();
            Analytics.trackEvent(AnalyticsEvent.LOAD_MORE_FONT_LIST_SUCCESS);
        } else {
            this.onError(5);
        }
    }
}

/*
 * Loads the content shown when leaving the app, and falls back to an interstitial ad whenever that
 * content can't be used. As an HTTP callback it parses the response into MainActivity.leaveAd and,
 * if usable, loads its image into leaveIcon with itself as the image listener. A finished image
 * calls onLeaveIconLoaded. HTTP errors, unusable data, and failed or cancelled image loads all go
 * to loadLeaveAppAd.
 */
package com.zendanex.flipfont.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zendanex.flipfont.constant.AnalyticsEvent;
import com.zendanex.flipfont.http.HttpCallback;
import com.zendanex.flipfont.util.AdUtils;
import com.zendanex.flipfont.util.Analytics;
import com.zendanex.flipfont.util.BitmapUtils;
import com.zendanex.flipfont.util.Logger;
import com.zendanex.flipfont.util.ResponseParser;
import com.zendanex.flipfont.util.StringUtils;

final class LeaveAppAdListener implements ImageLoadingListener, HttpCallback {

    /**
     * Fallback shared by the failure paths: it loads the exit interstitial only when AdUtils
     * allows ads and the activity holds an interstitial; otherwise nothing is shown.
     */
    private void loadLeaveAppAd() {
        if (AdUtils.canShowAd(activity.context)) {
            if (activity.exitInterstitial != null) {
                activity.exitInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            }
        }
    }

    @Override
    public void onStart() {
        Logger.logDebug("aa", "下载退出app时的数据：", "开始");
    }

    @Override
    public void onError(int code) {
        Logger.logDebug("aa", "下载更多字体列表数据:", "失败");
        loadLeaveAppAd();
        Analytics.trackEvent(AnalyticsEvent.LOAD_LEAVE_APP_CONTENT_FAILED);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        Logger.logDebug("aa", "下载退出app时的图片：", "开始");
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        Logger.logDebug("aa", "下载退出app时的图片：", "失败");
        loadLeaveAppAd();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        Logger.logDebug("aa", "下载退出app时的图片：", "完成");
        activity.onLeaveIconLoaded();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        loadLeaveAppAd();
    }

    @Override
    public void onSuccess(String data) {
        Logger.logDebug("aa", "下载更多字体列表数据:", "成功");
        activity.leaveAd = ResponseParser.parseLeaveResponse(data);
        // Both the download URL and the image URL are required; a null parse result or either
        // string empty counts as unusable.
        if (activity.leaveAd == null || StringUtils.isEmpty(activity.leaveAd.getAdDownLoadUrl())
                || StringUtils.isEmpty(activity.leaveAd.getAdUrl())) {
            loadLeaveAppAd();
        } else {
            ImageLoader loader = ImageLoader.getInstance();
            // The loader is initialised on demand, so displayImage is never called on an
            // uninitialised instance.
            if (!loader.isInited()) {
                BitmapUtils.initImageLoader(activity.context);
            }
            loader.displayImage(activity.leaveAd.getAdUrl(), activity.leaveIcon, this);
        }
        // This success event is sent even when the data fell back to the interstitial.
        Analytics.trackEvent(AnalyticsEvent.LOAD_LEAVE_APP_CONTENT_SUCCESS);
    }

    private final MainActivity activity;

    LeaveAppAdListener(MainActivity activity) {
        this.activity = activity;
    }
}

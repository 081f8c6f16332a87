/*
 * Sets up process-wide services once, when Android creates the application. onCreate calls
 * initServices, which caches the application context and initialises analytics from two manifest
 * meta-data values. It then sets up the bitmap utilities, stores Google service availability in
 * the static AppConstants flag and bumps the stored launch counter. Next it sends two start-up
 * analytics events, and last it connects the push agent to this package's message and click
 * handlers. Analytics is initialised before either event is tracked, and the context is cached
 * before any step that reads it.
 */
package com.zendanex.flipfont.app;

import android.app.Application;
import android.content.Context;

import com.umeng.message.PushAgent;
import com.zendanex.flipfont.config.AppConstants;
import com.zendanex.flipfont.constant.AnalyticsEvent;
import com.zendanex.flipfont.util.AdUtils;
import com.zendanex.flipfont.util.Analytics;
import com.zendanex.flipfont.util.AppInfo;
import com.zendanex.flipfont.util.BitmapUtils;
import com.zendanex.flipfont.util.GoogleServiceChecker;
import com.zendanex.flipfont.util.PrefsUtil;
import com.zendanex.flipfont.util.RootDetector;
import com.zendanex.flipfont.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class BaseApplication extends Application {

    private PushAgent pushAgent;
    /**
     * Set first in initServices; recordLaunchInfo and initPush read it, so they must keep running
     * after that assignment.
     */
    private Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // init application resources, services
        initServices();

    }

    private void initServices() {
        // init context
        appContext = getApplicationContext();
        // init analytics
        Analytics.init(appContext,
                StringUtils.getMetaData(appContext, "FLURRY_API_KEY"),
                StringUtils.getMetaData(appContext, "GA_TRACK_ID"));
        BitmapUtils.init(this);
        // check whether Google services are available
        AppConstants.GOOGLE_SERVICE_AVAILABLE = GoogleServiceChecker.checkGoogleService(appContext);
        // record app version and launch count
        recordLaunchInfo();
        // record network status when start app
        Map<String, String> map = new HashMap<String, String>();
        map.put("net status", String.valueOf(AdUtils.getNetworkStatus(appContext)));
        Analytics.trackEvent(AnalyticsEvent.NET_STATUS_WHEN_START_APP, map);
        // record device rooted status
        Map<String, String> map2 = new HashMap<String, String>();
        // The key keeps its trailing " : ", so the attribute is recorded under that exact text,
        // with a value of "true" or "false".
        map2.put("root_state : ", String.valueOf(RootDetector.isRooted()));
        Analytics.trackEvent(AnalyticsEvent.ROOT_STATE, map2);
        // init push
        initPush();
    }


    private void recordLaunchInfo() {
        Map<String, Object> map = new HashMap<String, Object>();
        // store app version
        map.put("app_version", AppInfo.getVersionCode(appContext));
        // change launchTimes
        map.put("launch_time", PrefsUtil.getInt(appContext, "launch_time") + 1);
        // store preference
        PrefsUtil.putAll(appContext, map);
    }

    private void initPush() {
        pushAgent = PushAgent.getInstance(appContext);
        // set debug mode
        pushAgent.setDebugMode(AdUtils.isDebugMode(appContext));
        // set message handler
        PushMessageHandler pushHandler = new PushMessageHandler(this);
        // Both handlers receive this application; PushMessageHandler uses its main looper to post
        // custom messages onto the main thread.
        pushAgent.setMessageHandler(pushHandler);
        // set notification's click handler
        NotificationClickListener notiClickHandler = new NotificationClickListener(this);
        pushAgent.setNotificationClickHandler(notiClickHandler);
    }

}

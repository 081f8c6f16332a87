/*
 * Runs the app's home screen: a two-tab pager showing previews of the bundled font assets and a
 * list of more fonts, plus exit-time ads and push notifications. initHelpers builds the preview
 * data and both adapters and starts three HTTP tasks whose listeners are built with this activity;
 * initListeners looks up the views and registers the push receiver; initViews then attaches the
 * adapters to the pager, so it needs both earlier steps to have run. Tab changes go through
 * onPageSelected, which reads currentTab before replacing it, and Back walks a small state machine
 * on customAdLoaded, exitAdShown and admobExitShown. onDestroy cancels the tasks and unregisters
 * the receiver.
 */
package com.zendanex.flipfont.ui.activity;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melronia.api.MelroniaAPI;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;
import com.zendanex.flipfont.ad.AdListener;
import com.zendanex.flipfont.adapter.FontPagerAdapter;
import com.zendanex.flipfont.adapter.FontPreviewAdapter;
import com.zendanex.flipfont.adapter.MoreFontAdapter;
import com.zendanex.flipfont.cache.FontDbHelper;
import com.zendanex.flipfont.config.AppConstants;
import com.zendanex.flipfont.config.PrefKeys;
import com.zendanex.flipfont.constant.AnalyticsEvent;
import com.zendanex.flipfont.constant.HttpMethod;
import com.zendanex.flipfont.constant.PageTransition;
import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.http.HttpRequestTask;
import com.zendanex.flipfont.model.FontPreview;
import com.zendanex.flipfont.model.FontPreviewAdRequest;
import com.zendanex.flipfont.model.FontPreviewAdResponse;
import com.zendanex.flipfont.model.LeaveResponse;
import com.zendanex.flipfont.model.MoreFontRequest;
import com.zendanex.flipfont.model.MoreFontResponse;
import com.zendanex.flipfont.model.UmenPushResponse;
import com.zendanex.flipfont.ui.dialog.LawDialog;
import com.zendanex.flipfont.ui.dialog.RateDialog;
import com.zendanex.flipfont.ui.view.CustomDialog;
import com.zendanex.flipfont.ui.view.animationListView.AnimationViewPager;
import com.zendanex.flipfont.util.AdUtils;
import com.zendanex.flipfont.util.Analytics;
import com.zendanex.flipfont.util.ExternalAppUtil;
import com.zendanex.flipfont.util.Logger;
import com.zendanex.flipfont.util.PrefsUtil;
import com.zendanex.flipfont.util.ResourceUtil;
import com.zendanex.flipfont.util.ScreenUtils;
import com.zendanex.flipfont.util.StorageUtils;
import com.zendanex.flipfont.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The activity is its own pager listener, registered in initViews; the list scroll callbacks are
 * implemented with empty bodies.
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, AbsListView.OnScrollListener {

    private static final String TAG = "aa";

    /**
     * Tab indexes equal pager page positions: they are passed to setCurrentItem and matched
     * against the position in onPageSelected.
     */
    private static final int TAB_FONT_PREVIEW = 0;
    private static final int TAB_MORE_FONT = 1;
    /**
     * Font asset file names with ".ttf" removed, in asset listing order; passed to
     * TextcuiteActivity from the draw button.
     */
    private ArrayList<String> fontNames;
    MainActivity activity;
    /**
     * One preview per entry of fontNames, in the same order; onActivityResult swaps an edited
     * entry in place.
     */
    List<FontPreview> fontPreviews;
    List<FontPreviewAdResponse> fontPreviewAds;
    List<MoreFontResponse> moreFonts;
    LeaveResponse leaveAd;

    private HttpRequestTask previewTask;
    private HttpRequestTask moreFontTask;
    private HttpRequestTask exitTask;

    private com.google.android.gms.ads.InterstitialAd startInterstitial;
    com.google.android.gms.ads.InterstitialAd exitInterstitial;

    MelroniaAPI melroniaApi;

    FontPreviewAdapter fontPreviewAdapter;
    MoreFontAdapter moreFontAdapter;

    // 字体管理页面控件
    private TextView previewTab;
    private TextView moreFontTab;
    private View indicator;
    AnimationViewPager viewPager;
    private View fontSizeView;
    private View fontDrawView;
    private View changeFontView;

    /**
     * Half the screen width; the indicator is given this width so it spans one tab.
     */
    private int tabWidth;
    private int indicatorOffset;
    /**
     * Index of the highlighted tab; onPageSelected uses it as the "from" tab and only overwrites
     * it at the end.
     */
    private int currentTab;

    // 离开应用custom 广告
    private View leaveView;
    ImageView leaveIcon;

    // rate dialog
    private RateDialog rateDialog;

    // law dialog
    private LawDialog lawDialog;

    /**
     * Set by onLeaveIconLoaded; when true, Back shows the custom leave view before any AdMob ad is
     * tried.
     */
    boolean customAdLoaded = false;
    /**
     * True once the custom leave view is shown, so the next Back finishes the activity.
     */
    private boolean exitAdShown = false;

    // 改变字体dialog
    CustomDialog changeFontDialog;

    // 友盟推送
    private PushAgent pushAgent;
    /**
     * Created with the field, registered in initListeners and unregistered in onDestroy; the two
     * calls must stay paired.
     */
    private BroadcastReceiver pushReceiver = new UmengPushReceiver(this);

    /**
     * True once the AdMob exit interstitial is shown, so the next Back finishes.
     */
    private boolean admobExitShown = false;

    @Override
    protected final int getLayoutId() {
        return ResourceUtil.getResourceId(context, ResourceType.LAYOUT, "activity_main");
    }

    @Override
    protected final void initBeforeLayout() {
    }

    @Override
    protected final void initHelpers() {

        animateOnFinish = false;

        activity = this;

        // melronia
        melroniaApi = MelroniaAPI.getInstance(this, "YOUR_MELRONIA_APP_ID", "YOUR_MELRONIA_CHANNEL_ID");
        melroniaApi.cache(this);

        // Worked example: a 1080 px wide screen gives tabWidth 540 and indicatorOffset (1080 -
        // 1080) / 2 / 2 = 0; at 1081 px, tabWidth is still 540 and the remainder 1 becomes 0 after
        // integer division.
        tabWidth = ScreenUtils.getScreenWidth(context) / 2;
        indicatorOffset = (ScreenUtils.getScreenWidth(context) - (tabWidth * 2)) / 2 / 2;

        currentTab = TAB_FONT_PREVIEW;

        // Must run before setItems below, which reads the fontPreviews list this call fills.
        loadFontPreviews();

        fontPreviewAdapter = new FontPreviewAdapter(activity, context, melroniaApi);
        fontPreviewAdapter.setItems(fontPreviews);
        // 远程请求广告
        FontPreviewAdRequest request = new FontPreviewAdRequest(getPackageName());
        // The request object is encoded by buildParam after a "param=" prefix and posted; the
        // listener gets this activity to deliver the preview ads back.
        previewTask = new HttpRequestTask(new MainFontPreviewAdListener(this), HttpMethod.POST,
                AppConstants.URL_SOFT_FONT_API, StringUtils.buildParam("param=", request));
        previewTask.execute();

        // 更多字体
        moreFontAdapter = new MoreFontAdapter(context, activity);

        // The more-font request carries a fixed package constant, this app's package and the
        // RECOMMEND_TYPE manifest meta-data value.
        MoreFontRequest fontRequest = new MoreFontRequest(AppConstants.PKG_FONT_APP, getPackageName(),
                StringUtils.getMetaData(this, "RECOMMEND_TYPE"));
        moreFontTask = new HttpRequestTask(new MoreFontListListener(this), HttpMethod.POST,
                AppConstants.URL_MAIN_API, StringUtils.buildParam("param=", fontRequest));
        moreFontTask.execute();

        melroniaApi.getAdDataList(this, new MainAdDataCallback(this));

        // 离开广告
        exitTask = new HttpRequestTask(new LeaveAppAdListener(this), HttpMethod.GET,
                StringUtils.concat(AppConstants.URL_EXIT_AD, getPackageName()), null);
        exitTask.execute();

        // admob
        if (AppConstants.GOOGLE_SERVICE_AVAILABLE) {

            startInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
            startInterstitial.setAdUnitId(StringUtils.getMetaData(context, "ADMOB_UNIT_ID_START_APP"));
            startInterstitial.setAdListener(new AdListener(context, startInterstitial));
            // Only the start ad is loaded here, and only when AdUtils allows it; the exit ad is
            // just configured.
            if (AdUtils.shouldLoadStartAd(context)) {

                startInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

            }

            exitInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
            exitInterstitial.setAdUnitId(StringUtils.getMetaData(context, "ADMOB_UNIT_ID_EXIT_APP"));
            exitInterstitial.setAdListener(new AdListener(context, exitInterstitial));
        }

        moreFonts = new ArrayList<MoreFontResponse>();
        for (int i=0;i<10;i++) {
            MoreFontResponse response = new MoreFontResponse();
            response.setUrl(StringUtils.concat("drawable://", ResourceUtil.getResourceId(context, ResourceType.DRAWABLE, "icon_default")));
            moreFonts.add(response);
        }
    }

    private void loadFontPreviews() {
        fontNames = new ArrayList<String>();
        fontPreviews = new ArrayList<FontPreview>();

        // Defaults to an empty array so a failed asset listing leaves both lists empty rather than
        // null.
        String[] fonts = new String[0];
        try {
            fonts = getAssets().list(getString(ResourceUtil.getResourceId(context, ResourceType.STRING, "file_fonts")));
        } catch (IOException e) {
            Logger.logError(TAG, "can not get font list");
        }

        for (String name : fonts) {
            // replace removes every ".ttf" in the name, so "Roboto.ttf" becomes "Roboto".
            fontNames.add(name.replace(".ttf", ""));
        }

        String[] fontTextArr = context
                .getResources().getStringArray(ResourceUtil.getResourceId(context, ResourceType.ARRAY, "font_preview_text_list"));
        for (String fontName : fontNames) {
            // getInstance is called on each pass with its result unused, before the static
            // queryPreview lookup.
            FontDbHelper.getInstance(context);
            FontPreview preview = FontDbHelper.queryPreview(fontName);
            if (preview == null) {
                // The random sample text is picked by flooring Math.random() times the array
                // length: with 5 texts, 0.93 gives 4.65, which becomes index 4, so the index stays
                // in 0..length-1.
                String text = fontTextArr[(int) (Math.random() * fontTextArr.length)];
                int color = context.getResources().getColor(ResourceUtil.getResourceId(context, ResourceType.COLOR, "text_default"));
                // A font with no stored preview gets its name for both name fields, the
                // text_default color, size 18 and a factor of 1f.
                preview = new FontPreview(text, fontName, fontName, color, 18, 1f);
            } else {
                // A stored preview keeps its saved text and color, but its size is always reset to
                // 18 on this screen.
                preview.setSize(18);
            }
            fontPreviews.add(preview);
        }
    }

    @Override
    protected final void initWidgets() {
        hideViews(findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "iv_back")));

        // 标题
        View titleView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "ll_title"));
        // The title row is made clickable below so rapid taps reach handleRapidClick in onClick.
        TextView title = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_title"));
        title.setText(ResourceUtil.getResourceId(context, ResourceType.STRING, "app_name"));
        // The same title padding is applied on both sides, so the title stays centered between the
        // side icons.
        title.setPadding(ScreenUtils.getTitlePadding(getResources()), 0, ScreenUtils.getTitlePadding(getResources()), 0);

        // 右侧view
        ImageView rightZero = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "iv_right_0"));
        ImageView rightOne = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "iv_right_1"));
        rightZero.setImageResource(ResourceUtil.getResourceId(context, ResourceType.DRAWABLE, "icon_heart"));
        rightOne.setImageResource(ResourceUtil.getResourceId(context, ResourceType.DRAWABLE, "icon_note"));
        // The heart icon is hidden and the note icon shown; in onClick both open the same law
        // dialog.
        hideViews(rightZero);
        showViews(rightOne);
        setClickListeners(titleView, rightZero, rightOne);


    }

    /**
     * NewApi is suppressed because setTranslationX only runs behind the SDK check below.
     */
    @SuppressLint("NewApi")
    @Override
    protected final void initListeners() {
        // 初始化点击控件
        previewTab = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_font_preview"));
        // The preview tab starts highlighted to match currentTab set in initHelpers; later
        // selections use the text_title color instead.
        previewTab.setTextColor(getResources().getColor(ResourceUtil.getResourceId(context, ResourceType.COLOR, "blue10")));
        moreFontTab = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_more_font"));

        // 初始化标签指示器
        indicator = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "v_select"));
        // translationX exists from API 11; older devices get a left margin, which assumes the
        // indicator sits in a LinearLayout.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            indicator.setTranslationX(indicatorOffset);
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicator.getLayoutParams();
            lp.leftMargin = indicatorOffset;
            indicator.setLayoutParams(lp);
        }
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        params.width = tabWidth;
        indicator.setLayoutParams(params);

        // ViewPager
        viewPager = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "special_view_pager"));
        // The pager is a custom AnimationViewPager; Standard selects its page transition effect.
        viewPager.setTransitionEffect(PageTransition.Standard);

        setClickListeners(previewTab, moreFontTab);

        // 字体设置
        fontSizeView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "ll_font_size"));
        fontDrawView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "ll_font_draw"));
        changeFontView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "ll_change_font"));
        setClickListeners(fontSizeView, fontDrawView, changeFontView);

        // 离开应用ad
        leaveView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "rl_leave"));
        leaveIcon = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "civ_leave"));
        View exitView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "iv_exit"));
        setClickListeners(leaveIcon, exitView);

        // umen
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AppConstants.UMENG_PUSH_ACTION);
        // Matching unregisterReceiver is in onDestroy; the registered action comes from
        // AppConstants.UMENG_PUSH_ACTION.
        registerReceiver(pushReceiver, intentFilter);
    }

    @Override
    protected final void initViews() {
        // Needs viewPager from initListeners and both adapters from initHelpers;
        // notifyDataSetChanged is called right after the adapter is set.
        viewPager.setAdapter(new FontPagerAdapter(context, viewPager, fontPreviewAdapter, moreFontAdapter));
        viewPager.notifyDataSetChanged();
        viewPager.setOnPageChangeListener(this);
        // The adapter starts with the ten placeholder entries built in initHelpers.
        moreFontAdapter.setItems(moreFonts);

        // rate dialog
        if (!context.getSharedPreferences(context.getString(ResourceUtil.getResourceId(context, ResourceType.STRING, "app_name")), Context.MODE_PRIVATE)
                .getBoolean(PrefKeys.HAS_SHOWN_RATE_DIALOG_KEY, false) && PrefsUtil.getInt(context, PrefKeys.OPEN_TIME_KEY) > 1) {
            if (rateDialog == null) {
                rateDialog = new RateDialog(context, activity);
            }
            if (!rateDialog.isShowing()) {
                rateDialog.show();
            }
        }
    }

    /**
     * Called once the leave ad's icon has loaded: the next Back shows it.
     */
    void onLeaveIconLoaded() {
        customAdLoaded = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 carries an edited preview back, together with the adapter position of the
        // item that was edited.
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    // 更新预览字体
                    FontPreview preview = data.getParcelableExtra(AppConstants.INTENT_FONT_PREVIEW);
                    // The adapter position is first turned into the adapter's item and then into
                    // that item's index in fontPreviews, so the list index is used rather than the
                    // raw adapter position.
                    int position = fontPreviews.indexOf(fontPreviewAdapter.getItem(data.getIntExtra(AppConstants.INTENT_LIST_POSITION, -1)));
                    fontPreviews.remove(position);
                    fontPreviews.add(position, preview);
                    // The adapter is refilled with the updated previews and the current ads, then
                    // a new pager adapter is set so the pages show the change.
                    fontPreviewAdapter.setItemsWithAds(fontPreviews, fontPreviewAds);
                    viewPager.setAdapter(new FontPagerAdapter(context, viewPager, fontPreviewAdapter, moreFontAdapter));
                    Map<String, String> params = new HashMap<String, String>();
                    // The edited preview is sent to analytics as a JSON string under
                    // "edit_font_content".
                    params.put("edit_font_content", JSON.toJSONString(preview));
                    Analytics.trackEvent(AnalyticsEvent.EDIT_FONT_CONTENT, params);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Each branch resolves the resource id by name at click time and compares it with the
        // clicked view's id.
        if (view.getId() == ResourceUtil.getResourceId(context, ResourceType.ID, "tv_font_preview")) {
            viewPager.setCurrentItem(TAB_FONT_PREVIEW);
            Analytics.trackEvent(AnalyticsEvent.SCROLL_FONTS_PREVIEW_LIST);
        } else if (view.getId() == ResourceUtil.getResourceId(context, ResourceType.ID, "tv_more_font")) {
            viewPager.setCurrentItem(TAB_MORE_FONT);
            Analytics.trackEvent(AnalyticsEvent.SCROLL_MORE_FONTS_LIST);
        } else if (view.getId() == ResourceUtil.getResourceId(context, ResourceType.DRAWABLE, "icon_font")) {
            // 字体设置
            startActivityWithAnim(context, ChangeFontSizeActivity.class);
            Analytics.trackEvent(AnalyticsEvent.CLICK_SLIDE_FONT_SIZE);
        } else if (view.getId() == ResourceUtil.getResourceId(context, ResourceType.ID, "iv_right_0")) {
            // 法律声明
            if (lawDialog == null) {
                // The law dialog is created once, reused, and not shown a second time while
                // already showing.
                lawDialog = new LawDialog(context) ;
            }
            if (!lawDialog.isShowing()) {
                lawDialog.show();
            }
            Analytics.trackEvent(AnalyticsEvent.CLICK_LAW);
        } else if (view.getId() == ResourceUtil.getResourceId(context, ResourceType.ID, "iv_right_1")) {
            // 法律声明
            if (lawDialog == null) {
                lawDialog = new LawDialog(context) ;
            }
            if (!lawDialog.isShowing()) {
                lawDialog.show();
            }
            Analytics.trackEvent(AnalyticsEvent.CLICK_LAW);
        } else if (view.getId() == ResourceUtil.getResourceId(context, ResourceType.ID, "ll_title")) {
            // 快速点击
            handleRapidClick(context, this);
        } else if (view.getId() == ResourceUtil.getResourceId(context, ResourceType.ID, "ll_font_size")) {
            startActivityWithAnim(context, ChangeFontSizeActivity.class);
            Analytics.trackEvent(AnalyticsEvent.CLICK_POP_FONT_SIZE);
        } else if (view.getId() == ResourceUtil.getResourceId(context, ResourceType.ID, "ll_font_draw")) {
            Intent intent = new Intent();
            intent.setClass(context, TextcuiteActivity.class);
            intent.putStringArrayListExtra(AppConstants.INTENT_FONT_NAMES, fontNames);
            startIntentWithAnim(intent);
            Analytics.trackEvent(AnalyticsEvent.CLICK_POP_FONT_DRAW);
        } else if (view.getId() == ResourceUtil.getResourceId(context, ResourceType.ID, "ll_change_font")) {
            // On devices whose manufacturer is "samsung", the system font settings open directly;
            // all others get a two-button dialog that cannot be closed by tapping outside and is
            // kept in changeFontDialog.
            if (Build.MANUFACTURER.equals("samsung")) {
                ExternalAppUtil.openFontSettings(context);
            } else {
                MainClickListener clickListener = new MainClickListener(this);
                CustomDialog dialog = new CustomDialog(context,
                        ResourceUtil.getResourceId(context, ResourceType.STYLE, "CustomDialog"),
                        ResourceUtil.getResourceId(context, ResourceType.LAYOUT, "dialog_with_two_button"),
                        ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_note"),
                        ResourceUtil.getResourceId(context, ResourceType.STRING, "do_not_support"),
                        ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_no"),
                        ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_yes"), clickListener);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                changeFontDialog = dialog;
            }
            Analytics.trackEvent(AnalyticsEvent.CLICK_POP_CHANGE_FONT);
        }else if (view.getId() == ResourceUtil.getResourceId(context, ResourceType.ID, "civ_leave")) {
            // Tapping the leave icon opens the leave ad's download URL and then closes the
            // activity.
            ExternalAppUtil.openDownloadUrl(activity, leaveAd.getAdDownLoadUrl());
            Analytics.trackEvent(AnalyticsEvent.CLICK_LEAVE_APP_AD);
            MainActivity.this.finish();
        } else {
            // Any view not matched above goes to the base class click handling.
            super.onClick(view);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Both positions use currentTab before it is updated; with offset 0 and tabWidth 540,
        // moving from tab 0 to tab 1 animates from 0 to 540.
        float fromX = (currentTab * 2 + 1) * indicatorOffset + currentTab * tabWidth;
        float toX = (position * 2 + 1) * indicatorOffset + position * tabWidth;

        // The animator runs only above Honeycomb; older devices jump straight to toX through the
        // left margin, with no animation.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            ObjectAnimator anim = (ObjectAnimator) AnimatorInflater.loadAnimator(context, ResourceUtil
                    .getResourceId(context, ResourceType.ANIMATOR, "select_translation"));
            anim.setFloatValues(fromX, toX);
            anim.setTarget(indicator);
            anim.start();
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicator
                    .getLayoutParams();
            lp.leftMargin = (int) toX;
            indicator.setLayoutParams(lp);
        }

        int selectColor = getResources().getColor(ResourceUtil.getResourceId(context, ResourceType.COLOR, "text_title"));
        int defaultColor = getResources().getColor(ResourceUtil.getResourceId(context, ResourceType.COLOR, "text_default"));

        // The previous tab's color is reset and its page tracking ended before the new page starts
        // tracking, so each page's timing opens and closes in pairs.
        switch (currentTab) {
            case TAB_FONT_PREVIEW:
                previewTab.setTextColor(defaultColor);
                Analytics.endTrack(AnalyticsEvent.PAGE_FONT_PREVIEW);
                break;
            case TAB_MORE_FONT:
                moreFontTab.setTextColor(defaultColor);
                Analytics.endTrack(AnalyticsEvent.PAGE_MORE_FONT);
                break;
            default:
                break;
        }

        switch (position) {
            case TAB_FONT_PREVIEW:
                previewTab.setTextColor(selectColor);
                Analytics.trackPage(AnalyticsEvent.PAGE_FONT_PREVIEW);
                break;
            case TAB_MORE_FONT:
                moreFontTab.setTextColor(selectColor);
                Analytics.trackPage(AnalyticsEvent.PAGE_MORE_FONT);
                break;
            default:
                break;
        }

        // Updated last so both the indicator and the switch above still see the previous tab.
        currentTab = position;
    }

    @Override
    protected void onDestroy() {

        // Each task still running is cancelled; all three were given listeners built with this
        // activity.
        if (previewTask != null && !previewTask.isCancelled()) {
            previewTask.cancel(true);
        }

        if (moreFontTask != null && !moreFontTask.isCancelled()) {
            moreFontTask.cancel(true);
        }

        if (exitTask != null && !exitTask.isCancelled()) {
            exitTask.cancel(true);
        }

        // 清理缓存
        StorageUtils.clearGifCache(context);

        // umen
        unregisterReceiver(pushReceiver);

        super.onDestroy();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The first Back shows the custom leave view if its icon has loaded, else the AdMob
            // exit ad if it is loaded, else finishes; once either ad is shown, the next Back
            // finishes. With no custom ad and the AdMob ad loaded, press one shows it and press
            // two closes the screen.
            case KeyEvent.KEYCODE_BACK:
                // customAd 优先于 admob
                if (exitAdShown) {
                    finish();
                } else if (admobExitShown){
                    finish();
                } else {
                    if (customAdLoaded) {
                        leaveView.setVisibility(View.VISIBLE);
                        exitAdShown = true;
                        Analytics.trackEvent(AnalyticsEvent.SHOW_CUSTOMER_AD_WHEN_EXIT_APP);
                    } else {
                        if (exitInterstitial != null) {
                            if (exitInterstitial.isLoaded()) {
                                admobExitShown = true;
                                exitInterstitial.show();
                                Analytics.trackEvent(AnalyticsEvent.SHOW_ADMOB_WHEN_EXIT_APP);
                            } else {
                                finish();
                                Analytics.trackEvent(AnalyticsEvent.NOT_SHOW_ADMOB_WHEN_EXIT_APP);
                            }
                            ((AdListener) startInterstitial.getAdListener()).release();
                            ((AdListener) exitInterstitial.getAdListener()).release();
                        } else {
                            finish();
                        }
                    }
                }
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        // Returning true consumes Back, so the default finish does not run while an exit ad is
        // being offered.
        return true;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback calls super first and then forwards the event to Analytics.
        Analytics.onStart(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPause(context);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Analytics.onStop(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onResume(context);
    }

    /**
     * Parses a push message into an UmenPushResponse, records the click and posts a custom
     * notification; malformed JSON or a missing "body" object is caught below and no notification
     * is posted.
     */
    void handlePushMessage(String msg) {
        try {

            if (msg != null && msg.length() > 0) {
                JSONObject pushJson = new JSONObject(msg);

                UmenPushResponse umenPushResponse = new UmenPushResponse();
                umenPushResponse.setMsg_id(pushJson.optString("msg_id"));
                umenPushResponse.setAlias(pushJson.optString("alias"));
                umenPushResponse.setRandom_min(pushJson.optString("random_min"));

                // The same message text is parsed again into a UMessage so the click is tracked
                // before the notification is built.
                UMessage uMessage = new UMessage(new JSONObject(msg));

                UTrack.getInstance(getApplicationContext()).trackMsgClick(uMessage);

                // A non-empty custom payload supplies title, text, type, jump URL and ticker;
                // otherwise the fields come from the message's "body" object, which sets
                // after_open but never a type.
                if (uMessage.custom != null && !"".equals(uMessage.custom)) {
                    // 自定义消息的内容
                    JSONObject customPush = new JSONObject(uMessage.custom);
                    umenPushResponse.setTitle(customPush.optString("title"));
                    umenPushResponse.setText(customPush.optString("text"));
                    umenPushResponse.setType(customPush.optString("type"));
                    umenPushResponse.setJumpUrl(customPush.optString("market_url"));
                    umenPushResponse.setTicker(customPush.optString("ticker"));
                } else {
                    // umen 后台消息
                    JSONObject body = pushJson.getJSONObject("body");
                    umenPushResponse.setTitle(body.optString("title"));
                    umenPushResponse.setText(body.optString("text"));
                    umenPushResponse.setAfter_open(body.optString("after_open"));
                    umenPushResponse.setTicker(body.optString("ticker"));
                }

                NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                Notification notification = new Notification();
                notification.icon = ResourceUtil.getResourceId(this, ResourceType.DRAWABLE, "icon");// 通知图标
                if (umenPushResponse.getTicker() == null) {
                    notification.tickerText = "";
                } else {
                    notification.tickerText = umenPushResponse.getTicker();
                }
                notification.defaults = Notification.DEFAULT_SOUND;
                notification.flags = Notification.FLAG_AUTO_CANCEL;

                RemoteViews contentView = new RemoteViews(getPackageName(), ResourceUtil.getResourceId(
                        this, ResourceType.LAYOUT, "layout_notifi"));
                contentView.setTextViewText(ResourceUtil.getResourceId(this, ResourceType.ID, "tv_title"),
                        umenPushResponse.getTitle() == null ? "" : umenPushResponse.getTitle());
                contentView.setTextViewText(ResourceUtil.getResourceId(this, ResourceType.ID, "tv_text"),
                        umenPushResponse.getText() == null ? "" : umenPushResponse.getText());
                notification.contentView = contentView;

                // Only type "1" with a non-empty URL opens that URL in the Google Play activity
                // named by the constants; type "1" with an empty URL gets no content intent, and
                // every other type, including all body messages, reopens MainActivity.
                if ("1".equals(umenPushResponse.getType())) {
                    String jump = umenPushResponse.getJumpUrl();
                    if (!TextUtils.isEmpty(jump)) {
                        Uri uri = Uri.parse(jump);

                        ComponentName comp = new ComponentName(AppConstants.PKG_GOOGLE_PLAY, AppConstants.GOOGLE_PLAY_ASSET_ACTIVITY);

                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(comp);
                        notification.contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
                    }
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    notification.contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
                }
                // The notification id is the current time cast to int, so pushes arriving at
                // different milliseconds get separate ids instead of replacing each other.
                nm.notify((int) System.currentTimeMillis(), notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

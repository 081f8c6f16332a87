/*
 * Abstract base for the app's activities that fixes the setup order and shares view, navigation
 * and push helpers. The constructor registers a push agent. onCreate then runs initBeforeLayout,
 * sets context, runs initHelpers, and inflates and shows the getLayoutId layout when that id is
 * non-zero. It goes on with initWidgets, initListeners and initViews, and finally adds one to a
 * stored open counter. Navigation helpers pair startActivity with slide-in animations and finish
 * with slide-out ones, and onClick finishes the screen for any of four back-button ids.
 */
package com.zendanex.flipfont.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.zendanex.flipfont.config.PrefKeys;
import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.service.MyPushIntentService;
import com.zendanex.flipfont.util.AdUtils;
import com.zendanex.flipfont.util.DialogHelper;
import com.zendanex.flipfont.util.PrefsUtil;
import com.zendanex.flipfont.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 项目中所有Activity的基类，所有activity都应该继承自此activity，方便统一管理
 * <p/>
 * 子类必须实现以下功能：
 * initBeforeLayout() -- 在此处执行 setContentView 之前的任务，比如本地变量的设置
 * initHelpers() -- 在此处初始化帮助类
 * getLayoutId() -- 在此处指定当前Activity所要加载的布局文件
 * initWidgets() -- 在此处执行视图控件的初始化
 * initListeners() -- 在此处初始化各种监听 (focus listener, scroll listener)
 * initViews() -- 在此处执行视图的初始化工作 (填充listview的数据)
 * <p/>
 * 其中：这些方法执行的顺序即是列出顺序
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

    /**
     * Reads the stored count and writes back one more, e.g. 4 becomes 5. It runs on every
     * onCreate, so a recreated activity is counted again.
     */
    private void incrementOpenTime() {
        Map<String, Object> values = new HashMap<>();
        // Increment 1 to the open time.
        values.put(PrefKeys.OPEN_TIME_KEY, PrefsUtil.getInt(context, PrefKeys.OPEN_TIME_KEY) + 1);
        PrefsUtil.putAll(context, values);
    }

    /**
     * Null entries are skipped, so callers can pass views that a given layout may not contain.
     */
    protected static void showViews(View... views) {

        for (final View vw : views) {

            if (vw == null) {
                continue; // skip null view.
            }

            vw.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 记录当前Activity的所有View控件
     */
    protected View contentView;
    /**
     * 让父类和子类都可以使用，免去重复定义context变量
     */
    protected Context context = null;
    /**
     * 设置成true表示activity在finish的时候有actvity切换效果，否则没有
     */
    protected boolean animateOnFinish = true;
    /**
     * Handler for posting tasks.
     */
    public Handler handler = new Handler();

    /**
     * Field initialisers run before the constructor body, so this callback already exists when the
     * constructor hands it to the push agent.
     */
    public IUmengRegisterCallback umengCallback = new UmengRegisterCallback(this);

    /**
     * 在子类中获取布局id
     */
    protected abstract int getLayoutId();

    /**
     * 在给局部变量赋值之前拿到需要的参数
     */
    protected abstract void initBeforeLayout();

    /**
     * 初始化一些帮助类，为一些对象赋值
     */
    protected abstract void initHelpers();

    /**
     * 初始化所有视图控件，查找各个控件
     */
    protected abstract void initWidgets();

    /**
     * 初始化监听器，为视图控件添加监听事件，滚动监听器，视图监听器
     */
    protected abstract void initListeners();

    /**
     * 初始化视图，为视图控件填入内容
     */
    protected abstract void initViews();

    private PushAgent pushAgent = null;

    public BaseActivity() {

        // Push setup runs in the constructor of every activity instance, before onCreate, and
        // registers MyPushIntentService as the class for incoming push messages.
        pushAgent = PushAgent.getInstance(this);
        pushAgent.onAppStart();
        pushAgent.enable(umengCallback);
        pushAgent.setDebugMode(AdUtils.isDebugMode(context));
        pushAgent.setPushIntentServiceClass(MyPushIntentService.class);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initBeforeLayout(); // Do something before layout.
        // context is assigned only after initBeforeLayout, so that hook sees it null, while
        // initHelpers and every later step can use it.
        context = this;
        initHelpers(); // Init helper objects.

        // Set content view.
        if (getLayoutId() != 0) {
            // getLayoutId is called twice here and must return the same value both times.
            // Returning 0 skips inflation and leaves contentView null.
            contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
            setContentView(contentView);
        }

        // initWidgets follows setContentView so findViewById can resolve the inflated views.
        // initViews comes last because ActivityWithGesture binds its gesture view there.
        initWidgets(); // Init widgets.
        initListeners(); // Init listeners.
        initViews(); // Init views.

        // Increment 1 to the open time.
        incrementOpenTime();

    }

    private void initContext() {
        context = this;
        initHelpers();
    }

    private void inflateContentView() {
        if (getLayoutId() != 0) {
            contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
            setContentView(contentView);
        }
    }

    private void launchActivity(Context fromContext, Class<?> targetClazz) {
        Intent intent = new Intent();
        intent.setClass(fromContext, targetClazz);
        startIntentWithAnim(intent);
    }

    /**
     * finish -up when the activity exit
     */
    @Override
    public void finish() {
        // The transition is overridden right after super.finish, which is when the platform
        // applies it. Both animation ids are resolved by name at run time.
        super.finish();
        if (animateOnFinish) {
            overridePendingTransition(ResourceUtil.getResourceId(this, ResourceType.ANIM, "from_left_to_current"),
                    ResourceUtil.getResourceId(this, ResourceType.ANIM, "from_current_to_right"));
        }
    }
    /**
     * GONE also removes the views from layout, unlike INVISIBLE, which keeps their space.
     */
    protected static void hideViews(View... views) {

        for (final View vw : views) {

            if (vw == null) {
                continue; // skip null view.
            }

            vw.setVisibility(View.GONE);
        }
    }

    private static void enableViews(View... views) {

        for (final View vw : views) {
            if (vw == null) {
                continue; // skip null view.
            }
            vw.setEnabled(true);
        }
    }

    private static void doNothing() {
    }

    private static void disableViews(View... views) {
        for (final View vw : views) {
            if (vw == null) {
                continue; // skip null view.
            }
            vw.setEnabled(false);
        }
    }

    private static void invisibleViews(View... views) {
        for (final View vw : views) {
            if (vw == null) {
                continue; // skip null view.
            }
            vw.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 封装startActivity的动画，在需要动画时调用
     *
     * @param intent 要启动的intent
     */
    protected final void startIntentWithAnim(Intent intent) {

        startActivity(intent);
        overridePendingTransition(ResourceUtil.getResourceId(this, ResourceType.ANIM, "from_right_to_current"),
                ResourceUtil.getResourceId(this, ResourceType.ANIM, "from_current_to_left"));
    }

    /**
     * 初始化控件的点击事件
     *
     * @param views ： 多个控件
     */
    protected final void setClickListeners(View... views) {

        for (final View vw : views) {

            if (vw == null) {
                continue; // skip null view.
            }

            // This activity becomes the listener, so clicks land in onClick below. Subclasses
            // override onClick for their own ids and can call super to keep the back handling.
            vw.setOnClickListener(this);
        }
    }

    /**
     * 记录连续点击的系统时间为long型
     */
    private long lastClickTime;
    /**
     * 记录连续点击的次数（小于一定时间间隔）
     */
    private int clickCount;

    /**
     * 以startActivityForResult启动activity并设置切换动画
     */
    protected final void startActivityWithAnim(Context fromContext, Class<?> targetClazz) {
        Intent intent = new Intent();
        intent.setClass(fromContext, targetClazz);
        // Every target is started with request code 1, so results come back to onActivityResult
        // under that single code.
        startActivityForResult(intent, 1);
        overridePendingTransition(ResourceUtil.getResourceId(this, ResourceType.ANIM, "from_right_to_current"),
                ResourceUtil.getResourceId(this, ResourceType.ANIM, "from_current_to_left"));
    }

    /**
     * 本地封装针对连续点击事件的处理，连续快速点击超过10次时显示调试对话框。
     */
    protected final void handleRapidClick(final Context context, View.OnClickListener clickListener) {

        long currentTime = System.currentTimeMillis();
        // A gap over 500 ms resets the streak, and because lastClickTime starts at 0 the first
        // click ever also resets it. Each quicker click adds one. The dialog therefore first opens
        // on the twelfth click of a streak (count 11 > 10) and again on every rapid click after
        // that.
        if ((currentTime - lastClickTime) > 500) {
            clickCount = 0;
        } else {
            clickCount++;
            // Show debug dialog after more than 10 rapid clicks.
            if (clickCount > 10) {
                DialogHelper.showDebugDialog(context, clickListener, null);
            }
        }
        lastClickTime = System.currentTimeMillis();
    }

    @Override
    public void onClick(View v) {

        // Each id is resolved by name on every click. Any of the four back ids finishes the
        // activity, and any other view does nothing here.
        if (v.getId() == ResourceUtil.getResourceIdByType(this, "id", "tv_back") ||
                v.getId() == ResourceUtil.getResourceIdByType(this, "id", "iv_back") ||
                v.getId() == ResourceUtil.getResourceIdByType(this, "id", "bt_back") ||
                v.getId() == ResourceUtil.getResourceIdByType(this, "id", "iv_exit")) {

            // Click the back button to back and finish current activity.
            this.finish();
        }
    }
}

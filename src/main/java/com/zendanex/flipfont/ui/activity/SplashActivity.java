/*
 * Splash screen shown full-screen with no title bar, displaying the app icon cropped to a circle
 * at a quarter of the screen width. Its setup hooks register for GCM and create and cache the
 * MelroniaAPI instance. Each start schedules SplashTimerTask, which opens MainActivity after three
 * seconds, and each stop cancels it. Starts, stops, pauses and resumes are reported to Analytics,
 * and the export callbacks show progress, completion and cancellation as toasts.
 */
package com.zendanex.flipfont.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melronia.api.MelroniaAPI;
import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.engine.effect.Callback;
import com.zendanex.flipfont.engine.view.DrawCallback;
import com.zendanex.flipfont.http.ExportListener;
import com.zendanex.flipfont.util.Analytics;
import com.zendanex.flipfont.util.BitmapUtils;
import com.zendanex.flipfont.util.DialogHelper;
import com.zendanex.flipfont.util.GcmRegistration;
import com.zendanex.flipfont.util.ResourceUtil;
import com.zendanex.flipfont.util.ScreenUtils;

import java.util.Timer;

public class SplashActivity extends BaseActivity implements Callback, DrawCallback, ExportListener {



    public static final String TAG = SplashActivity.class.getSimpleName();
    private ImageView iconView;
    private MelroniaAPI melroniaApi;
    /**
     * Null until the first onStart; onStop cancels whichever Timer the latest onStart created.
     */
    private Timer timer;

    @Override
    protected final void initBeforeLayout() {
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected final void initHelpers() {


        animateOnFinish = false;

        GcmRegistration.registerGcm(context);
        melroniaApi = MelroniaAPI.getInstance(this,"YOUR_MELRONIA_APP_ID","YOUR_MELRONIA_CHANNEL_ID");
        melroniaApi.cache(this);

    }

    @Override
    public void finish() {
        // The transition is set right after super.finish so it applies to this exit, with both
        // anim ids looked up by name. SplashTimerTask's finish call also goes through here.
        super.finish();
        overridePendingTransition(ResourceUtil.getResourceId(this, ResourceType.ANIM, "from_right_to_current"), ResourceUtil.getResourceId(this, ResourceType.ANIM, "from_current_to_left"));
    }

    @Override
    protected final int getLayoutId() {
        return ResourceUtil.getResourceId(this, ResourceType.LAYOUT, "activity_splash");
    }

    @Override
    protected final void initWidgets() {
    }

    @Override
    protected final void initViews() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), ResourceUtil.getResourceId(context, ResourceType.DRAWABLE, "icon"));
        int width = ScreenUtils.getScreenWidth(context);
        // The icon is scaled to a square a quarter of the screen width and then cropped round: a
        // 1080 px wide screen gives 270 by 270.
        int iconSize = width / 4;
        bitmap = BitmapUtils.scaleBitmap(bitmap, iconSize, iconSize);
        bitmap = BitmapUtils.toCircle(bitmap);
        // iconView is assigned only in initListeners, so this line needs that hook to have run
        // first.
        iconView.setImageBitmap(bitmap);

    }

    @Override
    protected final void initListeners() {
        iconView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "iv_icon"));

    }

    @Override
    public final void onFrameUpdate() {

    }

    @Override
    public final void onFrameDrawn() {

    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onProgress(int current, int total) {
        // The string resource is formatted with current and total, and each progress call shows a
        // new toast.
        String text = getString(ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_update_gif"), current, total);
        DialogHelper.showToastText(context, text);

    }

    @Override
    public final void onComplete(String path) {

        DialogHelper.showToastJoined(context,getString(ResourceUtil.getResourceId(context,ResourceType.STRING,"dia_create_gif_success"),path));
    }

    @Override
    public final void onCancel(String path) {

        DialogHelper.showToastJoined(context, getString(ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_create_gif_cancel"), path));

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling drops a pending SplashTimerTask, so stopping before three seconds have passed
        // does not open MainActivity. A cancelled Timer can't be scheduled again, which is why
        // onStart builds a new one.
        timer.cancel();
        Analytics.onStop(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Analytics.onStart(context);

        // Each start creates a new Timer and schedules SplashTimerTask after 3000 ms; onStop
        // cancels it. The task runs on that Timer's own thread, not the UI thread.
        timer = new Timer();
        timer.schedule(new SplashTimerTask(this), 3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPause(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onResume(context);
    }

    /**
     * Starts MainActivity and finishes the splash, the same two steps SplashTimerTask performs.
     */
    private void startMainActivity() {
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }
}

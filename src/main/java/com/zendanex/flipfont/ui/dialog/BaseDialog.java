/*
 * Abstract base for the app's dialogs. onCreate sets the layout from getLayoutId, then runs
 * initContent and afterwards initViews, so whatever initViews sets wins over initContent. The
 * context from the constructor serves resource lookups and starting activities. onClick dismisses
 * the dialog for any of four cancel-style ids.
 */
package com.zendanex.flipfont.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.util.ResourceUtil;

/**
 * 项目中所有dialog的基类，所有dialog都应该继承自此dialog，方便统一管理
 *
 * 子类必须实现以下功能：
 *      getLayoutId() -- 在此处指定dialog的布局文件
 *      initViews() -- 在此处执行视图的初始化工作
 *      initContent() -- 在此处填充dialog的内容
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    protected abstract int getLayoutId();

    /**
     * Private, so subclasses keep their own context copy for their lookups.
     */
    private Context context = null;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs when the dialog is first shown, after the subclass constructor has
        // finished, so getLayoutId may use fields that constructor set.
        setContentView(getLayoutId());
        initContent();
        initViews();
    }

    protected abstract void initViews();

    protected abstract void initContent();

    /**
     * 启动指定的activity
     */
    protected final void launchActivity(Activity activity, Class<?> clazz) {

        Intent intent = new Intent();
        intent.setClass(context, clazz);
        startActivityWithTransition(activity, intent);
    }

    /**
     * 启动activity并设置切换动画
     */
    private void startActivityWithTransition(Activity activity, Intent intent) {
        // The activity starts from the dialog's context, but the slide transition is set on the
        // passed activity, right after startActivity, where it takes effect.
        context.startActivity(intent);
        activity.overridePendingTransition(ResourceUtil.getResourceId(context, ResourceType.ANIM, "from_right_to_current"),
                ResourceUtil.getResourceId(context, ResourceType.ANIM, "from_current_to_left"));
    }

    /**
     * 设置控件的点击监听器
     */
    protected final void setClickListeners(View... views) {

        for (final View vw : views) {

            if (vw == null) {
                continue;
            }

            vw.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {

        // Views with other ids are ignored here. Subclasses test their own ids first and pass the
        // rest on.
        if (v.getId() == ResourceUtil.getResourceIdByType(context, "id", "ll_cancel") ||
                v.getId() == ResourceUtil.getResourceIdByType(context, "id", "tv_cancel") ||
                v.getId() == ResourceUtil.getResourceIdByType(context, "id", "iv_cancel") ||
                v.getId() == ResourceUtil.getResourceIdByType(context, "id", "bt_cancel")) {

            dismiss();
        }
    }
}

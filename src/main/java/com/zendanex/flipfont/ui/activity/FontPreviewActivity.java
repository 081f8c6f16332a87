/*
 * Shows a titled screen with a back button and, in initViews, opens the no-keyboard dialog whose
 * listener is given this activity. The dialog and the host context are kept in package-visible
 * fields so that listener can close the one and open the store page from the other.
 * SoloFontPreviewActivity keeps the layout and title but replaces initViews with its own choice of
 * dialog.
 */
package com.zendanex.flipfont.ui.activity;

import android.content.Context;
import android.widget.TextView;

import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.ui.view.CustomDialog;
import com.zendanex.flipfont.util.DialogHelper;
import com.zendanex.flipfont.util.ResourceUtil;

/**
 * 字体预览：提示没有键盘应用，右键打开键盘应用的商店页面。SoloFontPreviewActivity 沿用此界面，换成 Solo 桌面的对话框
 */
public class FontPreviewActivity extends BaseActivity {

    /**
     * The dialog shown, closed by its listener.
     */
    CustomDialog dialog;

    /**
     * Opens the store page for the listener.
     */
    Context hostContext;

    @Override
    protected int getLayoutId() {
        return ResourceUtil.getResourceId(this, ResourceType.LAYOUT, "activity_font_preview");
    }

    @Override
    protected void initBeforeLayout() {
    }

    @Override
    protected void initHelpers() {
        // The activity itself serves as the context the listener opens the store page from.
        hostContext = this;
    }

    @Override
    protected void initWidgets() {
        ((TextView) findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_title")))
                .setText(ResourceUtil.getResourceId(context, ResourceType.STRING, "tit_font_preview"));
    }

    @Override
    protected void initListeners() {
        // Only the back view gets a click listener; its clicks go to BaseActivity's onClick, as
        // this class does not override it.
        setClickListeners(findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_back")));
    }

    @Override
    protected void initViews() {
        // The returned dialog is kept so the listener can dismiss it.
        dialog = DialogHelper.showNoKeyboardDialog(context, new FontPreviewGooglePlayListener(this));
    }
}

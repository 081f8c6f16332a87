/*
 * Checks the Solo launcher in a fixed order (installed, then version supported, then running) and
 * shows the dialog for the first check that fails, each with a listener given this activity. Only
 * when all three pass is the named font copied out of the assets and handed to the launcher, with
 * no dialog shown.
 */
package com.zendanex.flipfont.ui.activity;

import com.zendanex.flipfont.config.AppConstants;
import com.zendanex.flipfont.util.DialogHelper;
import com.zendanex.flipfont.util.LauncherUtil;
import com.zendanex.flipfont.util.StorageUtils;
import com.zendanex.flipfont.util.StringUtils;

/**
 * 通过 Solo 桌面应用字体 (extra intent_font_name)：未安装时提示安装，版本过低时提示更新，
 * 未运行时提示启动，已就绪时导出字体文件并交给桌面
 */
public class SoloFontPreviewActivity extends FontPreviewActivity {

    @Override
    protected void initViews() {
        // Order matters: the version and running checks only mean something for an installed
        // launcher.
        if (!LauncherUtil.isInstalled(context)) {
            dialog = DialogHelper.showSoloDialog(context, new SoloPreviewInstallListener(this));
        } else if (!LauncherUtil.isVersionSupported(context)) {
            dialog = DialogHelper.showUpdateSoloDialog(context, new SoloPreviewGooglePlayListener(this));
        } else if (!LauncherUtil.isRunning(context)) {
            dialog = DialogHelper.showRunSoloDialog(context, new SoloPreviewApplyListener(this));
        } else {
            // The font name comes from the intent_font_name extra.
            String name = getIntent().getStringExtra(AppConstants.INTENT_FONT_NAME);
            // The asset fonts/<name>.ttf is extracted under the file name <name>.ttf, and whatever
            // extractFontAsset returns is passed to applyFont; dialog stays null on this path.
            LauncherUtil.applyFont(context, StorageUtils.extractFontAsset(context,
                    StringUtils.concat("fonts/", name, ".ttf"), StringUtils.concat(name, ".ttf")));
        }
    }
}

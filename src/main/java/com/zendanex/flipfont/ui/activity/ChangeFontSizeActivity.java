/*
 * Builds one preview row per file under assets/fonts and keeps the list in step with the SeekBar.
 * Each progress change makes a fresh adapter in a context carrying the chosen scale. Only the set
 * and reset buttons write the system setting, through FontScaleUtils. initViews relies on the
 * widgets from initWidgets, and onProgressChanged relies on the previews from initHelpers.
 */
package com.zendanex.flipfont.ui.activity;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zendanex.flipfont.adapter.SimpleFontPreviewAdapter;
import com.zendanex.flipfont.config.AppConstants;
import com.zendanex.flipfont.constant.AnalyticsEvent;
import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.model.FontPreview;
import com.zendanex.flipfont.util.Analytics;
import com.zendanex.flipfont.util.FontScaleUtils;
import com.zendanex.flipfont.util.Logger;
import com.zendanex.flipfont.util.ResourceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置系统字体大小：在 FONT_SIZE_SMALL 与 FONT_SIZE_LARGE 之间选择字号并预览各字体，
 * 设置时系统字体缩放为 字号 / FONT_SIZE_SMALL，重置时回到 1.0
 */
public class ChangeFontSizeActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    private static final String TAG = ChangeFontSizeActivity.class.getSimpleName();

    private final List<FontPreview> previews = new ArrayList<FontPreview>();

    private ListView fonts;

    private SeekBar sizeBar;

    private View back;

    private View set;

    private View reset;

    @Override
    protected int getLayoutId() {
        return ResourceUtil.getResourceId(this, ResourceType.LAYOUT, "activity_change_font_size");
    }

    @Override
    protected void initBeforeLayout() {
    }

    @Override
    protected void initHelpers() {
        String sample = getString(ResourceUtil.getResourceId(context, ResourceType.STRING, "act_font_size_sample"));
        // Empty fallback, so a failed listing leaves the preview list empty.
        String[] files = new String[0];
        try {
            files = getAssets().list("fonts");
        } catch (IOException e) {
            Logger.logError(TAG, "can not get font list");
        }
        for (String file : files) {
            // Stripping .ttf gives both the shown name and the typeface name. Files without that
            // suffix keep their full name.
            String name = file.replace(".ttf", "");
            // Colour 0 keeps the default. Every row starts at FONT_SIZE_SMALL with scale 1, and
            // the adapter's context supplies the enlargement.
            previews.add(new FontPreview(sample, name, name, 0, (int) AppConstants.FONT_SIZE_SMALL, 1f));
        }
    }

    @Override
    protected void initWidgets() {
        ((TextView) findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_title")))
                .setText(ResourceUtil.getResourceId(context, ResourceType.STRING, "tit_font_size"));
        back = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_back"));
        fonts = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "lv"));
        sizeBar = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "sb"));
        set = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_set"));
        reset = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_reset"));
    }

    @Override
    protected void initListeners() {
        setClickListeners(back, set, reset);
        sizeBar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void initViews() {
        // One step is 0.1 sp of the size between FONT_SIZE_SMALL and FONT_SIZE_LARGE.
        sizeBar.setMax(Math.round((AppConstants.FONT_SIZE_LARGE - AppConstants.FONT_SIZE_SMALL) * 10));
        // Inverse of getScale: a system scale of 1.0 gives progress 0. A scale below 1 gives a
        // negative value, which SeekBar clamps to 0.
        sizeBar.setProgress(Math.round((getResources().getConfiguration().fontScale - 1) * AppConstants.FONT_SIZE_SMALL * 10));
        // Called directly because setProgress notifies only on a change. This way the list is
        // filled even when the progress stays the same.
        onProgressChanged(sizeBar, sizeBar.getProgress(), false);
    }

    private float getScale() {
        // Progress p adds p/10 sp to FONT_SIZE_SMALL. The scale runs from 1.0 at p = 0 up to
        // FONT_SIZE_LARGE / FONT_SIZE_SMALL at the maximum, and 10f keeps the division in floats.
        return (AppConstants.FONT_SIZE_SMALL + sizeBar.getProgress() / 10f) / AppConstants.FONT_SIZE_SMALL;
    }

    /**
     * The rows are inflated in a context with the chosen font scale, so they show what the system
     * setting would give.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Works on a copy, so the activity's own configuration keeps its scale.
        Configuration config = new Configuration(getResources().getConfiguration());
        config.fontScale = getScale();
        // A new adapter on every change rebuilds all rows at the new scale.
        fonts.setAdapter(new SimpleFontPreviewAdapter(createConfigurationContext(config), previews));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
        if (v == set) {
            FontScaleUtils.setFontScale(context, getScale());
            Analytics.trackEvent(AnalyticsEvent.CLICK_SET_FONT_SIZE);
        } else if (v == reset) {
            // Moving the bar to 0 rebuilds the previews at scale 1.0 through onProgressChanged,
            // provided the value changed.
            sizeBar.setProgress(0);
            FontScaleUtils.setFontScale(context, 1f);
            Analytics.trackEvent(AnalyticsEvent.CLICK_RESET_FONT_SIZE);
        } else {
            if (v == back) {
                Analytics.trackEvent(AnalyticsEvent.CLICK_FONT_SIZE_BACK);
            }
            // The back view, after being tracked, and any other clicked view go to BaseActivity's
            // handler.
            super.onClick(v);
        }
    }
}

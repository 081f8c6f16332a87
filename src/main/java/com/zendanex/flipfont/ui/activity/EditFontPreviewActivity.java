/*
 * Reads a FontPreview and its list position from the launching intent and lets the user change the
 * preview's text, text color and scale before saving it. The FontPreview object is the shared
 * state: color taps and seek bar moves write into it at once, and the text box shows it in the
 * typeface loaded from the asset fonts/<typefaceName>.ttf. On save the typed text is copied into
 * it, it is stored through FontDbHelper.savePreview, and it is returned with RESULT_OK and the
 * unchanged position. initViews relies on preview being read in initBeforeLayout and on the
 * widgets found in initWidgets.
 */
package com.zendanex.flipfont.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zendanex.flipfont.cache.FontDbHelper;
import com.zendanex.flipfont.config.AppConstants;
import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.model.FontPreview;
import com.zendanex.flipfont.util.ResourceUtil;
import com.zendanex.flipfont.util.StringUtils;

/**
 * 编辑预览字体：修改预览文字、颜色和缩放，保存后把结果连同列表位置返回给调用者
 */
public class EditFontPreviewActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    private FontPreview preview;

    private int position;

    private EditText content;

    private ViewGroup colors;

    private SeekBar scaleBar;

    private View back;

    private View save;

    @Override
    protected int getLayoutId() {
        return ResourceUtil.getResourceId(this, ResourceType.LAYOUT, "activity_edit_font_preview");
    }

    @Override
    protected void initBeforeLayout() {
        preview = getIntent().getParcelableExtra(AppConstants.INTENT_FONT_PREVIEW);
        // -1 when the caller gave no position; whatever arrives is handed back untouched on save.
        position = getIntent().getIntExtra(AppConstants.INTENT_LIST_POSITION, -1);
    }

    @Override
    protected void initHelpers() {
        // The returned instance is not kept; saving later goes through the static savePreview.
        FontDbHelper.getInstance(context);
    }

    @Override
    protected void initWidgets() {
        ((TextView) findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_title")))
                .setText(ResourceUtil.getResourceId(context, ResourceType.STRING, "tit_edit_font"));
        back = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_back"));
        content = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "et_content"));
        colors = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "ll_colors"));
        scaleBar = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "sb"));
        save = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_save"));
    }

    @Override
    protected void initListeners() {
        setClickListeners(back, save);
        // Every direct child of ll_colors becomes a color swatch; onClick recognises swatches by
        // their parent, not by id.
        for (int i = 0; i < colors.getChildCount(); i++) {
            setClickListeners(colors.getChildAt(i));
        }
        scaleBar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void initViews() {
        content.setTypeface(Typeface.createFromAsset(getAssets(),
                StringUtils.concat("fonts/", preview.getTypefaceName(), ".ttf")));
        content.setText(preview.getDesc());
        // A stored color of 0 counts as none chosen, so the layout's own text color stays.
        if (preview.getColor() != 0) {
            content.setTextColor(preview.getColor());
        }
        // The bar runs from scale 0.5 (progress 0) to 2.0 (progress 15) in steps of 0.1.
        scaleBar.setProgress(Math.round((preview.getScale() > 0 ? preview.getScale() : 1f) * 10) - 5);
        // setProgress does not report a value equal to the current one, so the scale and text size
        // are applied here directly. Example: a stored scale of 0 is treated as 1.0, giving
        // progress 5, and the call below writes scale (5 + 5) / 10 = 1.0 back.
        onProgressChanged(scaleBar, scaleBar.getProgress(), false);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Also snaps the stored scale to tenths: a scale of 1.23 gives progress round(12.3) - 5 =
        // 7, and is written back as 1.2.
        preview.setScale((progress + 5) / 10f);
        // The single-argument setTextSize takes sp, so a size of 20 at scale 1.5 shows 30sp text.
        content.setTextSize(preview.getSize() * preview.getScale());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
        if (v.getParent() == colors) {
            // Each swatch's background must be a ColorDrawable; its color is both stored and
            // shown.
            preview.setColor(((ColorDrawable) v.getBackground()).getColor());
            content.setTextColor(preview.getColor());
        } else if (v == save) {
            // The text is copied first so the stored and the returned preview carry the same text.
            preview.setDesc(content.getText().toString());
            FontDbHelper.savePreview(preview);
            Intent data = new Intent();
            data.putExtra(AppConstants.INTENT_FONT_PREVIEW, preview);
            data.putExtra(AppConstants.INTENT_LIST_POSITION, position);
            setResult(RESULT_OK, data);
            finish();
        } else {
            // The back view and anything else fall through to BaseActivity.
            super.onClick(v);
        }
    }
}

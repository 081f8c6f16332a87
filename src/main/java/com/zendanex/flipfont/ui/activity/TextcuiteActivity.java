/*
 * Runs an editor screen where text is drawn along a path over a background picture, bitmap
 * stickers are added, and the current text's font, color and size are changed. The BaseActivity
 * hooks build the screen: initBeforeLayout reads the font names, initHelpers builds the list
 * adapters, initListeners and initWidgets bind views by resource name, and initViews adds the
 * background sprite and a first text sprite, then opens the Paint panel. Every handler acts on the
 * shared currentTextSprite and keeps currentSpriteIndex and previousSpriteIndex in step with
 * DrawView's sprite list. fontNames must be read before initHelpers passes it to the font adapter.
 */
package com.zendanex.flipfont.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zendanex.flipfont.adapter.ColorPickerAdapter;
import com.zendanex.flipfont.adapter.StickerAdapter;
import com.zendanex.flipfont.adapter.TypefaceItem;
import com.zendanex.flipfont.adapter.TypefaceListAdapter;
import com.zendanex.flipfont.adapter.TypefaceViewHolder;
import com.zendanex.flipfont.config.AppConstants;
import com.zendanex.flipfont.constant.AnalyticsEvent;
import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.engine.effect.BitmapSticker;
import com.zendanex.flipfont.engine.effect.PathListener;
import com.zendanex.flipfont.engine.effect.PathTextSprite;
import com.zendanex.flipfont.engine.effect.Sticker;
import com.zendanex.flipfont.engine.effect.StickerListener;
import com.zendanex.flipfont.engine.effect.TouchSticker;
import com.zendanex.flipfont.engine.view.DrawView;
import com.zendanex.flipfont.ui.view.ConfirmDialog;
import com.zendanex.flipfont.ui.view.HorizontalListView;
import com.zendanex.flipfont.util.Analytics;
import com.zendanex.flipfont.util.BitmapUtils;
import com.zendanex.flipfont.util.DialogHelper;
import com.zendanex.flipfont.util.ExternalAppUtil;
import com.zendanex.flipfont.util.FillMode;
import com.zendanex.flipfont.util.Logger;
import com.zendanex.flipfont.util.MatrixUtils;
import com.zendanex.flipfont.util.OffsetMode;
import com.zendanex.flipfont.util.ResourceUtil;
import com.zendanex.flipfont.util.ScaleType;
import com.zendanex.flipfont.util.ScreenUtils;
import com.zendanex.flipfont.util.StorageUtils;
import com.zendanex.flipfont.util.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as its own listener for dialog typing, bottom-list item taps, the size seek bar and
 * sprite touch callbacks, so all editing state lives in the fields below.
 */
public class TextcuiteActivity extends BaseActivity implements
        TextWatcher, AdapterView.OnItemClickListener, SeekBar.OnSeekBarChangeListener, StickerListener, PathListener {

    /**
     * Tag passed to Logger when a picked image can't be read.
     */
    private static final String TAG = TextcuiteActivity.class.getSimpleName();

    /**
     * Holds the ordered sprite list; the sprite index fields below are positions in this list.
     */
    private DrawView drawView;
    /**
     * Undo and redo act only on currentTextSprite. The save icon closes the open panel.
     */
    private ImageView revokeButton;
    private ImageView resumeButton;
    private ImageView saveButton;

    /**
     * Bottom tabs. Each has a matching TextView and icon that applyModeColors recolors together.
     */
    private View paintTab;
    private View stickerTab;
    private View fontsTab;
    private View colorsTab;
    private View sizeTab;

    private TextView paintTextView;
    private TextView stickerTextView;
    private TextView fontsTextView;
    private TextView colorsTextView;
    private TextView sizeTextView;

    private ImageView paintIcon;
    private ImageView stickerIcon;
    private ImageView fontsIcon;
    private ImageView colorsIcon;
    private ImageView sizeIcon;

    /**
     * Panel that slides in under the tabs. It holds either the horizontal list or one of the two
     * option views below.
     */
    private View secondFunctionLayout;
    private HorizontalListView secondFunctionList;

    /**
     * Only one of these two views and secondFunctionList is visible at a time, as chosen by
     * switchMode.
     */
    private View sizeOptionsView;
    private View paintOptionsView;
    private SeekBar seekBar;

    // 顶部区域与底部区域占用的高度
    private final int VIEW_OFFSET = 100;

    /**
     * Filled from the launching intent. It is null if the extra is absent, and it is handed
     * unchanged to the font adapter.
     */
    private ArrayList<String> fontNames;

    // 当前打开的功能面板
    private EditorPanel currentMode;

    // Edit text input dialog
    private ConfirmDialog inputDialog;

    // 输入文字框的文字
    private String inputText;

    /**
     * switchMode binds one of these three adapters to secondFunctionList at a time, and
     * onItemClick tells which is bound by reading currentMode.
     */
    private StickerAdapter stickerAdapter;
    private TypefaceListAdapter fontAdapter;
    private ColorPickerAdapter colorAdapter;

    //文字字号最小缩放比例
    private final float MIN_SCALE = 0.2f;

    //文字字号最大缩放比例
    private final float MAX_SCALE = 1.8f;

    // 系统字号最大尺寸
    private final int MAX_SIZE = 25;

    /**
     * Text sprite that undo, redo, font, color, size and dialog edits apply to. It is null when no
     * text is selected, and each user of it checks for that.
     */
    private PathTextSprite currentTextSprite;

    /**
     * Position of currentTextSprite in drawView. Only values above 0 are passed to
     * setSpriteEnabled, so 0 and -1 are both treated as nothing to toggle.
     */
    private int currentSpriteIndex;
    /**
     * Sprite that was current before the latest switch. switchMode restores it when a new paint
     * sprite is left empty.
     */
    private int previousSpriteIndex;

    // 背景图片
    private BitmapSticker backgroundSprite;

    /**
     * The layout is looked up by name through ResourceUtil rather than through a generated R
     * constant.
     */
    @Override
    protected final int getLayoutId() {
        return ResourceUtil
                .getResourceId(context, ResourceType.LAYOUT, "activity_textcuite");
    }

    /**
     * currentMode starts at Null, so the first switchMode(Paint) in initViews opens the panel
     * instead of toggling it closed.
     */
    @Override
    protected final void initHelpers() {
        currentMode = EditorPanel.Null;
        stickerAdapter = new StickerAdapter(context);
        fontAdapter = new TypefaceListAdapter(context, fontNames);
        colorAdapter = new ColorPickerAdapter(context);
    }

    /**
     * Finds every view by its resource name. A name missing from the layout gives a null view and
     * fails at the first call on it.
     */
    @Override
    protected final void initListeners() {
        drawView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID,
                "dv"));

        revokeButton = findViewById(ResourceUtil.getResourceId(context,
                ResourceType.ID, "iv_revoke"));
        resumeButton = findViewById(ResourceUtil.getResourceId(context,
                ResourceType.ID, "iv_resume"));
        saveButton = findViewById(ResourceUtil.getResourceId(context,
                ResourceType.ID, "iv_save"));

        paintTab = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "ll_paint"));
        stickerTab = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "ll_sticker"));
        fontsTab = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "ll_fonts"));
        colorsTab = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "ll_colors"));
        sizeTab = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "ll_size"));

        paintTextView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_paint"));
        stickerTextView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_sticker"));
        fontsTextView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_fonts"));
        colorsTextView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_colors"));
        sizeTextView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_size"));

        paintIcon = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "iv_paint"));
        stickerIcon = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "iv_sticker"));
        fontsIcon = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "iv_fonts"));
        colorsIcon = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "iv_colors"));
        sizeIcon = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "iv_size"));

        secondFunctionLayout = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID,
                "rl_function_second"));

        secondFunctionList = findViewById(ResourceUtil.getResourceId(context,
                ResourceType.ID, "hlv_function_second"));

        // One handler serves all three adapters. onItemClick branches on currentMode, not on which
        // adapter is bound.
        secondFunctionList.setOnItemClickListener(this);

        // 大小选项
        sizeOptionsView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID,
                "ll_function_second_size"));
        // 画笔选项
        paintOptionsView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID,
                "ll_function_second_paint"));

        // All of these are routed to onClick, which compares ids resolved by name.
        setClickListeners(paintTab,stickerTab, fontsTab, colorsTab, sizeTab, revokeButton,
                resumeButton, saveButton);

        // Its progress drives the text size through onProgressChanged.
        seekBar = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "sb"));
        seekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Sets up the title bar. The back icon falls through to BaseActivity's click handler,
     * iv_right_1 picks an image and iv_right_0 saves the canvas.
     */
    @Override
    protected final void initWidgets() {
        View backBtn = findViewById(ResourceUtil.getResourceId(context,
                ResourceType.ID, "iv_back"));
        setClickListeners(backBtn);

        TextView title = findViewById(ResourceUtil.getResourceId(context,
                ResourceType.ID, "tv_title"));
        //设置标题文字
        title.setText(ResourceUtil.getResourceId(context, ResourceType.STRING, "tit_pic_text"));

        //添加右边选择图片与保存图片按钮
        View ivRight1 = findViewById(ResourceUtil.getResourceIdByType(context, "id", "iv_right_1"));
        // Both right-hand icons are made visible here and get their click listener on the next
        // lines.
        View ivRight0 = findViewById(ResourceUtil.getResourceIdByType(context, "id", "iv_right_0"));
        showViews(ivRight1, ivRight0);
        setClickListeners(ivRight1, ivRight0);
    }

    /**
     * Runs before the helpers, so fontNames is set when initHelpers passes it to
     * TypefaceListAdapter.
     */
    @Override
    protected final void initBeforeLayout() {
        fontNames = getIntent().getStringArrayListExtra(AppConstants.INTENT_FONT_NAMES);
    }

    /**
     * The display area is the full screen width by the screen height less VIEW_OFFSET dp. Both the
     * background and the text sprite are sized to that area.
     */
    @Override
    protected final void initViews() {
        final int width = ScreenUtils.getScreenWidth(context);
        final int height = (int) (ScreenUtils.getScreenHeight(context)
                - ScreenUtils.dpToPx(getResources(), VIEW_OFFSET));
        // 获取默认背景图
        Bitmap originBitmap = BitmapUtils.decodeResource(context,
                ResourceUtil.getResourceId(context, ResourceType.DRAWABLE, "bg_textcuite_default"));
        if(originBitmap != null) {
            // 得到充满显示区域的Matrix
            Matrix originMatrix = new Matrix();
            // Takes the larger of the two ratios so the picture covers the area and is cropped
            // rather than letterboxed. For a 1080x1700 area and a 540x960 bitmap, the ratios are
            // 2.0 and about 1.77, so the factor is 2.0 and the bitmap becomes 1080x1920.
            float factor = Math.max((float) width / originBitmap.getWidth(), (float) height / originBitmap.getHeight());
            originMatrix.postScale(factor, factor);
            // Centers the scaled bitmap. In the example the offset is (0, (1700-1920)/2) = (0,
            // -110), which trims 110 px from the top and from the bottom.
            originMatrix.postTranslate((width - originBitmap.getWidth() * factor) / 2f,
                    (height - originBitmap.getHeight() * factor) / 2f);
            // The background uses id -1 and gets no touch listener, unlike the stickers added in
            // onItemClick, which use id 1000.
            backgroundSprite = new BitmapSticker(-1, originBitmap, originMatrix);
            drawView.addSprite(backgroundSprite);
        }

        if (originBitmap != null) {
            // Samples the middle fifth band at full width. For a 960 px tall bitmap, rows 384 to
            // 576 are cropped. Integer division rounds both bounds down.
            int endHeight = originBitmap.getHeight() * 3 / 5;
            int beginHeight = originBitmap.getHeight() * 2 / 5;
            Rect sampleArea = new Rect(0, beginHeight, originBitmap.getWidth(), endHeight);
            BitmapUtils.pickColor(BitmapUtils.cropBitmap(originBitmap, sampleArea, FillMode.Radom));
        }

        // First text sprite, with sample text and the display area's size. It is set up the same
        // way as the one created when the Paint tab is tapped.
        currentTextSprite = new PathTextSprite(width, height, "I love you ");
        currentTextSprite.setPadding();
        currentTextSprite.showOutline();
        currentTextSprite.configure(true, width, height);
        currentTextSprite.setDark(true);
        currentTextSprite.select();
        // The casts choose which setListener overload is called, so the sprite gets this activity
        // as both its StickerListener and its PathListener.
        currentTextSprite.setListener((StickerListener) this);
        currentTextSprite.setListener((PathListener) this);
        // The index returned by addSprite becomes the current index for later enable and disable
        // calls.
        currentSpriteIndex = drawView.addSprite(currentTextSprite);

        // currentMode is still Null here, so the finalise step in switchMode is skipped and the
        // Paint panel slides in.
        switchMode(EditorPanel.Paint);
    }

    /**
     * Makes the touched text sprite current. It disables the sprite that was current and enables
     * the touched one, so only one text sprite stays active.
     */
    @Override
    public final void onTouched(final PathTextSprite sprite) {
        currentTextSprite = sprite;
        previousSpriteIndex = currentSpriteIndex;

        if (previousSpriteIndex > 0) {
            drawView.setSpriteEnabled(false, previousSpriteIndex);
        }

        currentSpriteIndex = drawView.indexOfSprite(sprite);

        if (currentSpriteIndex > 0) {
            drawView.setSpriteEnabled(true, currentSpriteIndex);
        }
    }

    /**
     * Removes the tapped sprite. If it was a text sprite, nothing is selected afterwards and both
     * indexes become -1.
     */
    @Override
    public final void onStickerTap(final TouchSticker sticker) {
        if (sticker instanceof PathTextSprite) {
            currentTextSprite = null;
            currentSpriteIndex = -1;
            previousSpriteIndex = -1;
        }
        drawView.removeSprite(sticker);
        // Looked up again after the removal so the index matches the list as it now is.
        currentSpriteIndex = drawView.indexOfSprite(currentTextSprite);
    }

    /**
     * For a text sprite, makes it current and opens an edit dialog filled with its text. Other
     * sticker types are ignored.
     */
    @Override
    public final void onStickerTapMiss(final TouchSticker sticker) {
        if (sticker instanceof PathTextSprite) {
            currentTextSprite = (PathTextSprite) sticker;
            // Closes any dialog still open so only one edit dialog exists at a time.
            if (inputDialog != null) {
                inputDialog.dismiss();
            }
            String text = ((PathTextSprite) sticker).getText();
            // This activity is passed as both listeners. onClick handles the dialog's tv_left and
            // tv_right buttons, and onTextChanged records the typed text in inputText.
            inputDialog = new ConfirmDialog(context,
                    ResourceUtil.getResourceId(context, ResourceType.STYLE, "CustomDialog"),
                    ResourceUtil.getResourceId(context, ResourceType.LAYOUT, "dialog_input_with_two_button"),
                    ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_text"),
                    text,
                    ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_no"),
                    ResourceUtil.getResourceId(context, ResourceType.STRING, "dia_yes"),
                    this, this);
            // Tapping outside does not close the dialog, so it ends through its buttons.
            inputDialog.setCanceledOnTouchOutside(false);
            inputDialog.show();
            // 让输入框获取焦点, 稍后弹出键盘
            EditText inputField = inputDialog.findViewById(ResourceUtil.getResourceId(context,
                    ResourceType.ID, "et_content"));
            // Both focus flags are set first so that requestFocus takes effect on the field.
            inputField.setFocusable(true);
            inputField.setFocusableInTouchMode(true);
            inputField.requestFocus();
            // The keyboard is requested 200 ms later, after the dialog is shown and the field has
            // focus. The task runs on the main thread, posted to the field.
            inputField.postDelayed(new ShowKeyboardTask(this, inputField), 200);
        }
    }

    /**
     * Handles the result of the image picker started from onClick. The chosen picture replaces the
     * background, and the current text's color is taken from it.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
            final Intent imageReturnedIntent) {
        try {
            // Cancelled or failed picks change nothing. Any exception while reading the picked
            // image is logged and the image dropped.
            if (resultCode != RESULT_OK) {
                return;
            }
            switch (requestCode) {
                // Only request code 3 is handled. Any other code falls through the switch with no
                // effect.
                case 3:
                    //图片展示区域宽度
                    int width = ScreenUtils.getScreenWidth(context);
                    //去掉顶部区域与底部区域后的高度
                    int height = (int) (ScreenUtils.getScreenHeight(context)
                            - ScreenUtils.dpToPx(getResources(), VIEW_OFFSET));
                    Uri originalUri = imageReturnedIntent.getData();
                    // The picked image is decoded with the display area's width and height passed
                    // along. A stream that can't be opened throws and is caught below.
                    Bitmap newBitmap = BitmapUtils.decodeStream(context,
                            getContentResolver().openInputStream(originalUri), width, height);
                    if(newBitmap != null) {
                        // Same cover scaling as in initViews. The factor and the display size go
                        // to MatrixUtils for a centered crop.
                        float factor = Math.max((float) width / newBitmap.getWidth(), (float) height / newBitmap.getHeight());
                        Matrix newMatrix = MatrixUtils
                                .bitmapMatrix(newBitmap, newBitmap.getWidth() * factor, newBitmap.getHeight() * factor, width, height, ScaleType.CENTER_CROP, OffsetMode.CENTER);
                        // The existing background sprite is updated in place, so it keeps its slot
                        // under the text and the stickers.
                        backgroundSprite.setBitmapAndMatrix(newBitmap, newMatrix);

                        if (currentTextSprite != null) {
                            currentTextSprite.getColor();
                            // The same middle fifth band as in initViews is sampled from the new
                            // picture. The color picked from it becomes the current text's color.
                            int endHeight = newBitmap.getHeight() * 3 / 5;
                            int beginHeight = newBitmap.getHeight() * 2 / 5;
                            Rect sampleArea = new Rect(0, beginHeight, newBitmap.getWidth(), endHeight);
                            currentTextSprite
                                    .setColor(BitmapUtils.pickColor(BitmapUtils.cropBitmap(newBitmap, sampleArea, FillMode.Radom)));
                        }
                    } else {
                        Logger.logError(TAG, "获取图片失败");
                    }
                    break;
            }
        } catch (Exception e) {
            Logger.logError(TAG, e);
        }
    }

    /**
     * 切换底部功能面板, 并刷新各标签的样式
     * @param mode 要打开的面板, Null 表示收起
     */
    private synchronized void switchMode(EditorPanel mode) {
        // Leaving the Paint panel finalises the text being drawn. If it is still empty, it is
        // removed and the previously selected sprite becomes current again, or none if that is
        // no text sprite. Otherwise configure(false, 0, 0) is applied to it. This runs before the
        // mode changes, so it only fires when Paint was the open panel.
        if (currentMode == EditorPanel.Paint && currentTextSprite != null) {
            // An empty new path is thrown away, and selection goes back to the sprite that was
            // current before Paint was opened.
            if (currentTextSprite.isEmpty()) {
                drawView.removeSprite(currentTextSprite);
                if (previousSpriteIndex > 0) {
                    drawView.setSpriteEnabled(true, previousSpriteIndex);
                }
                currentSpriteIndex = previousSpriteIndex;
                Sticker sticker = drawView
                        .getSprite(currentSpriteIndex);
                // Only a text sprite at a positive index can become current. A sticker or
                // background at that slot leaves no text selected.
                if (currentSpriteIndex > 0 && sticker != null && sticker instanceof PathTextSprite) {
                    currentTextSprite = ((PathTextSprite) sticker);
                } else {
                    currentTextSprite = null;
                }
            } else {
                currentTextSprite.configure(false, 0f, 0f);
            }
        }

        // Tapping the open tab again, or passing Null, closes the panel. For example, with Sticker
        // open, tapping Sticker hides it, while tapping Fonts rebinds the list in place.
        if (currentMode == mode || mode == EditorPanel.Null) {
            hideSecondFunctionLayout();
            currentMode = EditorPanel.Null;
        } else {
            if (mode == EditorPanel.Size) {
                paintOptionsView.setVisibility(View.GONE);
                secondFunctionList.setVisibility(View.GONE);
                sizeOptionsView.setVisibility(View.VISIBLE);
            } else if (mode == EditorPanel.Paint) {
                paintOptionsView.setVisibility(View.VISIBLE);
                secondFunctionList.setVisibility(View.GONE);
                sizeOptionsView.setVisibility(View.GONE);
            } else {
                paintOptionsView.setVisibility(View.GONE);
                secondFunctionList.setVisibility(View.VISIBLE);
                sizeOptionsView.setVisibility(View.GONE);
                // Only Sticker, Fonts and Colors bind an adapter. Any other value leaves the
                // list's current adapter in place.
                switch (mode) {
                    case Sticker:
                        secondFunctionList.bindAdapter(stickerAdapter);
                        break;
                    case Fonts:
                        secondFunctionList.bindAdapter(fontAdapter);
                        break;
                    case Colors:
                        secondFunctionList.bindAdapter(colorAdapter);
                        break;
                }
            }
            // Slides the panel in only when it was closed. Switching between open panels just
            // swaps the content.
            if (currentMode == EditorPanel.Null) {
                showSecondFunctionLayout();
            }
            currentMode = mode;
        }

        // Called with the mode that results, so a closed panel (Null) highlights no tab.
        applyModeColors(currentMode);
    }

    /**
     * Apply colors based on mode
     *
     * @param editorPanel
     *            the selected panel.
     */
    private void applyModeColors(EditorPanel editorPanel) {
        // The switch below overrides only the three fields of the open tab. Every other field
        // keeps the value TextStyleState is constructed with, and Null overrides nothing.
        TextStyleState state = new TextStyleState(this);

        switch (editorPanel) {
            case Paint:
                state.paintBackground = "pink0";
                state.paintText = "white";
                state.paintIcon = "icon_paint_white";
                break;
            case Sticker:
                state.stickerBackground = "pink0";
                state.stickerText = "white";
                state.stickerIcon = "icon_sticker_white";
                break;
            case Fonts:
                state.fontBackground = "pink0";
                state.fontText = "white";
                state.fontIcon = "icon_font_tt_white";
                break;
            case Colors:
                state.colorBackground = "pink0";
                state.colorText = "white";
                state.colorIcon = "icon_color_wheel_white";
                break;
            case Size:
                state.sizeBackground = "pink0";
                state.sizeText = "white";
                state.sizeIcon = "icon_font_size_white";
                break;
        }

        // Each field goes to the tab of the same name, so each case in the switch above
        // highlights only its own tab.
        paintTab.setBackgroundColor(getResources().getColor(ResourceUtil.getResourceId(context,
                ResourceType.COLOR, state.paintBackground)));
        stickerTab.setBackgroundColor(getResources().getColor(ResourceUtil.getResourceId(context,
                ResourceType.COLOR, state.stickerBackground)));
        fontsTab.setBackgroundColor(getResources().getColor(ResourceUtil.getResourceId(context,
                ResourceType.COLOR, state.fontBackground)));
        colorsTab.setBackgroundColor(getResources().getColor(ResourceUtil.getResourceId(context,
                ResourceType.COLOR, state.colorBackground)));
        sizeTab.setBackgroundColor(getResources().getColor(ResourceUtil.getResourceId(context,
                ResourceType.COLOR, state.sizeBackground)));

        paintTextView.setTextColor(getResources().getColor(ResourceUtil.getResourceId(context,
                ResourceType.COLOR, state.paintText)));
        stickerTextView.setTextColor(getResources().getColor(ResourceUtil.getResourceId(context,
                ResourceType.COLOR, state.stickerText)));
        fontsTextView.setTextColor(getResources().getColor(ResourceUtil.getResourceId(context,
                ResourceType.COLOR, state.fontText)));
        colorsTextView.setTextColor(getResources().getColor(ResourceUtil.getResourceId(context,
                ResourceType.COLOR, state.colorText)));
        sizeTextView.setTextColor(getResources().getColor(ResourceUtil.getResourceId(context,
                ResourceType.COLOR, state.sizeText)));

        paintIcon.setImageResource(ResourceUtil.getResourceId(context,
                ResourceType.DRAWABLE, state.paintIcon));
        stickerIcon.setImageResource(ResourceUtil.getResourceId(context,
                ResourceType.DRAWABLE, state.stickerIcon));
        fontsIcon.setImageResource(ResourceUtil.getResourceId(context,
                ResourceType.DRAWABLE, state.fontIcon));
        colorsIcon.setImageResource(ResourceUtil.getResourceId(context,
                ResourceType.DRAWABLE, state.colorIcon));
        sizeIcon.setImageResource(ResourceUtil.getResourceId(context,
                ResourceType.DRAWABLE, state.sizeIcon));
    }

    /**
     * Uses the same field-to-tab routing as applyModeColors.
     */
    private void applyColorScheme(final TextStyleState state) {
        // Unlike applyModeColors, this applies the given state exactly as passed and overrides no
        // field.
        paintTab.setBackgroundColor(getResources().getColor(ResourceUtil
                .getResourceId(context, ResourceType.COLOR, state.paintBackground)));
        stickerTab.setBackgroundColor(getResources().getColor(ResourceUtil
                .getResourceId(context, ResourceType.COLOR, state.stickerBackground)));
        fontsTab.setBackgroundColor(getResources().getColor(ResourceUtil
                .getResourceId(context, ResourceType.COLOR, state.fontBackground)));
        colorsTab.setBackgroundColor(getResources().getColor(ResourceUtil
                .getResourceId(context, ResourceType.COLOR, state.colorBackground)));
        sizeTab.setBackgroundColor(getResources().getColor(ResourceUtil
                .getResourceId(context, ResourceType.COLOR, state.sizeBackground)));

        paintTextView.setTextColor(getResources().getColor(ResourceUtil
                .getResourceId(context, ResourceType.COLOR, state.paintText)));
        stickerTextView.setTextColor(getResources().getColor(ResourceUtil
                .getResourceId(context, ResourceType.COLOR, state.stickerText)));
        fontsTextView.setTextColor(getResources().getColor(ResourceUtil
                .getResourceId(context, ResourceType.COLOR, state.fontText)));
        colorsTextView.setTextColor(getResources().getColor(ResourceUtil
                .getResourceId(context, ResourceType.COLOR, state.colorText)));
        sizeTextView.setTextColor(getResources().getColor(ResourceUtil
                .getResourceId(context, ResourceType.COLOR, state.sizeText)));

        paintIcon.setImageResource(ResourceUtil
                .getResourceId(context, ResourceType.DRAWABLE, state.paintIcon));
        stickerIcon.setImageResource(ResourceUtil
                .getResourceId(context, ResourceType.DRAWABLE, state.stickerIcon));
        fontsIcon.setImageResource(ResourceUtil
                .getResourceId(context, ResourceType.DRAWABLE, state.fontIcon));
        colorsIcon.setImageResource(ResourceUtil
                .getResourceId(context, ResourceType.DRAWABLE, state.colorIcon));
        sizeIcon.setImageResource(ResourceUtil
                .getResourceId(context, ResourceType.DRAWABLE, state.sizeIcon));
    }

    @SuppressLint("NewApi")
    private void showSecondFunctionLayout() {
        // On API levels above 10, the panel is animated from its current vertical offset back to
        // 0, its resting place. Older versions instead move it by setting the bottom margin to its
        // height.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            ObjectAnimator moveIn = ObjectAnimator.ofFloat(secondFunctionLayout, "translationY",
                    secondFunctionLayout.getTranslationY(), 0f);
            moveIn.setupStartValues();
            AnimatorSet animSetXY = new AnimatorSet();
            animSetXY.play(moveIn);
            animSetXY.start();
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) secondFunctionLayout
                    .getLayoutParams();
            params.bottomMargin = secondFunctionLayout.getHeight();
            secondFunctionLayout.setLayoutParams(params);
        }
    }

    @SuppressLint("NewApi")
    private void hideSecondFunctionLayout() {
        // Animates the panel down by its own height, the offset that showSecondFunctionLayout
        // later animates back to 0. On older versions the margin is reset to 0.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            ObjectAnimator moveOut = ObjectAnimator.ofFloat(secondFunctionLayout, "translationY",
                    secondFunctionLayout.getTranslationY(), secondFunctionLayout
                    .getHeight());
            moveOut.setupStartValues();
            AnimatorSet animSetXY = new AnimatorSet();
            animSetXY.play(moveOut);
            animSetXY.start();
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) secondFunctionLayout
                    .getLayoutParams();
            params.bottomMargin = 0;
            secondFunctionLayout.setLayoutParams(params);
        }

    }

    /**
     * Ids are resolved by name on each click and compared in order. Any id that matches none of
     * them, such as iv_back, goes to BaseActivity's handler.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == ResourceUtil.getResourceId(context, ResourceType.ID, "iv_right_1")) { //选择图片
            ExternalAppUtil.pickImage(TextcuiteActivity.this);
            Analytics.trackEvent(AnalyticsEvent.CLICK_ALBUM);
        } else if(v.getId() == ResourceUtil.getResourceId(context, ResourceType.ID, "iv_right_0")) { //保存图片
            // Renders the whole canvas to a bitmap. A null result shows the failure toast and logs
            // a failed save.
            Bitmap resultBitmap = drawView.snapshot();
            if(resultBitmap != null) {
                // The file name is fixed, so each save overwrites the previous export in the app's
                // external "pic" folder.
                String path = StringUtils.concat(context.getExternalFilesDir("pic").getAbsolutePath(),
                        "/TextCuite.jpg");
                StorageUtils.saveBitmapAsJpeg(resultBitmap, path);
                try {
                    // Copies the saved file into the media store. A FileNotFoundException ends the
                    // save with a failure toast before any share is offered.
                    MediaStore.Images.Media.insertImage(getContentResolver(), path, "TextCuite", "TextCuite");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    DialogHelper.showLongToastRes(context, ResourceUtil.getResourceId(context, ResourceType.STRING, "pic_save_failed"));
                    Analytics.trackEvent(AnalyticsEvent.SAVE_BITMAP_FAILED);
                    return;
                }
                DialogHelper.showLongToastRes(context, ResourceUtil.getResourceId(context, ResourceType.STRING, "pic_save_successful"));
                // 分享保存的图片
                String chooserTitle = TextcuiteActivity.class.getSimpleName();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // Attaches the saved JPEG as the share stream when the file exists. An empty path
                // falls back to a plain-text share.
                if (path != null && !path.equals("")) {
                    File file = new File(path);
                    if (file.exists() && file.isFile()) {
                        shareIntent.setType("image/jpeg");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    }
                } else {
                    shareIntent.setType("text/plain");
                }
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "TextCuite");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "TextCuite");
                // NEW_TASK is set on the intent before the chooser, built from it, is started with
                // the activity's context.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(Intent.createChooser(shareIntent, chooserTitle));
                Analytics.trackEvent(AnalyticsEvent.SAVE_BITMAP_SUCCESS);
            } else {
                DialogHelper.showLongToastRes(context, ResourceUtil.getResourceId(context,
                        ResourceType.STRING, "pic_save_failed"));
                Analytics.trackEvent(AnalyticsEvent.SAVE_BITMAP_FAILED);
            }
        } else if(v.getId() == ResourceUtil.getResourceId(context, ResourceType.ID,
                "iv_revoke")) {
            // Undo and redo do nothing when no text sprite is selected.
            if (currentTextSprite != null) {
                currentTextSprite.undo();
            }
        } else if(v.getId() == ResourceUtil.getResourceId(context, ResourceType.ID,
                "iv_resume")) {
            if (currentTextSprite != null) {
                currentTextSprite.redo();
            }
        } else if(v.getId() == ResourceUtil.getResourceId(context, ResourceType.ID,
                "iv_save")) {
            // Closes whatever panel is open. When it was Paint, switchMode first finalises or
            // discards the path being drawn.
            switchMode(EditorPanel.Null);
        } else if(v.getId() == ResourceUtil.getResourceId(context, ResourceType.ID,
                "tv_left")) {
            // Cancel closes the dialog and leaves the sprite's text unchanged.
            inputDialog.dismiss();
        } else if(v.getId() == ResourceUtil.getResourceId(context, ResourceType.ID,
                "tv_right")) {
            if (currentTextSprite != null) {
                // Empty input keeps the old text. The dialog closes only when a text sprite is
                // current.
                if(!StringUtils.isEmpty(inputText)) {
                    currentTextSprite.setText(String.valueOf(inputText));
                }
                inputDialog.dismiss();
                Analytics.trackEvent(AnalyticsEvent.CHANGE_TEXT_SPRITE);
            }

        } else if(v.getId() == ResourceUtil.getResourceId(context, ResourceType.ID,
                "ll_paint")) { // 画笔
            // Entering Paint from any other state starts a fresh text sprite and disables the one
            // that was current. Tapping Paint while it is already open adds nothing; switchMode
            // then finalises the sprite and closes the panel.
            if (currentMode != EditorPanel.Paint) {
                previousSpriteIndex = currentSpriteIndex;
                if (previousSpriteIndex > 0) {
                    drawView.setSpriteEnabled(false, previousSpriteIndex);
                }
                int width = ScreenUtils.getScreenWidth(context);
                int height = (int) (ScreenUtils.getScreenHeight(context)
                        - ScreenUtils.dpToPx(getResources(), VIEW_OFFSET));
                currentTextSprite = new PathTextSprite(width, height,
                        "You jump,I jump ");
                currentTextSprite.setPadding();
                currentTextSprite.showOutline();
                currentTextSprite.setDark(true);
                currentTextSprite.select();
                currentTextSprite.setListener((StickerListener) this);
                currentTextSprite.setListener((PathListener) this);
                // The sprite is created before switchMode runs. Because currentMode is not yet
                // Paint, switchMode's finalise step does not touch the new sprite.
                currentTextSprite.configure(true, width, height);
                currentSpriteIndex = drawView.addSprite(currentTextSprite);
            }
            switchMode(EditorPanel.Paint);
            Analytics.trackEvent(AnalyticsEvent.CLICK_PIC_TEXT_PEN);

        } else if(v.getId() == ResourceUtil.getResourceId(context, ResourceType.ID,
                "ll_sticker")) { // 贴纸
            switchMode(EditorPanel.Sticker);
            Analytics.trackEvent(AnalyticsEvent.CLICK_PIC_TEXT_STICKER);

        } else if(v.getId() == ResourceUtil.getResourceId(context, ResourceType.ID,
                "ll_fonts")) { // 字体
            switchMode(EditorPanel.Fonts);
            Analytics.trackEvent(AnalyticsEvent.CLICK_PIC_TEXT_FONTS);

        } else if(v.getId() == ResourceUtil.getResourceId(context, ResourceType.ID,
                "ll_colors")) { // 颜色
            switchMode(EditorPanel.Colors);
            Analytics.trackEvent(AnalyticsEvent.CLICK_PIC_TEXT_COLORS);

        } else if(v.getId() == ResourceUtil.getResourceId(context, ResourceType.ID,
                "ll_size")) { // 字号
            switchMode(EditorPanel.Size);
            Analytics.trackEvent(AnalyticsEvent.CLICK_PIC_TEXT_SIZE);

        } else {
            super.onClick(v);
        }
    }

    /**
     * Required by TextWatcher but not used; only onTextChanged matters.
     */
    @Override
    public void beforeTextChanged(final CharSequence s, final int start,
            final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start,
            final int before, final int count) {
        // Stores the whole field text on each change. The OK button reads it later.
        inputText = String.valueOf(s);
    }

    /**
     * Required by TextWatcher but not used.
     */
    @Override
    public void afterTextChanged(final Editable s) {

    }

    /**
     * The open panel decides how a tap is read, and the tapped view's tag type confirms the kind
     * of item before any cast.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        switch (currentMode) {
            case Sticker:
                if (view.getTag() instanceof com.zendanex.flipfont.adapter.Sticker) {
                    com.zendanex.flipfont.adapter.Sticker sticker = (com.zendanex.flipfont.adapter.Sticker) view
                            .getTag();
                    Bitmap bmp = BitmapUtils.decodeResource(context, sticker.resourceId);
                    if (bmp != null) {
                        // Translating by (0, 0) before scaling puts the sticker at the canvas
                        // origin at the item's scale. A 200x200 bitmap with scale 0.5 lands as
                        // 100x100 in the top-left corner.
                        float sx = sticker.scale;
                        float sy = sticker.scale;
                        Matrix scaledMatrix = new Matrix();
                        float tX = 0f;
                        float tY = 0f;
                        scaledMatrix.postTranslate(tX, tY);
                        scaledMatrix.postScale(sx, sy);
                        // Stickers get this activity as their StickerListener, so tapping one
                        // later reaches onStickerTap.
                        TouchSticker bitmapSprite = new BitmapSticker(1000, bmp, scaledMatrix);
                        bitmapSprite.setPadding();
                        bitmapSprite.showOutline();
                        bitmapSprite.hideBounds();
                        bitmapSprite.setListener(this);
                        bitmapSprite.select();
                        drawView.addSprite(bitmapSprite);
                        // Refreshed after the add so the text sprite's index matches the grown
                        // list.
                        currentSpriteIndex = drawView.indexOfSprite(currentTextSprite);
                    }
                    // The event is logged whenever the tag is a sticker item, even if its bitmap
                    // failed to decode.
                    Map<String, String> eventMap = new HashMap<>();
                    eventMap.put("sticker_name:", sticker.name);
                    Analytics.trackEvent(AnalyticsEvent.ADD_STRICK_SPRITE, eventMap);
                }
                break;
            case Fonts:
                if (view.getTag() instanceof TypefaceViewHolder) {
                    // The highlight moves even when no text sprite is selected. Only the typeface
                    // change needs currentTextSprite.
                    fontAdapter.setSelectedPosition(position);
                    if (currentTextSprite != null) {
                        // The typeface is read from the adapter's item at that position, not from
                        // the view holder tag.
                        TypefaceItem item = (TypefaceItem) parent.getAdapter().getItem(position);
                        currentTextSprite.setTypeface(item.typeface);
                        Map<String, String> eventMap = new HashMap<>();
                        eventMap.put("sticker_name:", item.name);
                        Analytics.trackEvent(AnalyticsEvent.CHANGE_TEXT_SPRITE_FONTTYPE, eventMap);
                    }
                }
                break;
            case Colors:
                if (view.getTag() instanceof Integer) {
                    colorAdapter.setSelectedPosition(position);
                    if (currentTextSprite != null) {
                        // The Integer tag is turned into a string and parsed back, which gives the
                        // same color int.
                        int colorCode = Integer.parseInt(view.getTag().toString());
                        currentTextSprite.setColor(colorCode);
                        Analytics.trackEvent(AnalyticsEvent.CHANGE_TEXT_SPRITE_COLOR);
                    }
                }
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        // Maps progress to a scale between MIN_SCALE and MAX_SCALE in steps of 0.016. Progress 0
        // gives size 5, 50 gives 25 and 100 gives 45, while 33 gives 0.728 × 25 = 18.2, cast down
        // to 18.
        float scale = MIN_SCALE + (MAX_SCALE - MIN_SCALE) / 100 * progress;
        if (currentTextSprite != null) {
            currentTextSprite.setTextSize((int) (scale * MAX_SIZE));
        }
    }

    /**
     * Required by OnSeekBarChangeListener. The size is applied on every progress change, so
     * nothing is needed here.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Required by OnSeekBarChangeListener but not used.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

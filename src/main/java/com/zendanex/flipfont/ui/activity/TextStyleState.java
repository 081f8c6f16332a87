/*
 * Holds three strings for each of the five editor tabs (paint, sticker, font, color and size): one
 * for its background, one for its text and one for its icon. The constructor sets their initial
 * values.
 */
package com.zendanex.flipfont.ui.activity;

final class TextStyleState{
    String paintBackground;
    String stickerBackground;
    String fontBackground;
    String colorBackground;
    String sizeBackground;

    String paintText;
    String stickerText;
    String fontText;
    String colorText;
    String sizeText;

    String paintIcon;
    String stickerIcon;
    String fontIcon;
    String colorIcon;
    String sizeIcon;
    final TextcuiteActivity activity;

    TextStyleState(TextcuiteActivity activity) {
        this.activity = activity;
        // Every tab starts with transparent and text_white; each icon ends in _white except
        // paint's, which starts as icon_paint_color.
        paintBackground = "transparent";
        stickerBackground = "transparent";
        fontBackground = "transparent";
        colorBackground = "transparent";
        sizeBackground = "transparent";
        paintText = "text_white";
        stickerText = "text_white";
        fontText = "text_white";
        colorText = "text_white";
        sizeText = "text_white";
        paintIcon = "icon_paint_color";
        stickerIcon = "icon_sticker_white";
        fontIcon = "icon_font_tt_white";
        colorIcon = "icon_color_wheel_white";
        sizeIcon = "icon_font_size_white";
    }
}

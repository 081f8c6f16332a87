/*
 * Enumerates the app's analytics events; each constant carries a fixed event name string and a
 * mutable duration in milliseconds. BaseApplication, for example, passes NET_STATUS_WHEN_START_APP
 * and ROOT_STATE to Analytics.trackEvent at start-up. Event names do not always follow the
 * constant names, so a constant's string must be read rather than derived from its identifier.
 */
package com.zendanex.flipfont.constant;

public enum AnalyticsEvent {


    SCROLL_FONTS_PREVIEW_LIST("scroll_fonts_preview_list"),
    SCROLL_MORE_FONTS_LIST("scroll_more_fonts_list"),
    /**
     * Some CLICK_ constants, like this one, carry a "button_click_" prefix in their string, while
     * those from CLICK_LIST_ITEM_FONT_PREVIEW_FONT onward use plain "click_".
     */
    CLICK_START_APP("button_click_start_app"),
    CLICK_MORE_FONTS_LIST_ITEM("button_click_more_fonts_list_item"),
    CLICK_SET_FONT_SIZE("button_click_set_font_size"),
    CLICK_RESET_FONT_SIZE("button_click_reset_font_size"),
    CLICK_FONT_SIZE_BACK("button_click_font_size_back"),
    /**
     * The string keeps mixed case ("ChangeFontSize"), so it is not the lower-cased constant name.
     */
    SHOW_ADMOB_WHEN_CHANGE_FONT_SIZE_EXIT("show_admob_when_ChangeFontSize_exit"),
    NOT_SHOW_ADMOB_WHEN_CHANGE_FONT_SIZE_EXIT("not_show_admob_when_ChangeFontSize_exit"),
    SHOW_ADMOB_WHEN_EXIT_APP("show_admob_when_exit_app"),
    NOT_SHOW_ADMOB_WHEN_EXIT_APP("not_show_admob_when_exit_app"),
    EXPAND_SILDE_MENU("expand_silde_menu"),
    CLICK_SLIDE_CUSTOM_FONT("button_click_slide_custom_font"),
    CLICK_SLIDE_RATE("button_click_slide_rate"),
    CLICK_SLIDE_SHARE("button_click_slide_share"),
    CLICK_SLIDE_ABOUT("button_click_slide_about"),
    CLICK_FONTLIST_USE("button_click_fontlist_use"),
    CLICK_FONTLIST_SHARE("button_click_fontlist_share"),
    SHOW_NOTE_WHEN_USE_FONT("show_note_when_use_font"),
    NOT_SHOW_NOTE_WHEN_USE_FONT("not_show_note_when_use_font"),
    CLICK_FONTUSE_NOTE_YES("button_click_fontuse_note_yes"),
    CLICK_FONTUSE_NOTE_NO("button_click_fontuse_note_no"),
    SHOW_ADMOB_WHEN_START_APP("show_admob_when_start_app"),
    NOT_SHOW_ADMOB_WHEN_START_APP("not_show_admob_when_start_app"),
    /**
     * The string is "request_AD", with an upper-case suffix.
     */
    REQUEST_AD("request_AD"),
    CLICK_LIVE_WALLPAPER("button_click_live_wallpaper"),
    SHOW_ADMOB_WHEN_ENTER_CHANGE_FONT_SIZE("show_admob_when_enter_change_font_size"),
    /**
     * The PAGE_ constants drop the prefix: their strings are just the page names.
     */
    PAGE_SLIDE_MENU("slide_menu"),
    PAGE_FONT_PREVIEW("font_preview"),
    PAGE_MORE_FONT("more_font"),
    NOT_SHOW_ADMOB_WHEN_ENTER_CHANGE_FONT_SIZE("not_show_admob_when_enter_change_font_size"),
    CLICK_SLIDE_FONT_SIZE("button_click_slide_font_size"),
    CLICK_LIST_ITEM_FONT_PREVIEW_FONT("click_list_item_font_preview_font"),
    CLICK_LIST_ITEM_FONT_PREVIEW_AD("click_list_item_font_preview_ad"),
    CLICK_LIST_ITEM_FONT_PREVIEW_SHARE("click_list_item_font_preview_share"),
    SHOW_SYS_FONT_LIST("show_sys_font_list"),

    SHOW_DIALOG_NOT_SUPPORT("show_dialog_not_support"),
    CLICK_LIST_ITEM_FONT_PREVIEW_USE_FONT("click_list_item_font_preview_use_font"),
    CLICK_DIALOG_NOT_SUPPORT_NO("click_dialog_not_support_no"),
    CLICK_DIALOG_NOT_SUPPORT_YES("click_dialog_not_support_yes"),
    CLICK_LIST_ITEM_MORE_FONT("click_list_item_more_font"),
    GOOGLE_SERVICE_STATUS("google_service_status"),
    LOAD_MORE_FONT_LIST_FAILED("load_more_font_list_failed"),
    LOAD_MORE_FONT_LIST_SUCCESS("load_more_font_list_success"),
    CLICK_LIST_ITEM_FONT_PREVIEW_LOAD("click_list_item_font_preview_load"),
    LOAD_FONT_PREVIEW_AD_LIST_SUCCESS("load_font_preview_ad_list_success"),
    LOAD_FONT_PREVIEW_AD_LIST_FAILED("load_font_preview_ad_list_failed"),
    /**
     * BaseApplication tracks this at start-up with one "net status" attribute holding the network
     * status as a string.
     */
    NET_STATUS_WHEN_START_APP("net_status_when_start_app"),
    CLICK_RESPONSIBILITY("click_responsibility"),
    CLICK_SET_FONT("click_set_font"),
    CLICK_KEYBOARD("click_keyboard"),
    CLICK_JUMP_GOOGLE_PLAY("click_jump_google_play"),
    CLICK_SHARE("click_share"),
    NOT_SHOW_ADMOB_WHEN_ENTER_SOLO("not_show_admob_when_enter_solo"),
    SHOW_ADMOB_WHEN_ENTER_SOLO("show_admob_when_enter_solo"),
    CLICK_POP_FONT_SIZE("click_pop_font_size"),
    CLICK_POP_CHANGE_FONT("click_pop_change_font"),
    /**
     * The string ends in upper-case "LEAVE_APP_AD".
     */
    CLICK_LEAVE_APP_AD("click_LEAVE_APP_AD"),
    EDIT_FONT_CONTENT("edit_font_content"),
    LOAD_LEAVE_APP_CONTENT_SUCCESS("load_leave_app_content_success"),
    LOAD_LEAVE_APP_CONTENT_FAILED("load_leave_app_content_failed"),
    SHOW_CUSTOMER_AD_WHEN_EXIT_APP("show_customer_ad_when_exit_app"),
    SHOW_NOTIFICATION("show_notification"),
    /**
     * Tracked at start-up with the root check result as "true" or "false".
     */
    ROOT_STATE("root_state"),
    CANNOT_CREATE_TYPEFACE("cannot_create_typeface"),
    CLICK_RATE("click_rate"),
    CLICK_LAW("click_law"),
    CLICK_DIALOG_BAD_COMMENT("click_dialog_bad_comment"),
    CLICK_DIALOG_GOOD_COMMENT("click_dialog_good_comment"),
    /**
     * The string says "not_comment" where the constant says NO_COMMENT.
     */
    CLICK_DIALOG_NO_COMMENT("click_dialog_not_comment"),
    CLICK_SEND_BAD_COMMENT("click_send_bad_comment"),
    CLICK_ALBUM("click_album"),
    SAVE_BITMAP_SUCCESS("save_bitmap_success"),
    SAVE_BITMAP_FAILED("save_bitmap_failed"),
    CHANGE_TEXT_SPRITE("change_text_sprite"),
    /**
     * The constant says STRICK but the string says "stricker".
     */
    ADD_STRICK_SPRITE("add_stricker_sprite"),
    CHANGE_TEXT_SPRITE_FONTTYPE("change_text_sprite_fonttype"),
    CHANGE_TEXT_SPRITE_COLOR("change_text_sprite_color"),
    LOAD_FONT_PREVIEW_LIST_FAILED("load_font_preview_list_failed"),
    LOAD_FONT_PREVIEW_LIST_SUCCESS("load_font_preview_list_success"),
    CLICK_LIST_ITEM_FONT_PREVIEW_MELRONIA("click_list_item_font_preview_melronia"),
    CLICK_POP_FONT_DRAW("click_pop_font_draw"),
    CLICK_PIC_TEXT_STICKER("click_pic_text_sticker"),
    CLICK_PIC_TEXT_FONTS("click_pic_text_fonts"),
    CLICK_PIC_TEXT_PEN("click_pic_text_pen"),
    CLICK_PIC_TEXT_COLORS("click_pic_text_colors"),
    CLICK_PIC_TEXT_SIZE("click_pic_text_size"),
    CLICK_UMEN_PUSH("click_umen_push"),
    CLICK_NOT_SUPPORT_CLOSE("click_not_support_close"),
    CLICK_NOT_SUPPORT_CLOSE_DOWN("click_not_support_close_down")
    ;

    /**
     * Set once per constant by the constructor and returned unchanged by getEventName.
     */
    private String eventName;
    /**
     * Enum constants are single shared instances, so a duration set by one caller is seen by every
     * other until overwritten; it starts at 0 and access is not synchronized.
     */
    private long durationMillis;

    /**
     * Takes only the name; durationMillis keeps its default until setDurationMillis is called.
     */
    AnalyticsEvent(String eventName) {
        this.eventName = eventName;
    }

    public final String getEventName() {
        return eventName;
    }

    /**
     * Overwrites the previous value for this event everywhere in the process.
     */
    public final void setDurationMillis(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    public final long getDurationMillis() {
        return durationMillis;
    }
}

/*
 * Collects values shared across the app: intent extra keys, font setting type codes, text sizes,
 * store and package names, server endpoints and numeric limits. All are compile-time constants
 * except GOOGLE_SERVICE_AVAILABLE, a mutable static flag that BaseApplication sets during
 * start-up.
 */
package com.zendanex.flipfont.config;

public final class AppConstants {

    public static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";

    /** file mime type */
    public static final String IMAGE_MIME_TYPE = "image/*";
    /* action for umeng push */
    public static final String UMENG_PUSH_ACTION = "action_umen_push";

    /**
     * These static final primitives and strings are compile-time constants, so the compiler copies
     * their values into using classes; changing one requires recompiling those classes.
     */
    public static final int BITMAP_MAX_SIZE = 600;

    public static final int DEFAULT_LIST_SIZE = 30;

    public static final int MIN_SPAN_COUNT = 2;

    /** whether Google services are available */
    public static boolean GOOGLE_SERVICE_AVAILABLE;

    public static final int THUMBNAIL_SIZE = 150;

    // custom intent
    public static final String INTENT_MORE_FONT_UMENG ="INTENT_MORE_FONT_UMENG_STRING";
    // font preview
    public final static String INTENT_FONT_PREVIEW = "intent_font_preview";
    public final static String INTENT_FONT_NAME = "intent_font_name";
    public final static String INTENT_LIST_POSITION = "intent_list_position";
    public static final String INTENT_FONT_NAMES = "intent_font_names";
    // font setting type
    public static final int TYPE_FONT = 1;
    /**
     * TYPE_SECOND and TYPE_THIRD follow TYPE_FONT as 1, 2 and 3, so the three setting types have
     * distinct codes.
     */
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;
    // font size
    public static final float FONT_SIZE_SMALL = 14f;
    public static final float FONT_SIZE_LARGE = 18f;
    // google play url
    public static final String GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=";
    // package names
    public static final String PKG_FONT_APP = "com.zendanex365.font", PKG_EMOJI_INPUT_METHOD = "com.qisiemoji.inputmethod",
            PKG_EMOJI_KEYBOARD = "com.emoji.ikeyboard", PKG_SOLO_LAUNCHER = "home.solo.launcher.free",
            PKG_GOOGLE_PLAY = "com.android.vending";
    public static final String KEYBOARD_NAVIGATION_ACTIVITY = "com.qisi.ikeyboarduirestruct.NavigationActivity";
    public static final String GOOGLE_PLAY_ASSET_ACTIVITY = "com.android.vending.AssetBrowserActivity";
    // url
    public static final String URL_MAIN_API = "http://203.0.113.10/port/e_zhizhuang.php";
    public static final String URL_SOFT_FONT_API = "http://203.0.113.10/port/e_zhizhuang_soft.font.php";
    public static final String URL_PUSH_REGISTER = "http://203.0.113.10/port/zhizhuang_push/register.php";
    /**
     * Ends at the package query parameter, so a package name is appended directly to form the
     * request.
     */
    public static final String URL_EXIT_AD = "http://203.0.113.10/port/e_zhizhuang_exit.ad.php?package=";
    public static final String URL_FEEDBACK = "http://203.0.113.10/port/e_zhizhuang_addFeedback.php";
    /**
     * Ends in a question mark, so callers append the query string without a separator.
     */
    public static final String SEARCH_URL = "http://search.example/search.php?";
    /**
     * 1024 * 1024 is evaluated in int arithmetic as 1048576 and then widened to double, so
     * dividing a byte count by it yields megabytes with a fractional part.
     */
    public static final double ONE_MEGABYTE = 1024 * 1024;
}

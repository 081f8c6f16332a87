package com.zendanex.flipfont.config;

/**
 * Shared preference keys.
 */
public final class PrefKeys {

    /** GCM registration id */
    public static final String GCM_REG_ID_KEY = "gcm_reg_id";
    /** App version */
    public static final String APP_VERSION_KEY = "app_version";
    /** Times of app was launched */
    public static final String LAUNCH_TIME_KEY = "launch_time";
    /** Rate dialog had shown */
    public static final String HAS_SHOWN_RATE_DIALOG_KEY = "have_show_rate_dialog";
    /** Last app open time */
    public static final String OPEN_TIME_KEY = "open_time";
}

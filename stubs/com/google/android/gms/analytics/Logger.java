package com.google.android.gms.analytics;

/**
 * Stand-in for Google Analytics' logger (an analytics service, not rebuilt).
 */
public class Logger {

    /**
     * Ignores the level, which the real logger filters its output by.
     */
    public void setLogLevel(int level) {
    }
}

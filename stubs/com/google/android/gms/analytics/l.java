package com.google.android.gms.analytics;

/**
 * Stand-in for Google Analytics' logger, under its obfuscated name (an analytics service, not
 * rebuilt).
 */
public class l {

    /** setLogLevel */
    public void a(int level) {
    }
}

package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad request builder, under its obfuscated name (an ad service, not
 * rebuilt).
 */
public class d {

    /** build */
    public b a() {
        return new b();
    }
}

package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's interstitial ad, under its obfuscated name (an ad service, not rebuilt):
 * it never loads, so it is never ready to show.
 */
public class f {

    private String adUnitId;
    private a listener;

    public f(Context context) {
    }

    /** setAdUnitId */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** setAdListener */
    public void a(a listener) {
        this.listener = listener;
    }

    /** getAdListener */
    public a a() {
        return listener;
    }

    /** loadAd: nothing loads */
    public void a(b request) {
    }

    /** isLoaded */
    public boolean c() {
        return false;
    }

    /** show: nothing to show */
    public void d() {
    }
}

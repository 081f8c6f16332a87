package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's interstitial ad (an ad service, not rebuilt): it never loads, so it is
 * never ready to show.
 */
public class InterstitialAd {

    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public AdListener getAdListener() {
        return listener;
    }

    /** nothing loads */
    public void loadAd(AdRequest request) {
    }

    /**
     * Always false, whereas AdMob's turns true once loadAd succeeds; the stored listener is never
     * called.
     */
    public boolean isLoaded() {
        return false;
    }

    /** nothing to show */
    public void show() {
    }
}

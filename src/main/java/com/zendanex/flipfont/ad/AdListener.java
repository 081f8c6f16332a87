/*
 * Keeps the context and interstitial passed in. release() clears both references, so this listener
 * no longer keeps either one alive.
 */
package com.zendanex.flipfont.ad;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Listener set on an AdMob interstitial; release() drops the context and the ad it holds.
 */
public class AdListener extends com.google.android.gms.ads.AdListener {

    private Context context;

    private InterstitialAd interstitial;

    public AdListener(Context context, InterstitialAd interstitial) {
        this.context = context;
        this.interstitial = interstitial;
    }

    /**
     * After this, both fields are null; nothing in the shown code re-sets them.
     */
    public void release() {
        context = null;
        interstitial = null;
    }
}

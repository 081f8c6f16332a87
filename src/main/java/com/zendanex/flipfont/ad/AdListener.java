package com.zendanex.flipfont.ad;

import android.content.Context;

import com.google.android.gms.ads.f;

/**
 * Listener set on an AdMob interstitial; release() drops the context and the ad it holds.
 */
public class AdListener extends com.google.android.gms.ads.a {

    private Context context;

    private f interstitial;

    public AdListener(Context context, f interstitial) {
        this.context = context;
        this.interstitial = interstitial;
    }

    public void release() {
        context = null;
        interstitial = null;
    }
}

package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad listener base, under an obfuscated name (an ad service, not rebuilt).
 * The stand-in interstitial never loads, so none of these is called.
 */
public abstract class a {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}

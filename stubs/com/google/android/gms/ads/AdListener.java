package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad listener base (an ad service, not rebuilt). The stand-in interstitial
 * never loads, so it calls no listener back and this base has no callbacks.
 */
public abstract class AdListener {
}

package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad request, under an obfuscated name (an ad service, not rebuilt).
 */
public final class b {

    b() {
    }
}

package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad request and its builder (an ad service, not rebuilt).
 */
public final class AdRequest {

    AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            // Carries no targeting or extras, unlike AdMob's request builder.
            return new AdRequest();
        }
    }
}

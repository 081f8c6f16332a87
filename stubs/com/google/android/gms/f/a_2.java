package com.google.android.gms.f;

import android.content.Context;

import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * Stand-in for a Google Play services call under its obfuscated name (not rebuilt).
 * GcmIntentService calls a(Context) and leaves the result unused, which does not show
 * which class and member this is, so the name stays; the stand-in answers the GCM instance.
 */
public final class a_2 {

    private a_2() {
    }

    public static GoogleCloudMessaging a(Context context) {
        return GoogleCloudMessaging.getInstance(context);
    }
}

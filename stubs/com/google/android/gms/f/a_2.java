package com.google.android.gms.f;

import android.content.Context;

import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * Stand-in for Google Cloud Messaging's instance accessor, under its obfuscated name (a push
 * service, not rebuilt).
 */
public final class a_2 {

    private a_2() {
    }

    public static GoogleCloudMessaging a(Context context) {
        return GoogleCloudMessaging.getInstance(context);
    }
}

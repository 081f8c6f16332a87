package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Umeng push SDK's intent-service base (a push service, not rebuilt). A push
 * message comes as an Intent whose extra MESSAGE_BODY holds the message JSON; each such Intent
 * reaches onMessage.
 */
public abstract class UmengBaseIntentService extends IntentService {

    /** Extra that carries the push message JSON. */
    public static final String MESSAGE_BODY = "body";

    public UmengBaseIntentService() {
        super("UmengBaseIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && intent.getStringExtra(MESSAGE_BODY) != null) {
            onMessage(this, intent);
        }
    }

    protected abstract void onMessage(Context context, Intent intent);
}

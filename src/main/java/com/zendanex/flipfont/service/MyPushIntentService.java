/*
 * Relays each Umeng message without parsing it. onMessage reads the body from the MESSAGE_BODY
 * extra, logs it, and rebroadcasts it under "data", so a null body is passed on as null.
 */
package com.zendanex.flipfont.service;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengBaseIntentService;
import com.zendanex.flipfont.config.AppConstants;
import com.zendanex.flipfont.util.Logger;

/**
 * Receives Umeng push messages and hands each one's JSON, in extra "data", to whoever listens for
 * AppConstants.UMENG_PUSH_ACTION.
 */
public class MyPushIntentService extends UmengBaseIntentService {

    @Override
    protected void onMessage(Context context, Intent intent) {
        String message = intent.getStringExtra(MESSAGE_BODY);
        Logger.logDebug(MyPushIntentService.class.getSimpleName(), "push message: ", message);
        Intent broadcast = new Intent(AppConstants.UMENG_PUSH_ACTION);
        broadcast.putExtra("data", message);
        context.sendBroadcast(broadcast);
    }
}

package com.zendanex.flipfont.app;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

/**
 * push message handler
 */
final class PushMessageHandler extends UmengMessageHandler {

    final BaseApplication application;

    PushMessageHandler(BaseApplication application) {
        this.application = application;
    }

    /**
     * Each message posts a CustomMessageTask through a new Handler on the application's main
     * looper, so the task runs on the UI thread.
     */
    @Override
    public final void dealWithCustomMessage(Context context, UMessage msg) {
        Handler handler = new Handler(application.getMainLooper());
        handler.post(new CustomMessageTask(this));
    }

    /**
     * Messages whose builder_id is 1 get a null Notification; every other value uses the superclass
     * result.
     */
    @Override
    public final Notification getNotification(Context context, UMessage msg) {
        Notification res;
        switch (msg.builder_id) {
            case 1:
                // no notification for this type
                res = null;
                break;
            default:
                res = super.getNotification(context, msg);
                break;
        }
        return res;
    }
}

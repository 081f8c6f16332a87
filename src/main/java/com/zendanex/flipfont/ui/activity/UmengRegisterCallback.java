package com.zendanex.flipfont.ui.activity;

import com.umeng.message.IUmengRegisterCallback;

/**
 * Posts RegisterPostTask to the activity's handler. The registration id is not passed on.
 */
final class UmengRegisterCallback implements IUmengRegisterCallback {
    final BaseActivity activity;

    UmengRegisterCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegistered(String registrationId) {
        activity.handler.post(new RegisterPostTask(this));
    }
}

package com.zendanex.flipfont.ui.activity;

import com.umeng.message.IUmengRegisterCallback;

/**
 * Posts RegisterPostTask to the activity's handler. The string s is not passed on.
 */
final class UmengRegisterCallback implements IUmengRegisterCallback {
    final BaseActivity activity;

    UmengRegisterCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegistered(String s) {
        activity.handler.post(new RegisterPostTask(this));
    }
}

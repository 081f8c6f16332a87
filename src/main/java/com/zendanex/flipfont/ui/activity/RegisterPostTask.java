/*
 * Runnable that UmengRegisterCallback posts to the activity's handler; its run body is empty.
 */
package com.zendanex.flipfont.ui.activity;

final class RegisterPostTask implements Runnable {
    final UmengRegisterCallback callback;

    RegisterPostTask(UmengRegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}

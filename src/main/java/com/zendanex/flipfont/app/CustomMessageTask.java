package com.zendanex.flipfont.app;

/**
 * Posted to the main thread when a custom push message arrives.
 */
final class CustomMessageTask implements Runnable {

    /**
     * Gives the task a path back to the handler and its application.
     */
    final PushMessageHandler handler;

    CustomMessageTask(PushMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
    }
}

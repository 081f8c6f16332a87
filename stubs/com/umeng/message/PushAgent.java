package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for the Umeng push SDK's PushAgent (a push service, not rebuilt). It keeps what it is
 * given and touches no Context, so an Activity may call it from its constructor. With no push
 * service behind it, registration never completes: the register callback is kept, not called.
 */
public class PushAgent {

    private static PushAgent instance;

    private IUmengRegisterCallback registerCallback;
    /**
     * This and the settings below are only stored and never read, whereas Umeng's PushAgent hands
     * arriving pushes and notification taps to the handlers set here.
     */
    private boolean debugMode;
    private Class<?> pushIntentServiceClass;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }

    public void enable(IUmengRegisterCallback callback) {
        registerCallback = callback;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setPushIntentServiceClass(Class<?> serviceClass) {
        pushIntentServiceClass = serviceClass;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }
}

package com.umeng.message;

/**
 * Stand-in for the Umeng push SDK's registration callback (a push service, not rebuilt).
 */
public interface IUmengRegisterCallback {

    void onRegistered(String registrationId);
}

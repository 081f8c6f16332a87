/*
 * Obtains a GCM registration id for senderId on a background thread, posts it with the device
 * language to the push server, and saves it in preferences. Both follow-up steps run only after
 * register returns; an IOException skips them and is only logged. The task always returns null, so
 * no result reaches the caller.
 */
package com.zendanex.flipfont.http;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.zendanex.flipfont.constant.HttpMethod;
import com.zendanex.flipfont.util.AdUtils;
import com.zendanex.flipfont.util.Logger;
import com.zendanex.flipfont.util.PrefsUtil;
import com.zendanex.flipfont.util.StringUtils;
import com.zendanex.flipfont.model.GCMRegIdRequest;

import java.io.IOException;
import java.util.HashMap;

/**
 * <p>
 * 注册GCM服务的异步方法
 */
public class GcmRegisterTask extends AsyncTask<Object, Object, Object> {
    private static final String TAG = GcmRegisterTask.class.getSimpleName();
    private String senderId;
    private Context context;

    /**
     * 构造函数
     * 
     * @param context
     *            上下文
     * @param senderId
     *            发送目标
     */
    public GcmRegisterTask(Context context, String senderId) {
        this.context = context;
        this.senderId = senderId;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Logger.logDebug(TAG, "start register gcm, senderId is : ", senderId);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return register();
    }

    /**
     * gcm.register blocks on the network, which is why it runs from doInBackground.
     */
    private Void register() {
        try {
            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);
            String regId = gcm.register(senderId);
            // 发送regId到服务器
            sendRegIdToServer(regId);
            // 保存regId到preference中
            saveRegId(regId);
        } catch (IOException ex) {
            Logger.logDebug(TAG, "failed to register gcm, senderId is : ", senderId);
            ex.printStackTrace();
        }
        return null;
    }

    private void sendRegIdToServer(String regId) {
        GCMRegIdRequest request = new GCMRegIdRequest(regId, AdUtils.getLanguage(context));
        // A POST with a null callback, so the server's response and any failure are never observed
        // here. The request object is sent as the "param=" parameter.
        new HttpRequestTask(null, HttpMethod.POST, "http://203.0.113.10/push/register.php",
                StringUtils.buildParam("param=", request)).execute();
        Logger.logDebug(TAG, "send to server GCM regId:", regId, " & language is: ",
                AdUtils.getLanguage(context));
    }

    private void saveRegId(String regId) {
        // Stored under gcm_reg_id; a later registration overwrites the same key.
        HashMap<String, Object> map = new HashMap<>();
        map.put("gcm_reg_id", regId);
        PrefsUtil.putAll(context, map);
        Logger.logDebug(TAG, "save GCM regId:", regId, " & language is: ",
                AdUtils.getLanguage(context));
    }
}

/*
 * Events an HttpRequestTask reports as a request starts, succeeds or fails.
 */
package com.zendanex.flipfont.http;

public interface HttpCallback {
    /**
     * 开始读取数据时回调
     */
    void onStart();

    void onFinish();

    void onSuccess(String jsonData);

    void onError(int errcode);
}

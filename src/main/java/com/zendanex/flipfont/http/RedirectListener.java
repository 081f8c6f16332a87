/*
 * Callback with no arguments, signalling that a redirect was requested.
 */
package com.zendanex.flipfont.http;

public interface RedirectListener {
    /**
     * 重定向请求回调
     */
    void onRedirect();
}

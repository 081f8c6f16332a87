/*
 * Apache HttpClient redirect handler that follows every redirect except those whose location uses
 * the market scheme, so such a link ends the chain and that response is returned as is.
 * getLocationURI only delegates to the default resolution.
 */
package com.zendanex.flipfont.http;

import com.zendanex.flipfont.util.Logger;

import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

public final class PlayRedirectHandler extends DefaultRedirectHandler {
    private final String   host = "play.google.com";
    private RedirectListener listener;

    /**
     * 构造函数
     * 
     * @param listener
     *            重定向监听器
     */
    public PlayRedirectHandler(RedirectListener listener) {
        this.listener = listener;
    }

    @Override
    public final URI getLocationURI(HttpResponse response, HttpContext context) throws org.apache.http.ProtocolException {
        return super.getLocationURI(response, context);
    }

    @Override
    public final boolean isRedirectRequested(HttpResponse response, HttpContext context) {
        // Stays false unless a non-market location is found. Any exception while reading or
        // inspecting the location is printed and leaves false, so the response is not followed.
        boolean result = false;
        try {
            URI uri = super.getLocationURI(response, context);
            if (uri != null) {
                if (uri.getScheme().equals("market")) {
                    // market协议不跟随重定向
                    Logger.logDebug("market....." + uri);
                } else {
                    if (uri.getHost().equals(host)) {
                        // play商店地址同样跟随重定向
                    }
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

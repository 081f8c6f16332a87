/*
 * Sends one GET per call on its own thread and reports only the status code.
 */
package com.melronia.util;

import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpUtils {

	public interface Callback {
		/** The HTTP status code, or -1 when the request could not be made. */
		void onResult(int code);
	}

	/** GETs the url on a background thread and hands the status to the callback there. */
	public static void sendRequest(final String url, final Callback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				int code = -1;
				try {
					// Any failure, such as a malformed URL or a timeout, leaves code at -1; the
					// response body is never read.
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					// Ten-second limits on connecting and on each read keep the worker thread from
					// hanging.
					connection.setConnectTimeout(10000);
					connection.setReadTimeout(10000);
					code = connection.getResponseCode();
					connection.disconnect();
				} catch (Exception e) {
				}
				if (callback != null) {
					// Runs on the worker thread, so a callback that touches views must post its
					// work to the UI thread.
					callback.onResult(code);
				}
			}
		}).start();
	}
}

/*
 * Performs one HTTP GET or POST in the background and delivers the response body, decoded as
 * UTF-8, to an optional HttpCallback. doInBackground builds the URL, passes it through toServer
 * and opens the connection. For POST it writes the form body, then reads the whole response into a
 * byte buffer and returns it. onPostExecute, on the UI thread, turns that buffer into onSuccess or
 * onError. As with any AsyncTask, each instance can execute only once.
 */
package com.zendanex.flipfont.http;

import android.os.AsyncTask;

import com.zendanex.flipfont.constant.HttpMethod;
import com.zendanex.flipfont.util.Logger;
import com.zendanex.flipfont.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * <p>
 * 访问服务器的多线程
 */
public class HttpRequestTask extends AsyncTask<Object, Void, Object> {
    private static final String TAG = HttpRequestTask.class.getSimpleName();
    private HttpMethod method;
    private String url;
    private String body;
    private HttpCallback callback;

    public HttpRequestTask(HttpCallback callback, HttpMethod method, String url, String body) {
        super();
        this.callback = callback;
        this.method = method;
        this.url = url;
        this.body = body;
    }

    /**
     * When the system property flipfont.server (host:port) is set, requests for the app's server
     * 203.0.113.10 go there instead.
     */
    private static String toServer(String url) {
        String server = System.getProperty("flipfont.server");
        return StringUtils.isEmpty(server) ? url : url.replace("://203.0.113.10/", "://" + server + "/");
    }

    @Override
    protected ByteArrayOutputStream doInBackground(Object... params) {
        HttpURLConnection urlConnection = null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            // For GET the body is appended verbatim as a query string, so it must carry its own
            // separator; this also changes the url field.
            if (method == HttpMethod.GET && body != null) {
                url += body;
            }

            URL url = new URL(toServer(this.url));

            urlConnection = (HttpURLConnection) url.openConnection();
            // Asks for an uncompressed body; the read timeout is 15 seconds, and no connect
            // timeout is set here.
            urlConnection.setRequestProperty("Accept-Encoding", "identity");
            urlConnection.setReadTimeout(15000);
            urlConnection.setRequestMethod(method.getMethodName());

            if (method == HttpMethod.POST) {
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                urlConnection.setUseCaches(false);

                urlConnection.setInstanceFollowRedirects(true);
                urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                // POST needs a non-null body: a null body throws here, the catch returns null, and
                // the callback gets onError(-1).
                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                wr.write(body.getBytes("UTF-8"));
                wr.flush();
                wr.close();
            }

            InputStream in = urlConnection.getInputStream();
            int totalSize = urlConnection.getContentLength();

            // A zero-length response or a missing stream returns null before onStart, which ends
            // in onError(-1).
            if (totalSize == 0 || in == null) {
                return null;
            }

            // A length of -1 means the size is unknown. Both branches do the same thing: call
            // onStart on the worker thread, then copy byte by byte until end of stream, without
            // using the declared length as a limit.
            if (totalSize == -1) {
                if (callback != null) {
                    callback.onStart();
                }

                while (true) {
                    int i;

                    i = in.read();

                    if (i == -1) {
                        break;
                    }

                    outputStream.write(i);
                }
            } else {
                if (callback != null) {
                    callback.onStart();
                }

                int i;
                while (true) {
                    i = in.read();

                    if (i == -1) {
                        break;
                    }

                    outputStream.write(i);
                }
            }

            // Closing a ByteArrayOutputStream has no effect, so the buffer can still be read in
            // onPostExecute.
            outputStream.close();
            in.close();
        } catch (Exception ex) {
            // 失败时不返回已读取的部分数据，回调收到失败
            Logger.logError(TAG, "load failed");
            ex.printStackTrace();
            return null;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return outputStream;
    }

    @Override
    protected void onPostExecute(Object result) {
        ByteArrayOutputStream outputStream = (ByteArrayOutputStream) result;
        if (callback != null) {
            // A non-empty buffer that decodes to a non-empty string gives onSuccess. A null or
            // empty buffer, from failure, zero length or an empty body, gives onError(-1). An
            // unsupported encoding gives onError(3).
            if (outputStream != null && outputStream.size() > 0) {
                if (outputStream.size() > 0) {
                    try {
                        byte[] data = outputStream.toByteArray();
                        String string = new String(data, "utf-8");
                        if (!StringUtils.isEmpty(string)) {
                            callback.onSuccess(string);
                        }
                    } catch (UnsupportedEncodingException e) {
                        callback.onError(3);
                        e.printStackTrace();
                    }
                } else {
                    callback.onError(-1);
                }
            } else {
                callback.onError(-1);
            }
        }
    }
}

/*
 * Holds the state that one ad screen shares between its builder, its retry listener and its web
 * view client, as public mutable fields, and provides the helpers they call. openMarket sends the
 * user either to the installed store app, which closes this screen, or to a store web page in the
 * WebView. For market URLs it also saves the URL and sends a record request. close stops the
 * WebView, drops it and finishes the activity.
 */
package com.melronia.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melronia.data.AdCache;
import com.melronia.util.AppUtils;
import com.melronia.util.HttpUtils;

@SuppressLint("SetJavaScriptEnabled")
public final class MainUI 
{
	/**
	 * Only activity and intent come from the constructor; the caller fills in the other fields
	 * afterwards.
	 */
	public Activity activity;
    public LinearLayout loadingLayout;
    public WebView webView;
    public AdCache recorder;
    public Bitmap bitmap;
    public String url;
    public String adId;
    public String recordUrl;
    public Intent intent;

    public MainUI(Activity activity, Intent intent)
    {
        this.activity = activity;
        this.intent = intent;
    }

    public static int dpToPx(Context context, float dp)
    {
        // Adding 0.5 before the int cast rounds to the nearest pixel; 25 dp at density 1.5 gives
        // 37.5 + 0.5 = 38 px.
        return (int)(0.5F + dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isNetworkAvailable(Context context)
    {
        // A null context or no active network gives false; otherwise the result is
        // NetworkInfo.isAvailable.
        if(context != null)
        {
            ConnectivityManager connectivitymanager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
            if(networkinfo != null)
                return networkinfo.isAvailable();
        }
        return false;
    }

	public final TextView createTitleView() {
        TextView textView = new TextView(activity);
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutparams.setMargins(20, 0, 20, 0);
        textView.setLayoutParams(layoutparams);
        textView.setText("Play Store");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(20F);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    public final void openMarket(String url, boolean isMarketUrl)
    {
        // Everything is inside a catch-all, so an exception at any step silently skips the steps
        // after it, including the record request.
        try{
            if(AppUtils.isPackageInstalled(activity, "com.android.vending"))
            {
            	Intent intent;
                if(isMarketUrl)
                {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                } else
                {
                    intent = new Intent();
                }
                // The explicit class name targets the store app's browse activity whether or not a
                // data URI was set.
                intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
                activity.startActivity(intent);
                // The screen closes right after handing off to the store, which nulls webView and
                // finishes the activity.
                close();
            } else
            {
                String strUrl = "https://play.google.com";
                // The else below belongs to the inner check, so with isMarketUrl false the store
                // home page is loaded unchanged.
                if(isMarketUrl)
                    if(!AppUtils.isNullOrEmpty(url))
                    {
                        StringBuffer stringbuffer = new StringBuffer("https://play.google.com/store/apps/details?");
                        // Only the text from id= onward is kept and appended to the details
                        // prefix, so a URL ending in id=com.x becomes the prefix followed by
                        // id=com.x. Without id= the URL is used as given.
                        int i = url.indexOf("id=");
                        if(i != -1)
                            strUrl = stringbuffer.append(url.substring(i)).toString();
                        else
                            strUrl = url;
                    } else
                    {
                        strUrl = url;
                    }
                webView.loadUrl(strUrl);
                // Hiding the loading area lets the WebView below it take the screen.
                loadingLayout.setVisibility(View.GONE);
            }
            // Runs after either branch, once the store app was opened or the page started loading.
            // The save and the record request happen only for market URLs.
            if(isMarketUrl)
            {
                AdCache adCache = new AdCache(activity);
                adCache.saveMarketUrl(adId, url);
                HttpUtils.sendRequest(recordUrl, new RecordCallback(this));
            }
        }catch(Exception e) { }
    }

    public final void close()
    {
        if(webView != null)
        {
            webView.stopLoading();
            webView.clearView();
        }
        // After this, code reading webView sees null, although the local copy kept in onCreate
        // still holds the view.
        webView = null;
        if(activity != null)
            activity.finish();
    }

}

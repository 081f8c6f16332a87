/*
 * Builds an activity's whole screen in code when onCreate runs. It reads the ad ID, URL and record
 * URL from the intent into a new shared MainUI and marks the ad as opened. It then either loads
 * the URL in a WebView or passes it to MainUI.openMarket. The layout stacks a grey title bar, a
 * loading area and the WebView. The loading area shows a spinner when a network is up and a retry
 * panel otherwise. onKeyDown depends on onCreate having set mainUI, and on Back it closes the
 * screen through MainUI.close.
 */
package com.melronia.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melronia.data.AdCache;
import com.melronia.interfaces.IActivityDeal;
import com.melronia.ui.MainUI;
import com.melronia.ui.MainWebViewClient;
import com.melronia.ui.RetryClickListener;

import java.io.IOException;
import java.io.InputStream;

public class ActivityDealImpl implements IActivityDeal{

	/**
	 * Shared state for this screen. It is null until onCreate runs, which is why onKeyDown checks
	 * it before use.
	 */
	private MainUI mainUI;

	@Override
	public void onCreate(Activity activity, Intent intent) {
		mainUI = new MainUI(activity, intent);
		// The three extras are read only when an intent was passed; otherwise they keep their null
		// defaults.
		if (mainUI.intent != null) {
			mainUI.adId = mainUI.intent.getStringExtra("adID");
			mainUI.url = mainUI.intent.getStringExtra("url");
			mainUI.recordUrl = mainUI.intent.getStringExtra("recordUrl");
		}
		mainUI.recorder = new AdCache(mainUI.activity);
		// The icon is read through MainUI's class loader, and try-with-resources closes the
		// stream. A close failure is ignored, so bitmap keeps whatever decodeStream returned,
		// possibly null.
		try (InputStream iconStream = mainUI.getClass().getClassLoader().getResourceAsStream("search_main.png")) {
			mainUI.bitmap = BitmapFactory.decodeStream(iconStream);
		} catch (IOException e) {
		}
		LinearLayout rootLayout = new LinearLayout(mainUI.activity);
		rootLayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout barLayout = new LinearLayout(mainUI.activity);
		// The bar is 50 dp tall, converted by dpToPx; at density 2.0 that is 50 * 2.0 + 0.5 =
		// 100.5, cast to 100 px.
		barLayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mainUI.dpToPx(mainUI.activity, 50F)));
		barLayout.setBackgroundColor(Color.parseColor("#696969"));
		barLayout.setGravity(Gravity.CENTER_VERTICAL);
		TextView titleView = mainUI.createTitleView();
		LinearLayout imgParent = new LinearLayout(mainUI.activity);
		imgParent.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mainUI.dpToPx(mainUI.activity, 30F)));
		ImageView searchIcon = new ImageView(mainUI.activity);
		android.widget.LinearLayout.LayoutParams imgParams = new android.widget.LinearLayout.LayoutParams(mainUI.dpToPx(mainUI.activity, 25F), LinearLayout.LayoutParams.MATCH_PARENT);
		imgParams.setMargins(0, 0, 10, 0);
		searchIcon.setLayoutParams(imgParams);
		searchIcon.setImageBitmap(mainUI.bitmap);
		imgParent.addView(searchIcon);
		// Right gravity pushes the 25 dp search icon to the far end of the bar, after the title
		// view that is added first.
		imgParent.setGravity(Gravity.RIGHT);
		barLayout.addView(titleView);
		barLayout.addView(imgParent);
		LinearLayout loadingLayout = new LinearLayout(mainUI.activity);
		loadingLayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		loadingLayout.setBackgroundColor(Color.WHITE);
		loadingLayout.setGravity(Gravity.CENTER);
		loadingLayout.setOrientation(LinearLayout.VERTICAL);
		final ProgressBar progressBar = new ProgressBar(mainUI.activity, null, android.R.attr.progressBarStyleLarge);
		progressBar.setLayoutParams(new android.widget.LinearLayout.LayoutParams(mainUI.dpToPx(mainUI.activity, 30F), mainUI.dpToPx(mainUI.activity, 30F)));
		LinearLayout retryLayout = new LinearLayout(mainUI.activity);
		android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(20, 0, 20, 0);
		retryLayout.setLayoutParams(params);
		retryLayout.setBackgroundColor(Color.WHITE);
		retryLayout.setGravity(Gravity.CENTER);
		retryLayout.setOrientation(LinearLayout.VERTICAL);
		// createTitleView is reused for the message, so it keeps the 20 px side margins and
		// 20-size centred text before its text and colour are replaced.
		TextView infoTextView = mainUI.createTitleView();
		infoTextView.setText("Check your network connection and try again.");
		infoTextView.setTextColor(Color.parseColor("#696969"));
		Button button = new Button(mainUI.activity);
		android.widget.LinearLayout.LayoutParams btnParams = new android.widget.LinearLayout.LayoutParams(mainUI.dpToPx(mainUI.activity, 70F), mainUI.dpToPx(mainUI.activity, 50F));
		btnParams.setMargins(0, 10, 0, 0);
		button.setLayoutParams(btnParams);
		button.setTextSize(15F);
		button.setText("Retry");
		retryLayout.addView(infoTextView);
		retryLayout.addView(button);
		// The listener gets the same loading area, spinner and retry panel, so it can later swap
		// one for the other inside loadingLayout.
		button.setOnClickListener(new RetryClickListener(mainUI, loadingLayout, progressBar, retryLayout));
		// The loading area holds only one of the spinner or the retry panel. The choice is made
		// once here and again on each retry press.
		if (mainUI.isNetworkAvailable(mainUI.activity))
			loadingLayout.addView(progressBar);
		else
			loadingLayout.addView(retryLayout);
		// Kept on MainUI so that openMarket can hide the loading area once a store page starts
		// loading.
		mainUI.loadingLayout = loadingLayout;
		// mainUI was just created above, so webView is always null here and this branch always
		// runs.
		if (mainUI.webView == null) {
			mainUI.webView = new WebView(mainUI.activity);
			android.widget.LinearLayout.LayoutParams webParams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			mainUI.webView.setLayoutParams(webParams);
			WebSettings webSettings = mainUI.webView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			// JavaScript is on, file access is off and built-in zoom is on. Page events go to
			// MainWebViewClient, which shares the same MainUI.
			webSettings.setAllowFileAccess(false);
			webSettings.setBuiltInZoomControls(true);
			mainUI.webView.setWebViewClient(new MainWebViewClient(mainUI));
		}
		// Held in a local because openMarket may call close, which sets mainUI.webView to null
		// before the views are added below.
		WebView web = mainUI.webView;
	
		// The ad is marked as opened before either branch starts loading anything.
		mainUI.recorder.markAdOpened(mainUI.adId);
		// A URL starting with openGpHome is not loaded. It goes to openMarket with isMarketUrl
		// false, which opens the store app with no data or loads the store home page.
		boolean toLoadUrl = !mainUI.url.startsWith("openGpHome");	
		if (toLoadUrl) {
			mainUI.webView.loadUrl(mainUI.url);
		} else {
			mainUI.openMarket(mainUI.url, false);
		}
		// The bar, loading area and WebView are stacked vertically. The loading area matches the
		// parent height, so it takes the space until it is hidden.
		rootLayout.addView(barLayout);
		rootLayout.addView(mainUI.loadingLayout);
		rootLayout.addView(web);
		mainUI.activity.setContentView(rootLayout);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
        // Back is consumed and closes the screen; other keys return false so the caller can handle
        // them.
        if (keyCode == KeyEvent.KEYCODE_BACK && mainUI != null) {
	         handled = true;
	         mainUI.close();
        }
        return  handled;
	}
}

/*
 * Steers MainUI's WebView: market links leave the page for the store, all other URLs load in
 * place, and a finished load hides the loading area.
 */
package com.melronia.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class MainWebViewClient extends WebViewClient {

	final MainUI mainUI;

	public MainWebViewClient(MainUI mainUI) {
		this.mainUI = mainUI;
	}

	/** The WebView follows the tracker's http(s) redirects itself; a market link goes to the store. */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url != null && url.startsWith("market://")) {
			// Returning true keeps the WebView from loading the market link itself; the flag
			// passed to openMarket is always true from here.
			mainUI.openMarket(url, true);
			return true;
		}
		return false;
	}

	/** Hides the loading area once a page has loaded; offline it keeps the retry view. */
	@Override
	public void onPageFinished(WebView view, String url) {
		// Checked on every finished page, so a page that ends while offline leaves the retry view
		// showing.
		if (MainUI.isNetworkAvailable(mainUI.activity)) {
			mainUI.loadingLayout.setVisibility(View.GONE);
		}
	}
}

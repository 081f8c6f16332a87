/*
 * Re-checks the network each time the retry button is pressed. With a connection it shows a toast,
 * puts the spinner in the loading area and reloads MainUI's URL in its WebView. Without one it
 * shows the retry panel again and repeats the warning.
 */
package com.melronia.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

public final class RetryClickListener implements android.view.View.OnClickListener
{
	final MainUI mainUI;
	final LinearLayout container;
	final ProgressBar progressBar;
	final LinearLayout retryLayout;

	public RetryClickListener(MainUI mainUI, LinearLayout container, ProgressBar progressBar, LinearLayout retryLayout)
	{
		super();
		this.mainUI = mainUI;
		this.container = container;
		this.progressBar = progressBar;
		this.retryLayout = retryLayout;
	}

	@Override
	public final void onClick(View view)
	{
		if(mainUI.isNetworkAvailable(mainUI.activity))
		{
			Toast.makeText(mainUI.activity, "Retrieving data, please wait. . .", Toast.LENGTH_SHORT).show();
			// Clearing first leaves exactly one child in the container, since a view can have only
			// one parent.
			container.removeAllViews();
			container.addView(progressBar);
			mainUI.webView.loadUrl(mainUI.url);
		} else
		{
			Toast.makeText(mainUI.activity, "Check your network connection and try again." , Toast.LENGTH_SHORT).show();
			container.removeAllViews();
			container.addView(retryLayout);
		}
	}
}

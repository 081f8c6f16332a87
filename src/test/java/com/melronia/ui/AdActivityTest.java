/*
 * Robolectric tests for AdActivity, the screen that opens when an ad is clicked through
 * IAdYmApiImpl. setUp starts a local HTTP server that records each request path in pings,
 * initialises the implementation and installs two ads: ad1 with a tracking URL, and home with the
 * openGpHome keyword. Helpers click an ad, reach the screen's title bar, loading area and WebView
 * by child index, and read the melronia_ad_cache preferences. Tests cover URL loading, market
 * links with and without the store app, the back key, offline retry and the home ad.
 */
package com.melronia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melronia.adprocess.AdProcess;
import com.melronia.entity.AdData;
import com.melronia.impl.IAdYmApiImpl;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

	private static final String TRACK_URL = "http://127.0.0.1:1/click?aid=ad1";
	private static final String MARKET_URL = "market://details?id=com.example.game";

	private Application app;
	private HttpServer recordServer;
	private final BlockingQueue<String> pings = new LinkedBlockingQueue<String>();

	@Before
	public void setUp() throws IOException {
		app = RuntimeEnvironment.getApplication();
		// Port 0 lets the system pick a free port; ad reads it back so that the record URLs point
		// at this server.
		recordServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		recordServer.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// Requests arrive on the server's thread, so a blocking queue hands them to the
				// test thread, which waits for them with poll.
				pings.add(exchange.getRequestURI().toString());
				// Status 204 with length -1 sends an empty reply, and close ends the exchange so
				// the ping completes.
				exchange.sendResponseHeaders(204, -1);
				exchange.close();
			}
		});
		recordServer.start();
		new IAdYmApiImpl().initAdYmApi(app, "APP_ID", "SLOT_ID", null);
		AdProcess.getInstance(app, null, null, null).setAdDataList(Arrays.asList(
				ad("ad1", TRACK_URL), ad("home", "openGpHome")));
	}

	@After
	public void tearDown() {
		// A delay of 0 frees the port at once.
		recordServer.stop(0);
	}

	private AdData ad(String id, String url) {
		AdData ad = new AdData();
		ad.setAdID(id);
		ad.setClickTrackUrl(url);
		ad.setClickRecordUrl("http://127.0.0.1:" + recordServer.getAddress().getPort() + "/record?aid=" + id);
		return ad;
	}

	/** Clicks the ad as the app would and opens the activity that the click started. */
	private AdActivity click(String adId) {
		new IAdYmApiImpl().click_Ad(app, adId);
		// click_Ad starts the activity from the application, so the intent is taken from the
		// application's shadow. setup then runs the built activity through create, start and
		// resume.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(AdActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(AdActivity.class, started).setup().get();
	}

	private LinearLayout root(AdActivity activity) {
		// Views are found by position under the content frame, so changing the activity's layout
		// order breaks these helpers.
		return (LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private LinearLayout loading(AdActivity activity) {
		return (LinearLayout) root(activity).getChildAt(1);
	}

	private WebView web(AdActivity activity) {
		return (WebView) root(activity).getChildAt(2);
	}

	private SharedPreferences adCache() {
		return app.getSharedPreferences("melronia_ad_cache", Context.MODE_PRIVATE);
	}

	private void setOnline(boolean online) {
		// A null active network makes the device look offline; a connected Wi-Fi NetworkInfo makes
		// it look online.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online
				? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
				: null);
	}

	@Test
	public void clickOnAdShowsTheAdScreenLoadingItsUrl() {
		AdActivity activity = click("ad1");
		LinearLayout bar = (LinearLayout) root(activity).getChildAt(0);
		assertEquals("Play Store", ((TextView) bar.getChildAt(0)).getText().toString());
		ImageView icon = (ImageView) ((LinearLayout) bar.getChildAt(1)).getChildAt(0);
		assertNotNull(((BitmapDrawable) icon.getDrawable()).getBitmap());
		assertTrue(loading(activity).getChildAt(0) instanceof ProgressBar);
		// Loading starts at once with the click-track URL, and the opened flag is stored under
		// opened_ plus the ad id.
		assertEquals(TRACK_URL, shadowOf(web(activity)).getLastLoadedUrl());
		assertTrue(adCache().getBoolean("opened_ad1", false));
	}

	@Test
	public void marketLinkWithoutStoreOpensPlayWebPageSavesUrlAndPings() throws InterruptedException {
		AdActivity activity = click("ad1");
		WebView web = web(activity);
		// True means the activity handles the market URI itself. With no store app it loads the
		// web store page for the same id, hides the loading area, stores the URI under market_
		// plus the ad id and pings the record URL.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, MARKET_URL));
		assertEquals("https://play.google.com/store/apps/details?id=com.example.game", shadowOf(web).getLastLoadedUrl());
		assertEquals(View.GONE, loading(activity).getVisibility());
		assertEquals(MARKET_URL, adCache().getString("market_ad1", null));
		// The ping arrives asynchronously on the server thread, so poll waits up to 10 seconds.
		assertEquals("/record?aid=ad1", pings.poll(10, TimeUnit.SECONDS));
	}

	@Test
	public void marketLinkWithStoreStartsPlayStoreAndCloses() {
		PackageInfo store = new PackageInfo();
		store.packageName = "com.android.vending";
		// Installing com.android.vending counts as having the store, so the intent targets its
		// AssetBrowserActivity and the ad screen finishes.
		shadowOf(app.getPackageManager()).installPackage(store);
		AdActivity activity = click("ad1");
		WebView web = web(activity);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, MARKET_URL);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.android.vending/com.android.vending.AssetBrowserActivity", intent.getComponent().flattenToString());
		assertEquals(MARKET_URL, intent.getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backFinishesTheAdScreenOtherKeysDoNot() {
		AdActivity activity = click("ad1");
		// onKeyDown returns false for other keys, leaving them to default handling.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertFalse(activity.isFinishing());
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void retryShowsRetryViewOfflineAndReloadsOnline() {
		setOnline(false);
		AdActivity activity = click("ad1");
		LinearLayout retry = (LinearLayout) loading(activity).getChildAt(0);
		Button button = (Button) retry.getChildAt(1);
		// Offline, the loading area shows the retry view instead of the progress bar, with its
		// button at index 1.
		assertEquals("Retry", button.getText().toString());
		button.performClick();
		assertEquals("Check your network connection and try again.", ShadowToast.getTextOfLatestToast());
		// An offline retry only shows a toast and keeps the same retry view.
		assertEquals(retry, loading(activity).getChildAt(0));
		// A blank page is loaded first, so the later check proves that the retry reloaded the
		// tracking URL.
		web(activity).loadUrl("about:blank");
		setOnline(true);
		button.performClick();
		assertEquals("Retrieving data, please wait. . .", ShadowToast.getTextOfLatestToast());
		assertTrue(loading(activity).getChildAt(0) instanceof ProgressBar);
		assertEquals(TRACK_URL, shadowOf(web(activity)).getLastLoadedUrl());
	}

	@Test
	public void loadedPageHidesLoadingAreaOnlineButKeepsRetryOffline() {
		AdActivity activity = click("ad1");
		// onPageFinished is called by hand, because no real page load happens.
		shadowOf(web(activity)).getWebViewClient().onPageFinished(web(activity), TRACK_URL);
		assertEquals(View.GONE, loading(activity).getVisibility());
		setOnline(false);
		// A second click builds a new activity, and it checks the network when the page finishes.
		activity = click("ad1");
		shadowOf(web(activity)).getWebViewClient().onPageFinished(web(activity), TRACK_URL);
		assertEquals(View.VISIBLE, loading(activity).getVisibility());
	}

	@Test
	public void trackerRedirectsAndPlayWebPagesStayInTheWebView() {
		WebView web = web(click("ad1"));
		// False leaves http and https URLs to the WebView, so tracker redirects and the store web
		// page load in place.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:1/redirect"));
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://play.google.com/store/apps/details?id=x"));
	}

	@Test
	public void homeAdOpensPlayHomeWithoutSavingOrPinging() throws InterruptedException {
		AdActivity activity = click("home");
		// The openGpHome keyword maps to the store home page. Nothing is saved under market_home,
		// and waiting one second shows that no ping is sent.
		assertEquals("https://play.google.com", shadowOf(web(activity)).getLastLoadedUrl());
		assertTrue(adCache().getBoolean("opened_home", false));
		assertNull(adCache().getString("market_home", null));
		assertNull(pings.poll(1, TimeUnit.SECONDS));
	}
}

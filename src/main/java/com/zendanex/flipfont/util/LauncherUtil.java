/*
 * Detects, starts and targets the external launcher named by PACKAGE_NAME. applyFont checks
 * whether the launcher is running, starts it, and then posts an ApplyFontTask whose broadcast
 * carries the ACTION_APPLY_FONT and extra names also defined here.
 */
package com.zendanex.flipfont.util;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;

public final class LauncherUtil {
	public static final String PACKAGE_NAME = "home.solo.launcher.free";
	public static final String LAUNCHER_CLASS = PACKAGE_NAME + ".Launcher";
	private static final String ACTION_APPLY_FONT = PACKAGE_NAME + ".APPLY_FONT";
	private static final String EXTRA_FONT_FILE = PACKAGE_NAME + ".extra.FONT_FILE";
	public static final String EXTRA_PACKAGE = PACKAGE_NAME + ".extra.PACKAGE";

	private static String getMarketUrl() {
		return "market://details?id=" + PACKAGE_NAME + "&referrer=utm_source%3DHiFont_item%26utm_medium%3Dcpc";
	}

	/**
	 * Needs a thread with a Looper, because new Handler() binds to the calling thread.
	 */
	public static void applyFont(Context context, String fontFile) {
		Handler handler = new Handler();
		boolean isRunning = isRunning(context);
		launch(context);
		// A launcher that was already running gets the broadcast at once. Otherwise the broadcast
		// waits 500 ms after launch so the launcher has time to come up.
		handler.postDelayed(new ApplyFontTask(fontFile, context), isRunning ? 0 : 500);
	}

	public static boolean isInstalled(Context context) {
		try {
			// GET_UNINSTALLED_PACKAGES also matches a package that was removed but kept its data.
			context.getPackageManager().getApplicationInfo("home.solo.launcher.free", PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Returns true as soon as any running process lists the launcher package in its pkgList.
	 */
	public static boolean isRunning(Context context) {
		for (ActivityManager.RunningAppProcessInfo appProcess : ((ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
			String[] packageNames = appProcess.pkgList;
			for (String packageName : packageNames) {
				if (packageName.equals("home.solo.launcher.free")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Tries the package's launch intent first. Any Throwable, including one caused by a missing
	 * launch intent, falls back to an explicit MAIN/LAUNCHER intent for the Launcher class.
	 * Returns false only if both attempts throw.
	 */
	public static boolean launch(Context context) {
		boolean isLaunched = false;
		try {
			isLaunched = true;
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(PACKAGE_NAME);
			context.startActivity(intent);
			return isLaunched;
		} catch (Throwable t) {
			try {
				isLaunched = true;
				Intent intent = new Intent("android.intent.action.MAIN");
				intent.addCategory("android.intent.category.LAUNCHER");
				intent.setComponent(new ComponentName("home.solo.launcher.free", "home.solo.launcher.free.Launcher"));
				context.startActivity(intent);
				return isLaunched;
			} catch (Throwable t2) {
				return false;
			}
		}
	}

	public static boolean isVersionSupported(Context context) {
		boolean isVersionSupported = false;
		try {
			// Needs a version code of at least 79: 78 gives false and 79 gives true. If the
			// launcher is not installed, the method returns false.
			isVersionSupported = context.getPackageManager().getPackageInfo("home.solo.launcher.free", 0).versionCode < 79 ? false : true;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return isVersionSupported;
	}

	private static void openMarket(Context context) {
		try {
			Uri marketUri = Uri.parse(getMarketUrl());
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
			context.startActivity(marketIntent);
		} catch (ActivityNotFoundException e) {
		}
	}
}

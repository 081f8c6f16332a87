/*
 * Runnable that broadcasts a font-apply request to the launcher package and then shows a toast.
 */
package com.zendanex.flipfont.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zendanex.flipfont.constant.ResourceType;

final class ApplyFontTask implements Runnable {
	final String fontFile;
	final Context context;

	ApplyFontTask(String fontFile, Context context) {
		this.fontFile = fontFile;
		this.context = context;
	}

	@Override
	public final void run() {
		// A null or empty file name sends nothing and shows no toast.
		if (TextUtils.isEmpty(fontFile)) {
			return;
		}
		Intent applyFontIntent = new Intent("home.solo.launcher.free.APPLY_FONT");
		applyFontIntent.putExtra("home.solo.launcher.free.extra.FONT_FILE", fontFile);
		applyFontIntent.putExtra(LauncherUtil.EXTRA_PACKAGE, AppInfo.getPackageName(context));
		context.sendBroadcast(applyFontIntent);
		// The toast text is looked up by resource name at run time.
		DialogHelper.showToastRes(context, ResourceUtil.getResourceId(context, ResourceType.STRING, "ready_to_start_solo"));
	}
}

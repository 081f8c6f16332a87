/*
 * Changes the system-wide font scale. It reaches the non-SDK ActivityManagerNative class through
 * reflection, reads the current Configuration, sets fontScale on it and pushes it back. Any
 * failure on the way is swallowed, so the caller gets no sign of whether the change took effect.
 */
package com.zendanex.flipfont.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 * 系统字体缩放工具类
 * 
 */
public final class FontScaleUtils {

	/**
	 * 根据传入的缩放比例设置系统当前字体缩放比例，1.0为原比例
	 * 
	 * @param context
	 *            上下文
	 * @param size
	 *            缩放比例
	 */
	public static void setFontScale(Context context, float size) {
		try {
			Class<?> clazz = Class.forName("android.app.ActivityManagerNative");
			Method getDefault = clazz.getMethod("getDefault");
			// getDefault is static, so invoke is given null as the receiver.
			final Object defaultActivityManager = getDefault.invoke(null);
			Method getConfiguration = defaultActivityManager.getClass().getMethod("getConfiguration");
			Configuration config = (Configuration) getConfiguration.invoke(defaultActivityManager);

			// A value of 1.0 keeps the default size; 1.15, for example, makes text 15% larger.
			config.fontScale = size;

			// Below API 14 the configuration is applied directly. From API 14 on, the value is
			// also written to Settings.System.FONT_SCALE and applied through
			// updatePersistentConfiguration.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				Method updateConfiguration = defaultActivityManager.getClass().getMethod("updateConfiguration", Configuration.class);
				updateConfiguration.invoke(defaultActivityManager, config);
			} else {
				Settings.System.putFloat(context.getContentResolver(), Settings.System.FONT_SCALE, size);
				Method updateConfiguration = defaultActivityManager.getClass().getMethod("updatePersistentConfiguration", Configuration.class);
				updateConfiguration.invoke(defaultActivityManager, config);
			}

		} catch (Exception e) {
		}
	}
}

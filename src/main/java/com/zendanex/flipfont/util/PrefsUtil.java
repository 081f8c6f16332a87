/*
 * Reads and writes SharedPreferences in private mode. Overloads without a prefs argument use the
 * store named by the "app_name" string resource, found by name. Every write goes through
 * putAll(context, prefs, map), which picks the typed editor call from each value's runtime type
 * and commits once. Reads return fixed defaults for missing keys: 0, false or "".
 */
package com.zendanex.flipfont.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zendanex.flipfont.constant.ResourceType;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PrefsUtil {
	public static final int getInt(Context context, String key) {
		int resId = ResourceUtil.getResourceId(context, ResourceType.STRING,
				"app_name");
		// A missing key reads as 0.
		return context.getSharedPreferences(context.getString(resId), Context.MODE_PRIVATE)
				.getInt(key, 0);
	}

	private static int getIntFromPrefs(Context context, String prefs, String key) {
		return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getInt(key, 0);
	}

	/**
	 * Keys that StringUtils.isEmpty rejects are skipped. A key missing from the store is mapped to
	 * null, so for example keys ("a", "") with only "a" stored give {a=value}.
	 */
	private static Map<String, Object> getValues(Context context, String... keys) {
		Map<String, Object> valuesMap = new HashMap<String, Object>();
		int resId = ResourceUtil.getResourceId(context, ResourceType.STRING,
				"app_name");
		String prefs = context.getString(resId);
		Map<String, ?> oldValuesMap = context.getSharedPreferences(prefs, Context.MODE_PRIVATE)
				.getAll();
		for (String key : keys) {
			if (!StringUtils.isEmpty(key)) {
				valuesMap.put(key, oldValuesMap.get(key));
			}
		}
		return valuesMap;
	}

	/**
	 * Wraps the single value in a map so it goes through the shared putAll path.
	 */
	private static void putInt(Context context, String key, int value) {
		int resId = ResourceUtil.getResourceId(context, ResourceType.STRING,
				"app_name");
		String prefs = context.getString(resId);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(key, value);
		putAll(context, prefs, map);
	}

	private static void putInt(Context context, String prefs, String key,
			int value) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(key, value);
		putAll(context, prefs, map);
	}

	private static void putString(Context context, String prefs, String key,
			String value) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(key, value);
		putAll(context, prefs, map);
	}

	private static void putBoolean(Context context, String prefs, String key,
			boolean value) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(key, value);
		putAll(context, prefs, map);
	}

	/**
	 * Only String, Boolean, Integer, Float and Long values are written. Other types and nulls are
	 * dropped: {"a"=1, "b"=2.0} stores only "a", because 2.0 is a Double.
	 */
	private static void putAll(Context context, String prefs,
			Map<String, Object> valuesMap) {
		SharedPreferences.Editor edit = context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit();
		Set<String> keys = valuesMap.keySet();
		for (String key : keys) {
			Object value = valuesMap.get(key);
			if (value instanceof String) {
				edit.putString(key, (String) value);
			} else if (value instanceof Boolean) {
				edit.putBoolean(key, (Boolean) value);
			} else if (value instanceof Integer) {
				edit.putInt(key, (Integer) value);
			} else if (value instanceof Float) {
				edit.putFloat(key, (Float) value);
			} else if (value instanceof Long) {
				edit.putLong(key, (Long) value);
			}
		}
		// commit writes synchronously on the calling thread. Every key in the map is applied in
		// this one commit.
		edit.commit();
	}

	/**
	 * All keys are removed in one commit. Keys that are not in the store are ignored.
	 */
	private static void removeKeys(Context context, String prefs,
			String... keys) {
		SharedPreferences.Editor edit = context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit();
		for (String key : keys) {
			edit.remove(key);
		}
		edit.commit();
	}

	/**
	 * Public entry point to the default store. It resolves the store name from "app_name" and then
	 * delegates.
	 */
	public static final void putAll(Context context,
			Map<String, Object> valuesMap) {
		int resId = ResourceUtil.getResourceId(context, ResourceType.STRING,
				"app_name");
		String prefs = context.getString(resId);
		putAll(context, prefs, valuesMap);
	}

	/**
	 * Same rules as getValues, but reads from the named store.
	 */
	private static Map<String, Object> getValuesFromPrefs(Context context,
			String prefs, String... keys) {
		Map<String, Object> valuesMap = new HashMap<String, Object>();
		Map<String, ?> oldValuesMap = context.getSharedPreferences(prefs, Context.MODE_PRIVATE)
				.getAll();
		for (String key : keys) {
			if (!StringUtils.isEmpty(key)) {
				valuesMap.put(key, oldValuesMap.get(key));
			}
		}
		return valuesMap;
	}

	private static boolean contains(Context context, String key) {
		int resId = ResourceUtil.getResourceId(context, ResourceType.STRING,
				"app_name");
		String prefs = context.getString(resId);
		return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).contains(key);
	}

	private static boolean contains(Context context, String prefs, String key) {
		return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).contains(key);
	}

	private static boolean getBoolean(Context context, String key) {
		String prefs = context.getString(ResourceUtil.getResourceId(context,
				ResourceType.STRING, "app_name"));
		return getBoolean(context, prefs, key);
	}

	/**
	 * Missing keys read as false.
	 */
	private static boolean getBoolean(Context context, String prefs, String key) {
		return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getBoolean(key, false);
	}

	/**
	 * Missing keys read as "" rather than null.
	 */
	private static String getString(Context context, String prefs, String key) {
		return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getString(key, "");
	}

	/**
	 * Stores Boolean true through the public putAll, so the value takes the Boolean branch.
	 */
	private static void putTrue(Context context, String key) {
		Map<String, Object> values = new HashMap<String, Object>();
		values.put(key, true);
		putAll(context, values);
	}

	private static String getString(Context context, String key) {
		String prefs = context.getString(ResourceUtil.getResourceId(context,
				ResourceType.STRING, "app_name"));
		return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getString(key, "");
	}

	private static void putString(Context context, String key, String value) {
		Map<String, Object> valuesMap = new HashMap<String, Object>();
		valuesMap.put(key, value);
		putAll(context, valuesMap);
	}

}

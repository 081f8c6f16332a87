/*
 * Turns resource names into ids at run time using the app's own package name, and reads int arrays
 * and styleable arrays by name.
 */
package com.zendanex.flipfont.util;

import android.content.Context;

import com.zendanex.flipfont.constant.ResourceType;

import java.lang.reflect.Field;

public final class ResourceUtil {
	public static int getResourceId(Context context, ResourceType type, String key) {
		return getResourceIdByType(context, type.getName(), key);
	}

	/**
	 * Returns 0 when no resource of that type and name exists in this package.
	 */
	public static int getResourceIdByType(Context context, String type, String key) {
		return context.getResources().getIdentifier(key, type,context.getPackageName());
	}

	// Looks up a styleable array in the app's R class by field name.
	private static int[] getStyleableArray(Context context,String name) {
		// Finds the array through reflection on the R$styleable class of the package. Returns null
		// if no field matches or if anything throws.
		try {
			Class<?> styleable = Class.forName(context.getPackageName()+ ".R$styleable");
			Field[] field = styleable.getFields();
			for (Field f : field) {
				if (f.getName().equals(name)) {
					return (int[]) f.get(null);
				}
			}
		} catch (Throwable t) {

		}
		return null;
	}

	private static int[] getIntArray(Context context,ResourceType type,String key) {
		// An unknown name gives id 0, and getIntArray then throws Resources.NotFoundException.
		int resId = getResourceId(context, type, key);
		return context.getResources().getIntArray(resId);
	}

	private static int[] getIntArrayByType(Context context, String type,String key) {
		return context.getResources().getIntArray(getResourceIdByType(context, type, key));
	}

}

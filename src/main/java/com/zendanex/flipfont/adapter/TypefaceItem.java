/*
 * Pairs a typeface with its name, which TypefaceListAdapter sets to "default" or to the font's
 * asset path.
 */
package com.zendanex.flipfont.adapter;

import android.graphics.Typeface;

/**
 * 字体项
 */
public final class TypefaceItem {
	
	public String name;
	
	public Typeface typeface;
	
	final TypefaceListAdapter adapter;
	
	public TypefaceItem(TypefaceListAdapter adapter, Typeface typeface, String name) {
		this.adapter = adapter;
		this.typeface = typeface;
		this.name = name;
	}

}

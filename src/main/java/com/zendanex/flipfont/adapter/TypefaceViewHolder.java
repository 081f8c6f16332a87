/*
 * Holds the one text view of a typeface row, cached in the row's tag, together with the adapter
 * that created it.
 */
package com.zendanex.flipfont.adapter;

import android.widget.TextView;

/**
 * 字体选择器 ViewHolder
 */
public final class TypefaceViewHolder {
	
	public TextView textView;
	
	final TypefaceListAdapter adapter;
	
	public TypefaceViewHolder(TypefaceListAdapter adapter) {
		this.adapter = adapter;
	}

}

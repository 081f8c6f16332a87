/*
 * Caches the two text views of a simple font preview row; instances are built only through the
 * constructor whose byte argument is ignored.
 */
package com.zendanex.flipfont.adapter;

import android.widget.TextView;

/**
 * 字体预览 ViewHolder
 */
final class SimpleFontViewHolder {
	
	TextView title;
	
	TextView sign;
	
	final SimpleFontPreviewAdapter adapter;
	
	private SimpleFontViewHolder(SimpleFontPreviewAdapter adapter) {
		this.adapter = adapter;
	}
	
	SimpleFontViewHolder(SimpleFontPreviewAdapter adapter, byte marker) {
		this(adapter);
	}

}

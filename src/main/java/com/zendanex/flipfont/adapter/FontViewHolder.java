/*
 * Caches a font row's title and sign views, together with their adapter.
 */
package com.zendanex.flipfont.adapter;

import android.widget.TextView;

/**
 * 字体预览列表中字体行的 ViewHolder
 */
final class FontViewHolder {

	TextView title;

	TextView sign;

	final FontPreviewAdapter adapter;

	FontViewHolder(FontPreviewAdapter adapter, byte marker) {
		this.adapter = adapter;
	}
}

/*
 * Caches the image view of an ad row, together with the adapter that owns it.
 */
package com.zendanex.flipfont.adapter;

import com.zendanex.flipfont.ui.view.CustomImageView;

/**
 * 字体预览列表中广告行的 ViewHolder
 */
final class AdViewHolder {

	CustomImageView image;

	final FontPreviewAdapter adapter;

	AdViewHolder(FontPreviewAdapter adapter, byte marker) {
		this.adapter = adapter;
	}
}

/*
 * Caches a more-font row's image view in the row's tag for reuse.
 */
package com.zendanex.flipfont.adapter;

import com.zendanex.flipfont.ui.view.CustomImageView;

/**
 * 更多字体列表项的view缓存
 * 
 */
final class MoreFontViewHolder {
	CustomImageView imageView;
}

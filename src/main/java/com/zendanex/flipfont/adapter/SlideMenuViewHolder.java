/*
 * Caches a slide menu row's icon and title views in the row's tag.
 */
package com.zendanex.flipfont.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 左右滑出项的View缓存
 * 
 */
final class SlideMenuViewHolder {
	ImageView icon;
	TextView title;
}

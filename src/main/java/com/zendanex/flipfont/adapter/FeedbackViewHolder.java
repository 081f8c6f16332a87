/*
 * Caches a feedback row's text and state views, together with their adapter.
 */
package com.zendanex.flipfont.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 问题反馈项的View缓存
 */
final class FeedbackViewHolder {

	TextView content;

	ImageView state;

	final FeedbackAdapter adapter;

	FeedbackViewHolder(FeedbackAdapter adapter) {
		this.adapter = adapter;
	}

}

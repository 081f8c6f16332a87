/*
 * Shows a fixed set of sixteen sticker drawables, sticker00 to sticker15, as image cells. The
 * constructor builds the list, and reloadStickers rebuilds it, in the same order. Each Sticker
 * holds the drawable id resolved by name, a scale factor and that name. getView decodes the
 * sticker's raw resource to a bitmap aimed at a 75 dp square and tags the image view with its
 * Sticker, so code handling a cell can read back its resource id, scale and name.
 */
package com.zendanex.flipfont.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.util.BitmapUtils;
import com.zendanex.flipfont.util.ResourceUtil;
import com.zendanex.flipfont.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴纸适配器类
 * 
 */
public final class StickerAdapter extends BaseAdapter {

	/**
	 * 上下文对象
	 */
	private Context context;

	/**
	 * 贴纸列表
	 */
	private List<Sticker> stickers;

	/**
	 * 构造函数，初始化StickerAdapter
	 * 
	 * @param context
	 */
	public StickerAdapter(Context context) {
		// The order here fixes each sticker's position and item id; most scales are 1, and the
		// rest range from 0.3 for sticker11 to 0.9 for sticker12.
		this.context = context;
		stickers = new ArrayList<Sticker>();
		stickers.add(new Sticker(ResourceUtil.getResourceId(this.context,
				ResourceType.DRAWABLE, "sticker00"), 1f, "sticker00"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(this.context,
				ResourceType.DRAWABLE, "sticker01"), 1f, "sticker01"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(this.context,
				ResourceType.DRAWABLE, "sticker02"), 1f, "sticker02"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(this.context,
				ResourceType.DRAWABLE, "sticker03"), 1f, "sticker03"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(this.context,
				ResourceType.DRAWABLE, "sticker04"), 0.6f, "sticker04"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(this.context,
				ResourceType.DRAWABLE, "sticker05"), 1f, "sticker05"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(this.context,
				ResourceType.DRAWABLE, "sticker06"), 0.75f, "sticker06"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(this.context,
				ResourceType.DRAWABLE, "sticker07"), 1f, "sticker07"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(this.context,
				ResourceType.DRAWABLE, "sticker08"), 1f, "sticker08"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(this.context,
				ResourceType.DRAWABLE, "sticker09"), 0.8f, "sticker09"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(this.context,
				ResourceType.DRAWABLE, "sticker10"), 1f, "sticker10"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(this.context,
				ResourceType.DRAWABLE, "sticker11"), 0.3f, "sticker11"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(this.context,
				ResourceType.DRAWABLE, "sticker12"), 0.9f, "sticker12"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(this.context,
				ResourceType.DRAWABLE, "sticker13"), 0.8f, "sticker13"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(this.context,
				ResourceType.DRAWABLE, "sticker14"), 1f, "sticker14"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(this.context,
				ResourceType.DRAWABLE, "sticker15"), 1f, "sticker15"));
	}

	private Sticker getStickerAt(int position) {
		// Returns null for a position at or past the end, e.g. 16 with the full list.
		return position < getCount() ? stickers.get(position) : null;
	}

	private void reloadStickers() {
		// Assigns a new list instead of clearing the old one, holding the same sixteen entries in
		// the same order as the constructor.
		stickers = new ArrayList<Sticker>();
		stickers.add(new Sticker(ResourceUtil.getResourceId(context,
				ResourceType.DRAWABLE, "sticker00"), 1f, "sticker00"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(context,
				ResourceType.DRAWABLE, "sticker01"), 1f, "sticker01"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(context,
				ResourceType.DRAWABLE, "sticker02"), 1f, "sticker02"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(context,
				ResourceType.DRAWABLE, "sticker03"), 1f, "sticker03"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(context,
				ResourceType.DRAWABLE, "sticker04"), 0.6f, "sticker04"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(context,
				ResourceType.DRAWABLE, "sticker05"), 1f, "sticker05"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(context,
				ResourceType.DRAWABLE, "sticker06"), 0.75f, "sticker06"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(context,
				ResourceType.DRAWABLE, "sticker07"), 1f, "sticker07"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(context,
				ResourceType.DRAWABLE, "sticker08"), 1f, "sticker08"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(context,
				ResourceType.DRAWABLE, "sticker09"), 0.8f, "sticker09"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(context,
				ResourceType.DRAWABLE, "sticker10"), 1f, "sticker10"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(context,
				ResourceType.DRAWABLE, "sticker11"), 0.3f, "sticker11"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(context,
				ResourceType.DRAWABLE, "sticker12"), 0.9f, "sticker12"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(context,
				ResourceType.DRAWABLE, "sticker13"), 0.8f, "sticker13"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(context,
				ResourceType.DRAWABLE, "sticker14"), 1f, "sticker14"));
		stickers.add(new Sticker(ResourceUtil.getResourceId(context,
				ResourceType.DRAWABLE, "sticker15"), 1f, "sticker15"));
	}

	// ------BaseAdapter抽象方法的实现----------
	@Override
	public int getCount() {
		// A null list counts as zero stickers.
		return stickers == null ? 0 : stickers.size();
	}

	@Override
	public Object getItem(int position) {
		return getStickerAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = null;
		// Reuses convertView only when it is already an ImageView; otherwise a new one is created.
		if (convertView != null && convertView instanceof ImageView) {
			imageView = (ImageView) convertView;
		} else {
			imageView = new ImageView(context);
		}

		// Target size for decoding: 75 dp converted to pixels, used for both width and height.
		int viewSize = (int) ScreenUtils.dpToPx(context.getResources(), 75f);
		// The bitmap is decoded from the raw resource stream on every call, recycled views
		// included, with viewSize passed as both width and height.
		Bitmap bitmap = BitmapUtils.decodeSampledBitmap(context,
				context.getResources().openRawResource(
						getStickerAt(position).resourceId), viewSize, viewSize);
		imageView.setImageBitmap(bitmap);
		// Padding is given in pixels, 5 on each side, and is not scaled by screen density.
		imageView.setPadding(5, 5, 5, 5);
		// The Sticker object becomes the view's tag, so a click handler can recover its id, scale
		// and name from the view.
		imageView.setTag(getStickerAt(position));
		return imageView;
	}

	// --------------------------------------
}

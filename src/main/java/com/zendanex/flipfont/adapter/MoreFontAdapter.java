/*
 * Backs the more-fonts grid: setItems stores a list of MoreFontResponse entries and refreshes the
 * grid. getView binds each row's CustomImageView to its item's image URL through the Universal
 * Image Loader singleton. The adapter passes itself as the loader's listener, so onLoadingComplete
 * can give the row's image view the loaded bitmap's width and height. A click opens the item's
 * Play URL and reports the font's package name to Analytics; when no market can open the URL, a
 * toast is shown instead.
 */
package com.zendanex.flipfont.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zendanex.flipfont.constant.AnalyticsEvent;
import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.model.MoreFontResponse;
import com.zendanex.flipfont.ui.view.CustomImageView;
import com.zendanex.flipfont.util.Analytics;
import com.zendanex.flipfont.util.BitmapUtils;
import com.zendanex.flipfont.util.DialogHelper;
import com.zendanex.flipfont.util.ExternalAppUtil;
import com.zendanex.flipfont.util.ResourceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid adapter for more fonts. Clicking an item opens its store URL. Of the ImageLoadingListener
 * methods, only onLoadingComplete has a body.
 */
public final class MoreFontAdapter extends BaseAdapter
		implements AdapterView.OnItemClickListener, ImageLoadingListener {

	/**
	 * 上下文对象
	 */
	private Context context;

	/**
	 * Used to launch the market; context serves resources, inflation and toasts.
	 */
	private Activity activity;

	/**
	 * 列表数据
	 */
	private List<MoreFontResponse> items;

	public MoreFontAdapter(Context context, Activity activity) {
		this.context = context;
		this.activity = activity;
	}

	/**
	 * 根据索引获取列表项
	 * 
	 * @param position
	 *            索引
	 * @return 列表项
	 */
	private MoreFontResponse getItemAt(final int position) {
		// Returns null when no list is set or when position is at or past the end, e.g. position 3
		// with 3 items.
		return items != null && position < items.size() ? items.get(position)
				: null;
	}

	// -----接口ImageLoadingListener的实现----
	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, final View view, final Bitmap bitmap) {
		// The cast holds because getView passes holder.imageView, a CustomImageView, as the target
		// view; a null bitmap leaves the size unchanged.
		if (bitmap != null) {
			((CustomImageView) view).setImageSize(bitmap.getWidth(), bitmap.getHeight());
		}
	}

	// ----------------------

	// --------实现OnItemClickListener接口------------
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		final MoreFontResponse item = getItemAt(position);

		// A null item or an item without a Play URL makes the click do nothing.
		if (item != null && item.getGooglePlayUrl() != null) {
			// openMarketUrl reports whether a market could be opened; only a successful open is
			// tracked.
			if (ExternalAppUtil.openMarketUrl(activity, item.getGooglePlayUrl())) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("font's name:", item.getPackageName());
				Analytics.trackEvent(AnalyticsEvent.CLICK_LIST_ITEM_MORE_FONT,
						map);

			} else {
				DialogHelper.showToastRes(context,
						ResourceUtil.getResourceId(context,
								ResourceType.STRING, "toa_no_market"));
			}

		}

	}
	// -------------------------------------

	// ------BaseAdapter抽象方法的实现----------
	@Override
	public int getCount() {
		// A list that was never set counts as empty, so the grid shows nothing until setItems is
		// called.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(final int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		MoreFontViewHolder holder = null;
		View v = convertView;
		// Only a fresh row inflates the layout and caches its image view in a holder stored as the
		// tag; a recycled row reads that holder back.
		if (convertView == null) {
			holder = new MoreFontViewHolder();
			v = View.inflate(context, ResourceUtil.getResourceId(context,
					ResourceType.LAYOUT, "list_item_more_font"), null);
			holder.imageView = v.findViewById(ResourceUtil
					.getResourceId(context, ResourceType.ID, "iv_image"));
			v.setTag(holder);
		} else {
			holder = (MoreFontViewHolder) v.getTag();
		}

		MoreFontResponse item = getItemAt(position);

		if (item != null) {
			ImageLoader loader = ImageLoader.getInstance();// 异步加载图片
			// Initialisation must happen before loader.displayImage(...) is called below.
			if (!loader.isInited()) {
				// The loader is set up lazily, on the first row that has an item to show.
				BitmapUtils.initImageLoader(context);
			}
			// This adapter is passed as the ImageLoadingListener for the row's image view.
			loader.displayImage(item.getUrl(), holder.imageView, this);
		}

		return v;
	}

	// --------------------------------------

	/**
	 * 设置列表数据
	 * 
	 * @param items数据集合
	 */
	public void setItems(final List<MoreFontResponse> items) {
		// Stores the list reference itself; passing null makes getCount return 0, and
		// notifyDataSetChanged makes the grid rebuild its rows.
		this.items = items;
		notifyDataSetChanged();
	}
}

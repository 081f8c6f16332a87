/*
 * Feeds a list of font preview rows mixed with ad rows, both stored in one Object list and told
 * apart by runtime type. setItems or setItemsWithAds fills the list, getItemViewType maps each
 * entry to a font or ad layout, and getView binds text, typeface, color and size for fonts or
 * starts an image load for ads. The adapter is also the listener for image loading, clicks and the
 * expand and collapse callbacks of the expandable list, which record analytics, open the edit
 * screen, share text or open a URL stored in the ad image's tag.
 */
package com.zendanex.flipfont.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.melronia.api.MelroniaAPI;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zendanex.flipfont.constant.AnalyticsEvent;
import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.model.FontPreview;
import com.zendanex.flipfont.model.FontPreviewAdResponse;
import com.zendanex.flipfont.ui.activity.EditFontPreviewActivity;
import com.zendanex.flipfont.ui.view.CustomDialog;
import com.zendanex.flipfont.ui.view.CustomImageView;
import com.zendanex.flipfont.ui.view.expandListView.ExpandClickListener;
import com.zendanex.flipfont.ui.view.expandListView.ExpandImageListener;
import com.zendanex.flipfont.util.Analytics;
import com.zendanex.flipfont.util.BitmapUtils;
import com.zendanex.flipfont.util.ExternalAppUtil;
import com.zendanex.flipfont.util.Logger;
import com.zendanex.flipfont.util.ResourceUtil;
import com.zendanex.flipfont.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 字体列表
 */
public class FontPreviewAdapter extends BaseAdapter implements View.OnClickListener,
		AdapterView.OnItemClickListener, ImageLoadingListener, ExpandClickListener, ExpandImageListener {
	
	private static final String TAG = FontPreviewAdapter.class.getSimpleName();
	
	/**
	 * TYPE_FONT and TYPE_AD are the values getItemViewType returns for valid positions, and they
	 * select both the layout and the holder class.
	 */
	private static final int TYPE_FONT = 0;
	
	private static final int TYPE_AD = 1;
	
	/**
	 * Holds FontPreview and FontPreviewAdResponse objects in display order; any other type would
	 * be treated as an ad row and fail the cast in getView.
	 */
	private List<Object> items;
	
	private Context context;
	
	/**
	 * Used where an Activity is needed: starting the edit screen, opening the market and opening
	 * URLs. context serves resource lookups and inflation.
	 */
	private Activity activity;
	
	private CustomDialog dialog;
	
	private MelroniaAPI melroniaApi;

	public FontPreviewAdapter(Activity activity, Context context, MelroniaAPI melroniaApi) {
		this.activity = activity;
		this.context = context;
		this.melroniaApi = melroniaApi;
		this.items = new ArrayList<Object>();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}
	
	@Override
	public Object getItem(int position) {
		// Positions at or past the end give null, and getView then skips binding.
		return position < items.size() ? items.get(position) : null;
	}
	
	@Override
	public long getItemId(int position) {
		// The id is the position, and hasStableIds reports false because inserting ads shifts
		// positions.
		return position;
	}
	
	@Override
	public boolean hasStableIds() {
		return false;
	}
	
	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		FontViewHolder fontHolder = null;
		AdViewHolder adHolder = null;
		final Object item = getItem(position);
		// A new row is inflated from the layout that matches its view type, and its child views
		// are cached in a holder stored as the tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (TYPE_FONT == getItemViewType(position)) {
				fontHolder = new FontViewHolder(this, (byte) 0);
				convertView = inflater.inflate(ResourceUtil.getResourceId(context, ResourceType.LAYOUT,
						"list_item_font_preview_font"), null, false);
				fontHolder.title = convertView.findViewById(
						ResourceUtil.getResourceId(context, ResourceType.ID, "tv_preview_font"));
				fontHolder.sign = convertView.findViewById(ResourceUtil.getResourceId(context,
						ResourceType.ID, "tv_sign"));
				convertView.setTag(fontHolder);
			}
			
			if (TYPE_AD == getItemViewType(position)) {
				adHolder = new AdViewHolder(this, (byte) 0);
				convertView = inflater.inflate(
						ResourceUtil.getResourceId(context, ResourceType.LAYOUT, "list_item_font_preview_ad"),
						null, false);
				adHolder.image = convertView.findViewById(
						ResourceUtil.getResourceId(context, ResourceType.ID, "iv_image"));
				convertView.setTag(adHolder);
			}
		} else {
			// A recycled view comes from the pool for the same view type, so its tag holds the
			// matching holder class.
			if (TYPE_FONT == getItemViewType(position)) {
				fontHolder = (FontViewHolder) convertView.getTag();
			}
			
			if (TYPE_AD == getItemViewType(position)) {
				adHolder = (AdViewHolder) convertView.getTag();
			}
		}
		
		if (TYPE_FONT == getItemViewType(position)) {
			FontPreview fontPreview = (FontPreview) item;
			if (fontPreview != null) {
				fontHolder.title.setText(fontPreview.getDesc());
				fontHolder.sign.setText(fontPreview.getSign());
				
				try {
					// The font file is looked up in assets as fonts/<typefaceName>.ttf.
					Typeface typeface = Typeface.createFromAsset(context.getAssets(),
							StringUtils.concat("fonts/", fontPreview.getTypefaceName(), ".ttf"));
					fontHolder.title.setTypeface(typeface);
					fontHolder.sign.setTypeface(typeface);
				} catch (Exception e) {
					// On failure the error is logged and an analytics event records the typeface
					// name. The text views keep the typeface they already had, which for a
					// recycled row is the previous row's.
					Logger.logError(TAG, e);
					Map<String, String> map = new HashMap<String, String>();
					map.put("typeface name:", fontPreview.getTypefaceName());
					Analytics.trackEvent(AnalyticsEvent.CANNOT_CREATE_TYPEFACE, map);
				}
				
				// A color of 0 skips the call and leaves the current text color in place.
				if (fontPreview.getColor() != 0) {
					fontHolder.title.setTextColor(fontPreview.getColor());
					fontHolder.sign.setTextColor(fontPreview.getColor());
				}
				
				// Text size in sp is size times scale; for example, size 20 and scale 1.5 give 30
				// sp. A scale of 0 or below leaves the size unchanged.
				if (fontPreview.getScale() > 0) {
					fontHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP,
							fontPreview.getSize() * fontPreview.getScale());
					fontHolder.sign.setTextSize(TypedValue.COMPLEX_UNIT_SP,
							fontPreview.getSize() * fontPreview.getScale());
				}
			}
		}
		
		if (TYPE_AD == getItemViewType(position)) {
			FontPreviewAdResponse fontPreviewAd = (FontPreviewAdResponse) item;
			if (fontPreviewAd != null) {
				ImageLoader imageLoader = ImageLoader.getInstance();
				// The image loader is set up on first use if nothing else has done so.
				if (!imageLoader.isInited()) {
					BitmapUtils.initImageLoader(context);
				}
				// The Play URL rides on the image's tag and is read back in onClick when the
				// loaded image is tapped.
				adHolder.image.setTag(fontPreviewAd.getGooglePlayUrl());
				// The adapter is the loading listener, so onLoadingComplete sizes the view and
				// attaches the click handler.
				imageLoader.displayImage(fontPreviewAd.getSoftPreview(), adHolder.image, this);
			}
		}
		
		return convertView;
	}
	
	@Override
	public boolean isEmpty() {
		// Always reports non-empty, so an attached empty view is never shown, even when items is
		// empty.
		return false;
	}
	
	@Override
	public int getItemViewType(int position) {
		// A FontPreview gives TYPE_FONT, every other entry gives TYPE_AD, and a position past the
		// end gives -1.
		if (position < getCount()) {
			return getItem(position) instanceof FontPreview ? TYPE_FONT : TYPE_AD;
		}
		return -1;
	}
	
	@Override
	public int getViewTypeCount() {
		return 3;
	}
	
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		super.unregisterDataSetObserver(observer);
	}
	
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		super.registerDataSetObserver(observer);
	}
	
	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}
	
	@Override
	public boolean isEnabled(int position) {
		return true;
	}
	
	/**
	 * Replaces the list with fonts only; the elements are copied into items, so later changes to
	 * the given list are not seen.
	 */
	public void setItems(List<FontPreview> fontPreviews) {
		items.clear();
		items.addAll(fontPreviews);
		notifyDataSetChanged();
	}
	
	/**
	 * Fonts are added first, and then each ad is inserted, in list order, at the index parsed from
	 * its priority string. With five fonts, an ad with priority "2" lands at index 2 and pushes
	 * fonts 2 to 4 down one, while an ad with priority "9" is appended at index 5. Because
	 * getCount includes ads already inserted, each later ad's index is counted against the list as
	 * it stands. A non-numeric priority throws NumberFormatException, and a negative one throws
	 * IndexOutOfBoundsException.
	 */
	public void setItemsWithAds(List<FontPreview> fontPreviews, List<FontPreviewAdResponse> fontPreviewAds) {
		items.clear();
		items.addAll(fontPreviews);
		if (fontPreviewAds != null) {
			for (FontPreviewAdResponse ad : fontPreviewAds) {
				int adPosition = Integer.parseInt(ad.getPriority());
				if (adPosition < getCount()) {
					items.add(adPosition, ad);
				} else {
					items.add(getCount(), ad);
				}
			}
		}
		notifyDataSetChanged();
	}
	
	@Override
	public void onClick(View v) {
		// tv_left and tv_right are the two buttons of the dialog; each one dismisses it and
		// records which choice was made.
		if (v.getId() == ResourceUtil.getResourceId(context, ResourceType.ID, "tv_left")) {
			ExternalAppUtil.onNotSupportDeclined(context);
			dialog.dismiss();
			Analytics.trackEvent(AnalyticsEvent.CLICK_DIALOG_NOT_SUPPORT_NO);
		}
		
		if (v.getId() == ResourceUtil.getResourceId(context, ResourceType.ID, "tv_right")) {
			// Opens the market page for the given package.
			ExternalAppUtil.openAppInMarket(activity, "com.zendanex365.font");
			dialog.dismiss();
			Analytics.trackEvent(AnalyticsEvent.CLICK_DIALOG_NOT_SUPPORT_YES);
		}
		
		// A tap on an ad image opens the URL that getView stored in its tag.
		if (v.getId() == ResourceUtil.getResourceId(context, ResourceType.ID, "iv_image")) {
			String url = (String) v.getTag();
			ExternalAppUtil.openUrl(activity, url);
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		// A load that ends without a bitmap leaves the image without a click listener, so it
		// cannot be tapped.
		if (bitmap != null) {
			// 广告图加载完成后按图片尺寸调整并监听点击
			CustomImageView imageView = (CustomImageView) view;
			imageView.setImageSize(bitmap.getWidth(), bitmap.getHeight());
			imageView.setOnClickListener(this);
		}
	}
	
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
	
	@Override
	public void onExpandChildClick(View view, int currentPosition) {
		// Assumes the row at currentPosition is a font; an ad row would throw ClassCastException
		// at the cast. The extras intent_font_preview and intent_list_position carry the preview
		// and its position to the edit screen.
		if (view.getId() == ResourceUtil.getResourceId(context, ResourceType.ID, "tv_edit_font")) {
			// 跳转编辑界面
			FontPreview fontPreview = (FontPreview) getItem(currentPosition);
			Intent intent = new Intent(context, EditFontPreviewActivity.class);
			intent.putExtra("intent_font_preview", fontPreview);
			intent.putExtra("intent_list_position", currentPosition);
			ExternalAppUtil.startActivity(activity, intent);
		}
		
		// Both branches share the same text: the share_content string followed by this app's Play
		// Store link. Only the analytics value differs, which is the font sign for fonts and the
		// package name for ads.
		if (view.getId() == ResourceUtil.getResourceId(context, ResourceType.ID, "tv_share_font")) {
			// 分享
			Object item = getItem(currentPosition);
			if (item instanceof FontPreview) {
				FontPreview fontPreview = (FontPreview) item;
				int title = ResourceUtil.getResourceId(context, ResourceType.STRING, "tit_share");
				String sign = context.getString(ResourceUtil.getResourceId(context, ResourceType.STRING,
						"share_content"));
				String content = StringUtils.concat(sign, "https://play.google.com/store/apps/details?id=",
						context.getPackageName());
				// The tit_share id is passed both as the title and as the last argument.
				ExternalAppUtil.shareText(context, title, content,
						ResourceUtil.getResourceId(context, ResourceType.STRING, "tit_share"));
				Map<String, String> map = new HashMap<String, String>();
				map.put("font's name:", fontPreview.getSign());
				Analytics.trackEvent(AnalyticsEvent.CLICK_LIST_ITEM_FONT_PREVIEW_SHARE, map);
			}
			
			if (item instanceof FontPreviewAdResponse) {
				FontPreviewAdResponse fontPreviewAd = (FontPreviewAdResponse) item;
				int title = ResourceUtil.getResourceId(context, ResourceType.STRING, "tit_share");
				String sign = context.getString(ResourceUtil.getResourceId(context, ResourceType.STRING,
						"share_content"));
				String content = StringUtils.concat(sign, "https://play.google.com/store/apps/details?id=",
						context.getPackageName());
				ExternalAppUtil.shareText(context, title, content,
						ResourceUtil.getResourceId(context, ResourceType.STRING, "tit_share"));
				Map<String, String> map = new HashMap<String, String>();
				map.put("package's name:", fontPreviewAd.getSoftName());
				Analytics.trackEvent(AnalyticsEvent.CLICK_LIST_ITEM_FONT_PREVIEW_SHARE, map);
			}
		}
	}
	
	@Override
	public void onExpand(View v, int currentPosition) {
		// The parent of v is searched for the view with id item so its background can be swapped;
		// if the parent has no such view, the call throws NullPointerException.
		Object item = getItem(currentPosition);
		View view = (View) v.getParent();
		View itemView = view.findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "item"));
		itemView.setBackgroundResource(ResourceUtil.getResourceId(context, ResourceType.DRAWABLE,
				"bg_list_item_font_preview_expand_bottom"));
		
		if (item instanceof FontPreview) {
			// 打开展开列表
			FontPreview fontPreview = (FontPreview) item;
			Map<String, String> map = new HashMap<String, String>();
			map.put("font's name:", fontPreview.getSign());
			// trackPage here is matched by endTrack in onCollapse, with the same event and the
			// same map key.
			Analytics.trackPage(AnalyticsEvent.CLICK_LIST_ITEM_FONT_PREVIEW_FONT, map);
		}
		
		if (item instanceof FontPreviewAdResponse) {
			// 打开展示广告
			FontPreviewAdResponse fontPreviewAd = (FontPreviewAdResponse) item;
			Map<String, String> map = new HashMap<String, String>();
			map.put("package's name:", fontPreviewAd.getSoftName());
			Analytics.trackPage(AnalyticsEvent.CLICK_LIST_ITEM_FONT_PREVIEW_AD, map);
		}
	}
	
	@Override
	public void onCollapse(View v, int currentPosition) {
		Object item = getItem(currentPosition);
		View view = (View) v.getParent();
		View itemView = view.findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "item"));
		// Restores the normal background that onExpand replaced.
		itemView.setBackgroundResource(ResourceUtil.getResourceId(context, ResourceType.DRAWABLE,
				"bg_list_item_font_preview"));
		
		if (item instanceof FontPreview) {
			// 关闭展开列表
			FontPreview fontPreview = (FontPreview) item;
			Map<String, String> map = new HashMap<String, String>();
			map.put("font's name:", fontPreview.getSign());
			Analytics.endTrack(AnalyticsEvent.CLICK_LIST_ITEM_FONT_PREVIEW_FONT, map);
		}
		
		if (item instanceof FontPreviewAdResponse) {
			// 关闭展示广告
			FontPreviewAdResponse fontPreviewAd = (FontPreviewAdResponse) item;
			Map<String, String> map = new HashMap<String, String>();
			map.put("package's name:", fontPreviewAd.getSoftName());
			Analytics.endTrack(AnalyticsEvent.CLICK_LIST_ITEM_FONT_PREVIEW_AD, map);
		}
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}
	
}

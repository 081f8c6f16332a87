/*
 * Shows a read-only list of font previews, each row setting its description and sign text in the
 * font loaded from fonts/<typefaceName>.ttf in assets. Rows are inflated once and reused through a
 * SimpleFontViewHolder kept in the view's tag.
 */
package com.zendanex.flipfont.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.model.FontPreview;
import com.zendanex.flipfont.util.ResourceUtil;
import com.zendanex.flipfont.util.StringUtils;

import java.util.List;

/**
 * 字体预览
 */
public final class SimpleFontPreviewAdapter extends BaseAdapter {
	
	/**
	 * The caller's list is stored as given, not copied, so the caller must call
	 * notifyDataSetChanged after changing it.
	 */
	private List<FontPreview> previews;
	
	private Context context;

	public SimpleFontPreviewAdapter(Context context, List<FontPreview> previews) {
		this.context = context;
		this.previews = previews;
	}
	
	private FontPreview getPreview(int position) {
		// Returns null at or past the end, and getView then binds nothing for that row.
		return position < previews.size() ? previews.get(position) : null ;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return previews == null ? 0 : previews.size();
	}
	
	@Override
	public Object getItem(int position) {
		return getPreview(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SimpleFontViewHolder holder;
		// Views are inflated only for new rows; a recycled view's holder is read back from its
		// tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			holder = new SimpleFontViewHolder(this, (byte) 0);
			convertView = inflater.inflate(ResourceUtil.getResourceId(context, ResourceType.LAYOUT,
					"list_item_simple_font_preview_font"), null, false);
			holder.title = convertView.findViewById(ResourceUtil.getResourceId(context,
					ResourceType.ID, "tv_preview_font"));
			holder.sign = convertView.findViewById(ResourceUtil.getResourceId(
					context, ResourceType.ID, "tv_sign"));
			convertView.setTag(holder);
		} else {
			holder = (SimpleFontViewHolder) convertView.getTag();
		}
		
		FontPreview preview = getPreview(position);
		if (preview != null) {
			holder.title.setText(preview.getDesc());
			holder.sign.setText(preview.getSign());
			// A missing asset is not caught.
			Typeface typeface = Typeface.createFromAsset(context.getAssets(),
					StringUtils.concat("fonts/", preview.getTypefaceName(), ".ttf"));
			// One typeface is created per bind and applied to both text views, so each bind reads
			// the asset again.
			holder.title.setTypeface(typeface);
			holder.sign.setTypeface(typeface);
		}
		
		return convertView;
	}

}

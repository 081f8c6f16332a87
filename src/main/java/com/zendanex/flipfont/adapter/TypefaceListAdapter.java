/*
 * Lists the available typefaces for selection, with a built-in default entry first and one entry
 * per font name loaded from fonts/<name>.ttf in assets. Each row shows a text view drawn in its
 * typeface, and the selected row gets a white frame background.
 */
package com.zendanex.flipfont.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.util.ResourceUtil;
import com.zendanex.flipfont.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 字体选择器
 */
public final class TypefaceListAdapter extends BaseAdapter {
	
	private List<TypefaceItem> items;
	
	private Context context;
	
	/**
	 * Starts at 0, so the default entry is highlighted until setSelectedPosition is called.
	 */
	private int selectedPosition;
	
	public TypefaceListAdapter(Context context, ArrayList<String> typefaceNamesList) {
		this.context = context;
		loadTypefaces(typefaceNamesList);
	}

	/**
	 * Builds items once. Position 0 is "default" with a null typeface, and each name follows in
	 * list order. For names ["a","b"] the items are default, fonts/a.ttf and fonts/b.ttf, so a
	 * name's index in the list is its position minus one. A font that fails to load still gets an
	 * entry, with a null typeface, which keeps that offset.
	 */
	private void loadTypefaces(ArrayList<String> typefaceNamesList) {
		this.items = new ArrayList<TypefaceItem>();
		this.items.add(new TypefaceItem(this, null, "default"));
		if (typefaceNamesList != null) {
			Iterator<String> iterator = typefaceNamesList.iterator();
			while (iterator.hasNext()) {
				String typefaceFilePath = StringUtils.concat("fonts/", iterator.next(), ".ttf"); // 字体所在的 assets 中的路径
				Typeface typeface;
				try {
					typeface = Typeface.createFromAsset(context.getAssets(), typefaceFilePath);
				} catch (Exception e) {
					e.printStackTrace();
					typeface = null;
				}
				
				this.items.add(new TypefaceItem(this, typeface, typefaceFilePath));
			}
		}
	}
	
	/**
	 * Returns null at or past the end.
	 */
	private TypefaceItem getTypefaceItem(int position) {
		return position < getCount() ? this.items.get(position) : null;
	}
	
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return getTypefaceItem(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TypefaceViewHolder holder;
		// A recycled view is reused only if its tag holds a TypefaceViewHolder; otherwise a new
		// row is inflated.
		if (convertView == null || !(convertView.getTag() instanceof TypefaceViewHolder)) {
			holder = new TypefaceViewHolder(this);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(ResourceUtil.getResourceId(context, ResourceType.LAYOUT,
					"list_item_textcuite_font"), null, false);
			holder.textView = convertView.findViewById(ResourceUtil.getResourceId(context,
					ResourceType.ID, "tv_font"));
			convertView.setTag(holder);
		} else {
			holder = (TypefaceViewHolder) convertView.getTag();
		}
		
		// Background 0 clears the frame, so recycled rows lose a highlight left over from their
		// previous position.
		if (position != selectedPosition) {
			holder.textView.setBackgroundResource(0);
		} else {
			holder.textView.setBackgroundResource(ResourceUtil.getResourceId(context,
					ResourceType.DRAWABLE, "bg_frame_white"));
		}
		
		// A null typeface, as for the default entry or a failed load, is passed on as is.
		holder.textView.setTypeface(getTypefaceItem(position).typeface);
		return convertView;
	}

}

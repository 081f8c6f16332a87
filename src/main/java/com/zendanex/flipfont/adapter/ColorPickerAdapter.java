/*
 * Supplies an adapter view with nine fixed color swatches, each drawn as an ImageView bitmap by
 * BitmapUtils, with one position marked as selected. resetColors fills the palette once in the
 * constructor, and setSelectedPosition moves the mark and asks bound views to redraw.
 */
package com.zendanex.flipfont.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zendanex.flipfont.util.BitmapUtils;
import com.zendanex.flipfont.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 颜色选择器
 */
public final class ColorPickerAdapter extends BaseAdapter {
	
	private List<Integer> colors;
	
	private Context context;
	
	/**
	 * Defaults to 0, so the first color is drawn as selected until setSelectedPosition is called.
	 */
	private int selectedPosition;
	
	public ColorPickerAdapter(Context context) {
		this.context = context;
		resetColors();
	}

	/**
	 * The order here is the position order seen by getItem and getView, with white at position 0.
	 */
	private void resetColors() {
		this.colors = new ArrayList<Integer>();
		this.colors.add(Color.WHITE);
		this.colors.add(Color.BLACK);
		this.colors.add(0xff404040);
		this.colors.add(0xff9fd47a);
		this.colors.add(0xffeddc80);
		this.colors.add(0xfff7b086);
		this.colors.add(0xfff57995);
		this.colors.add(0xffd989e2);
		this.colors.add(0xff8d88e2);
	}
	
	/**
	 * Returns null for positions at or past the end instead of throwing.
	 */
	private Integer getColorAt(int position) {
		return position < getCount() ? this.colors.get(position) : null ;
	}
	
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return colors == null ? 0 : colors.size();
	}
	
	@Override
	public Object getItem(int position) {
		return getColorAt(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView ivThumb;
		// Any recycled view that is not an ImageView is replaced by a new one.
		if(convertView != null && convertView instanceof ImageView) {
			ivThumb = (ImageView) convertView;
		} else {
			ivThumb = new ImageView(context);
		}
		// The thumbnail is square: 75 dp converted to pixels for the current screen density.
		int widthAndHeight = (int) ScreenUtils.dipToPx(context.getResources(), 75.0F);
		ivThumb.setImageBitmap(BitmapUtils.createColorThumbnail(widthAndHeight, widthAndHeight, 15, getColorAt(position), position == selectedPosition));
		// The tag carries this row's color Integer.
		ivThumb.setTag(getColorAt(position));
		return ivThumb;
	}

}

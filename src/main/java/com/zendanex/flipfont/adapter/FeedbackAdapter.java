/*
 * Lists the question strings from the feedback_ques array resource, showing each with a red or
 * gray check icon chosen by the matching entry of a caller-supplied Boolean list. Row views are
 * inflated once and then reused through a holder kept in the view's tag.
 */
package com.zendanex.flipfont.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.util.ResourceUtil;

import java.util.List;

/**
 * 问题反馈列表
 */
public final class FeedbackAdapter extends BaseAdapter {
	
	private String[] questions;
	
	/**
	 * Read by position alongside questions, so it must hold at least as many entries as the array,
	 * or getView throws for the later rows.
	 */
	private List<Boolean> states;
	
	private Context context;
	
	public FeedbackAdapter(Context context, List<Boolean> states) {
		this.context = context;
		this.states = states;
		questions = context.getResources().getStringArray(
				ResourceUtil.getResourceId(context, ResourceType.ARRAY, "feedback_ques"));
	}

	@Override
	public int getCount() {
		// The row count comes from the string array only; the states list does not affect it.
		return questions == null ? 0 : questions.length;
	}
	
	@Override
	public Object getItem(int position) {
		// Rows expose no item object, and all of them share id 0.
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeedbackViewHolder holder;
		// A new view gets its text and image views looked up once and cached in the holder tag; a
		// recycled view reads them back.
		if (convertView == null) {
			holder = new FeedbackViewHolder(this);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(ResourceUtil.getResourceId(context,
					ResourceType.LAYOUT, "list_item_feedback"), null, false);
			holder.content = convertView.findViewById(ResourceUtil.getResourceId(context,
					ResourceType.ID, "tv_content"));
			holder.state = convertView.findViewById(ResourceUtil.getResourceId(context,
					ResourceType.ID, "iv_state"));
			convertView.setTag(holder);
		} else {
			holder = (FeedbackViewHolder) convertView.getTag();
		}
		
		holder.content.setText(questions[position]);
		// true selects icon_right_red and false selects icon_right_gray.
		if (states.get(position)) {
			holder.state.setImageResource(ResourceUtil.getResourceId(context,
					ResourceType.DRAWABLE, "icon_right_red"));
		} else {
			holder.state.setImageResource(ResourceUtil.getResourceId(context,
					ResourceType.DRAWABLE, "icon_right_gray"));
		}
		return convertView;
	}
	
}

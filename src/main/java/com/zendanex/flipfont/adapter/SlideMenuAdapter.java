/*
 * Fills the slide menu: the constructor pairs each entry of the functions string array with one of
 * five drawable icons, and getView shows the icon and title for each row. onItemClick acts on the
 * tapped row by position. Position 0 opens a fixed market package, 2 opens this app's own market
 * page, 3 shares a text with this app's Play link, and 4 shows an About dialog; position 1 does
 * nothing. Each handled action, 0 and 2 to 4, is sent to Analytics. The About dialog is built with
 * this adapter as its listener and kept in the dialog field, where onClick later dismisses it.
 */
package com.zendanex.flipfont.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.zendanex.flipfont.constant.AnalyticsEvent;
import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.model.SlideMenu;
import com.zendanex.flipfont.ui.view.CustomDialog;
import com.zendanex.flipfont.util.Analytics;
import com.zendanex.flipfont.util.ExternalAppUtil;
import com.zendanex.flipfont.util.ResourceUtil;
import com.zendanex.flipfont.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class SlideMenuAdapter extends BaseAdapter implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * onItemClick maps row positions to actions with these constants, so they match only if the
	 * functions array lists its entries in this order.
	 */
	private static final int POS_MORE_FONTS = 0;
	private static final int POS_SET = 1;
	private static final int POS_RATE = 2;
	private static final int POS_SHARE = 3;
	private static final int POS_ABOUT = 4;

	private Context context;

	/**
	 * Target for market launches; context serves resources, sharing and the dialog.
	 */
	private Activity activity;

	/**
	 * 对话框
	 */
	private DialogInterface dialog;

	/**
	 * 菜单项
	 */
	private List<SlideMenu> menus;

	private SlideMenuCallback listener;

	/**
	 * 构建一个slide menu的Adapter
	 * 
	 * @param context
	 *            上下文对象
	 */
	private SlideMenuAdapter(final Context context, final Activity activity,
			final SlideMenuCallback listener) {
		this.context = context;
		this.activity = activity;
		this.listener = listener;
		menus = new ArrayList<SlideMenu>();

		// Menu titles come from the functions array resource, and icons are paired with them by
		// index.
		String[] functionArray = context.getResources().getStringArray(
				ResourceUtil.getResourceId(context, ResourceType.ARRAY,
						"functions"));
		int[] iconArray = new int[] {
				ResourceUtil.getResourceId(context, ResourceType.DRAWABLE,
						"icon_set"),
				ResourceUtil.getResourceId(context, ResourceType.DRAWABLE,
						"icon_font"),
				ResourceUtil.getResourceId(context, ResourceType.DRAWABLE,
						"icon_star"),
				ResourceUtil.getResourceId(context, ResourceType.DRAWABLE,
						"icon_share"),
				ResourceUtil.getResourceId(context, ResourceType.DRAWABLE,
						"icon_about") };

		// 最大支持方法数组的长度
		if (functionArray != null && functionArray.length <= iconArray.length) {
			// With five icons, a functions array of up to five entries gives one menu item per
			// entry, e.g. 4 names use the first 4 icons; six or more names leave the menu empty.
			for (int i = 0; i < functionArray.length; i++) {
				menus.add(new SlideMenu(functionArray[i], iconArray[i]));
			}
		}

	}

	/**
	 * 根据索引获取菜单项
	 * 
	 * @param position
	 *            索引
	 * @return 菜单项
	 */
	private SlideMenu getMenuAt(final int position) {
		// Returns null for a position at or beyond the number of menu items.
		return position < getCount() ? menus.get(position) : null;
	}

	// --------BaseAdapter抽象方法的实现-------------

	@Override
	public int getCount() {
		return menus.size();
	}

	@Override
	public Object getItem(final int position) {
		return getMenuAt(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		SlideMenuViewHolder holder = null;
		View v = convertView;
		// A fresh row inflates list_item_slide_menu and caches its icon and title in a holder kept
		// as the tag; a recycled row reads that holder back.
		if (convertView == null) {
			holder = new SlideMenuViewHolder();
			v = View.inflate(context, ResourceUtil.getResourceId(context,
					ResourceType.LAYOUT, "list_item_slide_menu"), null);
			holder.icon = v.findViewById(ResourceUtil
					.getResourceId(context, ResourceType.ID, "iv_icon"));
			holder.title = v.findViewById(ResourceUtil
					.getResourceId(context, ResourceType.ID, "tv_function"));
			v.setTag(holder);
		} else {
			holder = (SlideMenuViewHolder) v.getTag();
		}

		SlideMenu item = getMenuAt(position);
		if (item != null) {
			holder.icon.setImageResource(item.getIconRes());
			holder.title.setText(item.getFunction());
			// The row's view id becomes the id of its icon drawable.
			v.setId(item.getIconRes());
		}

		return v;
	}

	// ---------------------------------------------

	// --------实现OnClickListener接口-----------
	/**
	 * 监听OnClickListener接口的某个方法
	 * 
	 * @param v
	 *            被点击的View对象
	 */
	@Override
	public void onClick(final View v) {
		// dialog is set only by the About branch of onItemClick, which also hands this adapter to
		// the dialog, so that branch must run before this method.
		this.dialog.dismiss();
	}

	// --------------------------------------

	// --------实现OnItemClickListener接口------------
	/**
	 * 响应项点击事件
	 * 
	 * @param parent
	 *            弹出菜单的父对象
	 * @param view
	 *            项View对象
	 * @param position
	 *            被点击项的索引值
	 * @param id
	 *            被点击项的ID值
	 */
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {

		switch (position) {
		case POS_MORE_FONTS:
			// Opens a fixed package in the market, not this app's package.
			ExternalAppUtil.openMarketByPackage(activity, "com.zendanex365.font");
			Analytics.trackEvent(AnalyticsEvent.CLICK_SLIDE_CUSTOM_FONT);
			break;
		case POS_SET:
			break;
		case POS_RATE:
			ExternalAppUtil.openMarketByPackage(activity,
					context.getPackageName());
			Analytics.trackEvent(AnalyticsEvent.CLICK_SLIDE_RATE);
			break;
		case POS_SHARE:
			// The share_content string is formatted with the Play details URL prefix and this
			// app's package name; the tit_share id is passed in two argument positions.
			ExternalAppUtil
					.shareText(
							context,
							ResourceUtil.getResourceId(context,
									ResourceType.STRING, "tit_share"),
							StringUtils.format(context.getString(ResourceUtil
									.getResourceId(context,
											ResourceType.STRING,
											"share_content")),
									"https://play.google.com/store/apps/details?id=",
									context.getPackageName()),
							ResourceUtil.getResourceId(context,
									ResourceType.STRING, "tit_share"));
			Analytics.trackEvent(AnalyticsEvent.CLICK_SLIDE_SHARE);
			break;
		case POS_ABOUT:
			CustomDialog dialog = new CustomDialog(context,
					ResourceUtil.getResourceId(context, ResourceType.STYLE,
							"CustomDialog"),
					ResourceUtil.getResourceId(context, ResourceType.LAYOUT,
							"dialog_with_one_button"), ResourceUtil
							.getResourceId(context, ResourceType.STRING,
									"tit_disclaimer"), ResourceUtil
							.getResourceId(context, ResourceType.STRING,
									"help_text"), ResourceUtil.getResourceId(
							context, ResourceType.STRING, "dia_close"), this);

			// Touching outside does not close the dialog, so it stays open until it is dismissed,
			// e.g. through onClick.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			// Kept so that onClick can dismiss it.
			this.dialog = dialog;
			Analytics.trackEvent(AnalyticsEvent.CLICK_SLIDE_ABOUT);
			break;

		default:
			break;
		}
	}

	// --------------------------------------
}

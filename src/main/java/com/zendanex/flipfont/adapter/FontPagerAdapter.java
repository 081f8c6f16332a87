/*
 * Supplies a two-page pager: page 0 inflates list_font_preview and binds its AnimationListView to
 * the FontPreviewAdapter, and page 1 inflates list_more_font and binds its AnimationGridView to
 * the MoreFontAdapter. Both pages use the SLIDE_IN card transition, and each adapter also serves
 * as its view's item-click listener. instantiateItem builds a page through createPage, adds it to
 * the container and registers it with the AnimationViewPager under its position. destroyItem later
 * asks that pager for the view stored at the position and removes it, so setPageView must run
 * before any destroyItem for the same position. isViewFromObject also matches a page that sits as
 * the first child of a ViewPageOutlineContainer.
 */
package com.zendanex.flipfont.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendanex.flipfont.constant.CardTransitionEffect;
import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.ui.view.animationListView.AnimationGridView;
import com.zendanex.flipfont.ui.view.animationListView.AnimationListView;
import com.zendanex.flipfont.ui.view.animationListView.AnimationViewPager;
import com.zendanex.flipfont.ui.view.animationListView.helper.ViewPageOutlineContainer;
import com.zendanex.flipfont.util.Logger;
import com.zendanex.flipfont.util.ResourceUtil;

public class FontPagerAdapter extends PagerAdapter {

	private static final String TAG = FontPagerAdapter.class.getSimpleName();

	/**
	 * Page positions switched on by createPage; getCount's value of 2 covers exactly these two.
	 */
	private static final int TYPE_PREVIEW = 0;
	private static final int TYPE_MORE = 1;

	private Context context;
	/**
	 * Keeps the page view for each position: instantiateItem stores into it and destroyItem reads
	 * back from it.
	 */
	private AnimationViewPager viewPager;
	/**
	 * Set as both data adapter and click listener of the preview list; moreFontAdapter plays the
	 * same double role for the grid.
	 */
	private FontPreviewAdapter fontPreviewAdapter;
	private MoreFontAdapter moreFontAdapter;

	public FontPagerAdapter(Context context, AnimationViewPager viewPager,
			FontPreviewAdapter fontPreviewAdapter, MoreFontAdapter moreFontAdapter) {
		this.context = context;
		this.viewPager = viewPager;
		this.fontPreviewAdapter = fontPreviewAdapter;
		this.moreFontAdapter = moreFontAdapter;
	}

	/**
	 * Builds the same page as the TYPE_PREVIEW branch of createPage.
	 */
	private View createPreviewPage() {
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = li.inflate(ResourceUtil.getResourceId(this.context,
				ResourceType.LAYOUT, "list_font_preview"), null, false);
		AnimationListView lv = view
				.findViewById(ResourceUtil.getResourceId(this.context,
						ResourceType.ID, "aelv"));
		lv.setTransitionEffect(CardTransitionEffect.SLIDE_IN);
		lv.setAdapter(fontPreviewAdapter);
		lv.setOnItemClickListener(fontPreviewAdapter);
		return view;
	}

	/**
	 * Inflates the page for position without attaching it (null root, attachToRoot false), because
	 * instantiateItem adds it to the container itself; any position other than 0 or 1 leaves view
	 * null.
	 */
	private View createPage(int position) {
		View view = null;
		LayoutInflater li;
		AnimationListView lv;
		AnimationGridView gv;
		switch (position) {
		case TYPE_PREVIEW:
			li = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = li.inflate(ResourceUtil.getResourceId(this.context,
					ResourceType.LAYOUT, "list_font_preview"), null, false);
			// The id is resolved by name at runtime through ResourceUtil, so list_font_preview
			// must contain an AnimationListView with the id aelv.
			lv = view.findViewById(ResourceUtil
					.getResourceId(this.context, ResourceType.ID, "aelv"));
			lv.setTransitionEffect(CardTransitionEffect.SLIDE_IN);
			lv.setAdapter(fontPreviewAdapter);
			lv.setOnItemClickListener(fontPreviewAdapter);
			break;
		case TYPE_MORE:
			li = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = li.inflate(ResourceUtil.getResourceId(this.context,
					ResourceType.LAYOUT, "list_more_font"), null, false);
			// Likewise list_more_font must contain an AnimationGridView with the id gv.
			gv = view.findViewById(ResourceUtil
					.getResourceId(this.context, ResourceType.ID, "gv"));
			gv.setTransitionEffect(CardTransitionEffect.SLIDE_IN);
			gv.setAdapter(moreFontAdapter);
			gv.setOnItemClickListener(moreFontAdapter);
			break;
		}
		return view;
	}

	/**
	 * Builds the same page as the TYPE_MORE branch of createPage.
	 */
	private View createMorePage() {
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = li.inflate(ResourceUtil.getResourceId(this.context,
				ResourceType.LAYOUT, "list_more_font"), null, false);
		AnimationGridView gv = view
				.findViewById(ResourceUtil.getResourceId(this.context,
						ResourceType.ID, "gv"));
		gv.setTransitionEffect(CardTransitionEffect.SLIDE_IN);
		gv.setAdapter(moreFontAdapter);
		gv.setOnItemClickListener(moreFontAdapter);
		return view;
	}

	@Override
	public final int getCount() {
		return 2;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// When the pager passes in a ViewPageOutlineContainer, the object returned by
		// instantiateItem is compared with the container's first child rather than with the
		// container itself.
		if (view instanceof ViewPageOutlineContainer) {
			return ((ViewPageOutlineContainer) view).getChildAt(0) == object;
		}
		return view == object;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// 将要实例化的页创建
		View view = createPage(position);

		// 打印日志
		Logger.logDebug(TAG, "instantiateItem position:", position);

		// 将页加入容器中
		container.addView(view);
		// Registered by position so that destroyItem can find the view again without relying on
		// the object argument.
		viewPager.setPageView(view, position);

		return view;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		// Ignores object and removes whatever view the pager recorded for this position in
		// instantiateItem.
		View view = viewPager.getPageView(position);
		container.removeView(view);
	}
}

/*
 * Callback contract with a single method, run when a menu item action happens.
 */
package com.zendanex.flipfont.adapter;

public interface SlideMenuCallback {
	
	/**
	 * 某菜单项点击操作回调接口
	 */
	public void onMenuAction();

}

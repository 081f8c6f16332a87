package com.zendanex.flipfont.adapter;

/**
 * 贴纸对象
 * 
 */
public final class Sticker {

	/**
	 * 图片ID
	 */
	public int resourceId;

	/**
	 * 缩放比例
	 */
	public float scale;

	/**
	 * 贴纸名称
	 */
	public String name;

	/**
	 * 构造函数，初始化贴纸对象的成员
	 * 
	 * @param resourceId
	 *            图片ID
	 * @param scale
	 *            缩放比例
	 * @param name
	 *            贴纸名称
	 */
	Sticker(int resourceId, float scale, String name) {
		// Fields are public and mutable. The constructor is package-private, so only this package
		// creates stickers.
		this.resourceId = resourceId;
		this.scale = scale;
		this.name = name;
	}
}

/*
 * Holds the data of one ad as plain strings with getters and setters. Nothing is checked, so each
 * value stays null until it is set.
 */
package com.melronia.entity;

public class AdData{
	private String aid;
	private String icon_url;
	private String click_track_url;
	private String click_record_url;
	private String title;
	/**
	 * Stored under this name but read and written through getContent and setContent.
	 */
	private String context;
	/**
	 * Read and written as the market URL through getMarketUrl and setMarketUrl.
	 */
	private String addRess;
	/**
	 * Read and written as the package name through getPackageName and setPackageName.
	 */
	private String pkgPath;
	
	public String getAdID() {
		return aid;
	}

	public String getClickRecordUrl() {
		return click_record_url;
	}

	public String getClickTrackUrl() {
		return click_track_url;
	}

	public String getContent() {
		return context;
	}

	public String getIconUrl() {
		return icon_url;
	}

	public String getMarketUrl() {
		return addRess;
	}

	public String getPackageName() {
		return pkgPath;
	}

	public String getTitle() {
		return title;
	}

	public void setAdID(String aid) {
		this.aid = aid;
	}
	
	public void setClickRecordUrl(String click_record_url) {
		this.click_record_url = click_record_url;
	}

	public void setClickTrackUrl(String click_track_url) {
		this.click_track_url = click_track_url;
	}

	public void setContent(String context) {
		this.context = context;
	}

	public void setIconUrl(String icon_url) {
		this.icon_url = icon_url;
	}
	
	public void setMarketUrl(String addRess) {
		this.addRess = addRess;
	}

	public void setPackageName(String pkgPath) {
		this.pkgPath = pkgPath;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}

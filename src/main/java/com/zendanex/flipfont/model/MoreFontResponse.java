/*
 * A mutable bean with no logic. Each field stays null until its setter runs, and none of the
 * values is checked.
 */
package com.zendanex.flipfont.model;

/**
 * One entry of the more-fonts list ("data" of the main answer): its icon url, store url and
 * package.
 */
public class MoreFontResponse {

    private String url;
    private String googlePlayUrl;
    private String packageName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGooglePlayUrl() {
        return googlePlayUrl;
    }

    public void setGooglePlayUrl(String googlePlayUrl) {
        this.googlePlayUrl = googlePlayUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}

/*
 * A mutable bean. Both urls start null until set, and nothing checks their form.
 */
package com.zendanex.flipfont.model;

/**
 * The exit ad ("ad" of the exit-ad answer): its image url and download url.
 */
public class LeaveResponse {

    private String adUrl;
    private String adDownLoadUrl;

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getAdDownLoadUrl() {
        return adDownLoadUrl;
    }

    public void setAdDownLoadUrl(String adDownLoadUrl) {
        this.adDownLoadUrl = adDownLoadUrl;
    }
}

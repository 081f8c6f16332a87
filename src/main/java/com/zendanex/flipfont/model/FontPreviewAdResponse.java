/*
 * A mutable bean with no logic. Every field starts null until its setter runs.
 */
package com.zendanex.flipfont.model;

/**
 * One ad of the font-preview list ("data" of the soft-font answer): an app's name, preview image,
 * store url and its place in the list (an index, as text).
 */
public class FontPreviewAdResponse {

    private String softName;
    private String softPreview;
    private String googlePlayUrl;
    /**
     * Kept as text, so ordering by it needs parsing first, e.g. "2" to 2.
     */
    private String priority;

    public String getSoftName() {
        return softName;
    }

    public void setSoftName(String softName) {
        this.softName = softName;
    }

    public String getSoftPreview() {
        return softPreview;
    }

    public void setSoftPreview(String softPreview) {
        this.softPreview = softPreview;
    }

    public String getGooglePlayUrl() {
        return googlePlayUrl;
    }

    public void setGooglePlayUrl(String googlePlayUrl) {
        this.googlePlayUrl = googlePlayUrl;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }
}

/*
 * Immutable: the package name is fixed at construction and only read back.
 */
package com.zendanex.flipfont.model;

/**
 * Asks for the font-preview ads of an app, sent as {"packageName":...}.
 */
public class FontPreviewAdRequest {

    private final String packageName;

    public FontPreviewAdRequest(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}

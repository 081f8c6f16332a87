/*
 * Immutable pair fixed at construction. The constructor checks neither value, so either may be
 * null.
 */
package com.zendanex.flipfont.model;

/**
 * A GCM registration id with the device language, sent as {"language":...,"regId":...}.
 */
public class GCMRegIdRequest {

    private final String regId;
    private final String language;

    public GCMRegIdRequest(String regId, String language) {
        this.regId = regId;
        this.language = language;
    }

    public String getRegId() {
        return regId;
    }

    public String getLanguage() {
        return language;
    }
}

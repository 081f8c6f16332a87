/*
 * Reads only custom and builder_id from the body, whereas Umeng's UMessage also fills fields such
 * as title, text and ticker.
 */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Umeng push SDK's message (a push service, not rebuilt): built from the message
 * JSON, whose "body" holds the custom content and builder id.
 */
public class UMessage {

    /** custom content of the body, "" if none */
    public String custom;
    /** builder id of the body, 0 if none */
    public int builder_id;

    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        JSONObject body = json.getJSONObject("body");
        custom = body.optString("custom");
        builder_id = body.optInt("builder_id");
    }

    /** The whole message JSON. */
    public JSONObject getRaw() {
        return raw;
    }
}

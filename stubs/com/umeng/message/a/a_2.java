package com.umeng.message.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Umeng push SDK's message, under its obfuscated name (a push service, not
 * rebuilt): built from the message JSON, whose "body" holds the custom content and builder id.
 */
public class a_2 {

    /** custom content of the body, "" if none */
    public String s;
    /** builder id of the body, 0 if none */
    public int y;

    private final JSONObject raw;

    public a_2(JSONObject json) throws JSONException {
        raw = json;
        JSONObject body = json.getJSONObject("body");
        s = body.optString("custom");
        y = body.optInt("builder_id");
    }

    /** The whole message JSON. */
    public JSONObject getRaw() {
        return raw;
    }
}

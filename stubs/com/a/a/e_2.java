package com.a.a;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Thin class under the obfuscated name of the JSON object; fastjson's JSONObject does the work.
 */
public class e_2 extends a_2 {

    private final JSONObject object;

    private e_2(JSONObject object) {
        this.object = object;
    }

    /** parseObject: null for null or empty text. */
    public static e_2 a(String text) {
        JSONObject object = JSON.parseObject(text);
        return object == null ? null : new e_2(object);
    }

    /** getString */
    public String b(String key) {
        return object.getString(key);
    }

    /** parseObject into a bean */
    public static <T> T a(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    /** parseArray into beans */
    public static <T> List<T> b(String text, Class<T> clazz) {
        return JSON.parseArray(text, clazz);
    }
}

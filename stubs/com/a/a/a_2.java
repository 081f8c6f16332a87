package com.a.a;

import com.alibaba.fastjson.JSON;

/**
 * Thin class under the obfuscated name of the JSON facade; fastjson's JSON does the work.
 */
public class a_2 {

    /** toJSONString */
    public static String a(Object object) {
        return JSON.toJSONString(object);
    }
}

/*
 * Independent static string and package helpers: concatenation, emptiness, formatting, manifest
 * meta-data and package-info lookups, a JSON form-body builder and an MD5 hex digest.
 * ExternalAppUtil builds its store URLs with join and checks them with isEmpty.
 */
package com.zendanex.flipfont.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;

import java.net.URLEncoder;
import java.security.MessageDigest;

public final class StringUtils {

    /**
     * Joins the string values of the parts with no separator.
     */
    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // append writes a null part as the text null, so join("a", null) gives "anull".
            sb.append(part);
        }
        return sb.toString();
    }

    public static String concat(Object... parts) {
        return join(parts);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static String format(String format, Object... args) {
        // Uses the default locale, so digits and decimal marks can differ with the device's
        // locale.
        return String.format(format, args);
    }

    /**
     * A value of the application's manifest meta-data as text (a number-like value is stored as a
     * number), or null when it is absent.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing own package yields an empty PackageInfo rather than null. Callers can read
            // its fields without a null check but get defaults, such as a null versionName.
            return new PackageInfo();
        }
    }

    /**
     * A form body: the prefix, then the request's bean properties as JSON, URL-encoded.
     */
    public static String buildParam(String prefix, Object request) {
        try {
            // With prefix "data=" and a bean whose id is 1, the result is data=%7B%22id%22%3A1%7D.
            return join(prefix, URLEncoder.encode(JSON.toJSONString(request), "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The MD5 of the text as 32 lower-case hex digits; "" for null.
     */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // b & 0xff lifts the signed byte into 0..255, so -1 prints as ff rather than
                // ffffffff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Turns server JSON strings into model objects with fastjson in two passes. Each method parses the
 * whole text as an object and reads one named field back as a string, then parses that string into
 * a LeaveResponse or a list of response models. Every method catches any exception, logs the same
 * error message and prints the stack trace instead of throwing. The failure result differs by
 * method: null for the leave response and both preview lists, and an empty list for the more-font
 * list.
 */
package com.zendanex.flipfont.util;

import com.alibaba.fastjson.JSON;
import com.zendanex.flipfont.model.FontPreviewAdResponse;
import com.zendanex.flipfont.model.FontPreviewResponse;
import com.zendanex.flipfont.model.LeaveResponse;
import com.zendanex.flipfont.model.MoreFontResponse;

import java.util.ArrayList;
import java.util.List;

public class ResponseParser {

    private static String logTag = ResponseParser.class.getSimpleName();

    /**
     * 解析ad返回的json数据
     * 
     * @param json 服务器返回的json字符串
     * @return LeaveResponse json对象
     */
    public final static LeaveResponse parseLeaveResponse(String json) {
        Logger.logDebug(logTag, "解析退出app的json数据");
        try {
            // getString turns the nested "ad" value back into text, which is then parsed a second
            // time into LeaveResponse.
            return JSON.parseObject(JSON.parseObject(json).getString("ad"), LeaveResponse.class);
        } catch (ClassCastException cce) {
            Logger.logError(logTag, "服务器返回数据无法转换成jsonObject");
            cce.printStackTrace();
        } catch (Exception ce) {
            Logger.logError(logTag, "服务器返回数据无法转换成jsonObject");
            ce.printStackTrace();
        }
        return null;
    }

    /**
     * 解析更多字体列表的json数据
     * 
     * @param json 服务器返回的json字符串
     * @return MoreFontResponse json对象
     */
    public final static List<MoreFontResponse> parseMoreFontList(String json) {
        Logger.logDebug(logTag, "解析更多字体列表的json数据");
        // Starts as an empty list, so a caught exception returns an empty list; a successful parse
        // replaces it with whatever parseArray returns.
        List<MoreFontResponse> moreFontResponses = new ArrayList<MoreFontResponse>();
        try {
            moreFontResponses = JSON.parseArray(JSON.parseObject(json).getString("data"), MoreFontResponse.class);
        } catch (ClassCastException cce) {
            Logger.logError(logTag, "服务器返回数据无法转换成jsonObject");
            cce.printStackTrace();
        } catch (Exception ce) {
            Logger.logError(logTag, "服务器返回数据无法转换成jsonObject");
            ce.printStackTrace();
        }
        return moreFontResponses;
    }

    /**
     * 解析字体预览列表中广告的json数据
     * 
     * @param json 服务器返回的json字符串
     * @return FontPreviewAdResponse json对象
     */
    public static List<FontPreviewAdResponse> parseFontPreviewAdList(String json) {
        Logger.logDebug(logTag, "解析字体预览列表中广告的json数据");
        // Starts null, so unlike parseMoreFontList a failure here returns null, and callers must
        // check for it.
        List<FontPreviewAdResponse> fontPreviewAdResponses = null;
        try {
            fontPreviewAdResponses = JSON.parseArray(JSON.parseObject(json).getString("data"), FontPreviewAdResponse.class);
        } catch (ClassCastException cce) {
            Logger.logError(logTag, "服务器返回数据无法转换成jsonObject");
            cce.printStackTrace();
        } catch (Exception ce) {
            Logger.logError(logTag, "服务器返回数据无法转换成jsonObject");
            ce.printStackTrace();
        }
        return fontPreviewAdResponses;
    }


    /**
     * 解析字体预览列表的json数据
     * 
     * @param json 服务器返回的json字符串
     * @return FontPreviewResponse json对象
     */
    private static List<FontPreviewResponse> parseFontPreviewList(String json) {
        Logger.logDebug(logTag, "解析字体预览列表的json数据");
        List<FontPreviewResponse> fontPreviewResponses = null;
        try {
            // Reads the "ads" key, not the "data" key that the two list parsers above use.
            fontPreviewResponses = JSON.parseArray(JSON.parseObject(json).getString("ads"), FontPreviewResponse.class);
        } catch (ClassCastException cce) {
            Logger.logError(logTag, "服务器返回数据无法转换成jsonObject");
            cce.printStackTrace();
        } catch (Exception ce) {
            Logger.logError(logTag, "服务器返回数据无法转换成jsonObject");
            ce.printStackTrace();
        }
        return fontPreviewResponses;
    }

}

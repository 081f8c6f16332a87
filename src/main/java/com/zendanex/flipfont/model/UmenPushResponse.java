/*
 * Holds the fields of a push message as plain strings, with matching getters and setters and no
 * logic of its own. type and ticker start as empty strings, and every other field starts null
 * until it is set.
 */
package com.zendanex.flipfont.model;

public class UmenPushResponse {

    private String alias;
    private String display_type;

    private String jumpUrl;

    private String msg_id;

    private String random_min;

    private String text;

    private String title;
    /**
     * Starts as "" so getType returns a non-null value unless setType(null) is called; ticker
     * below follows the same rule.
     */
    private String type = "";

    private String ticker = "";

    public String getAfter_open() {
        return after_open;
    }


    public String getAlias() {
        return alias;
    }


    public String getDisplay_type() {
        return display_type;
    }


    public String getJumpUrl() {
        return jumpUrl;
    }


    public String getMsg_id() {
        return msg_id;
    }


    public String getRandom_min() {
        return random_min;
    }


    public String getText() {
        return text;
    }


    public String getTicker() {
        return ticker;
    }


    public String getTitle() {
        return title;
    }


    public String getType() {
        return type;
    }

    public void setAfter_open(String after_open) {
        this.after_open = after_open;
    }


    public void setAlias(String alias) {
        this.alias = alias;
    }


    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }


    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }


    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }


    public void setRandom_min(String random_min) {
        this.random_min = random_min;
    }


    public void setText(String text) {
        this.text = text;
    }


    public void setTicker(String ticker) {
        this.ticker = ticker;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declared after its accessors; a Java field is in scope in the whole class, so getAfter_open
     * and setAfter_open above still refer to this field, which starts null.
     */
    private String after_open;

}

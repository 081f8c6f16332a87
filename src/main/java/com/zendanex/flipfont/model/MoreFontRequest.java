/*
 * Holds three request strings, packAge, packageName and listType, which are set through the
 * three-argument constructor or the setters.
 */
package com.zendanex.flipfont.model;

public class MoreFontRequest {

    private String packAge;
    private String packageName;
    private String listType;

    /**
     * Leaves all three fields null until the setters are called.
     */
    public MoreFontRequest() {
    }


    /**
     * Stores the arguments unchanged, null included.
     */
    public MoreFontRequest(String packAge, String packageName, String listType) {
        this.packAge = packAge;
        this.packageName = packageName;
        this.listType = listType;
    }


    public String getListType() {
        return listType;
    }


    public String getPackAge() {
        return packAge;
    }


    public String getPackageName() {
        return packageName;
    }


    public void setListType(String listType) {
        this.listType = listType;
    }


    public void setPackAge(String packAge) {
        this.packAge = packAge;
    }


    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

}

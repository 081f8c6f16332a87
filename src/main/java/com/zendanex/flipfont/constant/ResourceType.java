/*
 * Each constant carries the exact type string that a resource lookup by name needs, e.g. LAYOUT
 * gives "layout".
 */
package com.zendanex.flipfont.constant;

/**
 * Android resource types, each named as getIdentifier expects it.
 */
public enum ResourceType {
    ANIM("anim"), ANIMATOR("animator"), ARRAY("array"), COLOR("color"), DRAWABLE("drawable"), ID("id"),
    LAYOUT("layout"), STRING("string"), STYLE("style"), XML("xml");

    private final String name;

    ResourceType(String name) {
        this.name = name;
    }

    /**
     * Returns the lowercase type string, not the constant's enum name.
     */
    public final String getName() {
        return name;
    }
}

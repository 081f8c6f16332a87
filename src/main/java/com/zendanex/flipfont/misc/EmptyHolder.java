/*
 * A final class with no members, so it holds no state.
 */
package com.zendanex.flipfont.misc;

public final class EmptyHolder {

}

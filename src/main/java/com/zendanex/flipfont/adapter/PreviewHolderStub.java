/*
 * Declares an empty package-private final class with no members.
 */
package com.zendanex.flipfont.adapter;

final class PreviewHolderStub {

}

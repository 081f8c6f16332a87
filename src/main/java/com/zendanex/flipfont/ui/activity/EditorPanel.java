/*
 * Six editor panel constants: Null, Paint, Sticker, Fonts, Colors and Size.
 */
package com.zendanex.flipfont.ui.activity;

enum EditorPanel {
    Null, Paint, Sticker, Fonts, Colors, Size
}

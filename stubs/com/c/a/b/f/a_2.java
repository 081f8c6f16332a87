package com.c.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Image-loading listener under its obfuscated name; com.c.a.b.g_2 maps
 * universal-image-loader's ImageLoadingListener callbacks onto it.
 */
public interface a_2 {

    /** loading started */
    void b();

    /** loading failed */
    void c();

    /** loading complete */
    void a(View view, Bitmap bitmap);

    /** loading cancelled */
    void d();
}

package com.c.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.c.a.b.f.a_2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Thin class under the obfuscated name of the image loader; universal-image-loader 1.9.5's
 * ImageLoader does the work (it is set up with its own ImageLoaderConfiguration and init).
 */
public class g_2 {

    private static final g_2 INSTANCE = new g_2();

    /** getInstance */
    public static g_2 a() {
        return INSTANCE;
    }

    /** isInited */
    public boolean b() {
        return ImageLoader.getInstance().isInited();
    }

    /** displayImage, with the listener's callbacks mapped onto a_2 */
    public void a(String uri, ImageView imageView, final a_2 listener) {
        ImageLoadingListener loadingListener = listener == null ? null : new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                listener.b();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                listener.c();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.a(view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                listener.d();
            }
        };
        ImageLoader.getInstance().displayImage(uri, imageView, loadingListener);
    }
}

/*
 * Static bitmap helpers: a one-time setup of the shared ImageLoader, plus allocation, scaling,
 * circle and rectangle cropping, down-sampled decoding, contrast-colour picking and rounded colour
 * swatches. The methods share no state apart from the ImageLoader singleton. createColorThumbnail
 * builds on createBitmap, and decodeSampledBitmap forwards to decodeStream. Allocation and
 * decoding failures, OutOfMemoryError included, come back as null, so callers must check for null.
 */
package com.zendanex.flipfont.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.BufferedInputStream;
import java.io.InputStream;

public final class BitmapUtils {
    private static final String TAG = BitmapUtils.class.getSimpleName();

    public static void init(Context context) {
        initImageLoader(context);
    }

    /**
     * Sets up the shared ImageLoader; it loads http and drawable://id uris.
     */
    public static void initImageLoader(Context context) {
        // Only the first call configures the loader, so init may be called again without effect.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        }
    }

    /**
     * An ARGB_8888 bitmap filled with the colour, or null for an empty size or when memory runs
     * out.
     */
    public static Bitmap createBitmap(int width, int height, int fillColor) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // eraseColor overwrites every pixel, alpha included, so Color.TRANSPARENT gives a
            // fully clear bitmap.
            bitmap.eraseColor(fillColor);
            return bitmap;
        } catch (OutOfMemoryError e) {
            Logger.logError(TAG, "no memory for ", width, "x", height);
            return null;
        }
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // The aspect ratio is not kept, so a 200x100 source scaled to 50x50 comes out squashed;
        // the true argument turns on bilinear filtering.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The largest centred circle of the bitmap, transparent outside.
     */
    public static Bitmap toCircle(Bitmap bitmap) {
        // The square's side is the shorter edge. A 300x200 source gives 200x200, and the bitmap is
        // then drawn at (-50, 0) so that its middle lands in the square.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // The opaque circle must be drawn first, because SRC_IN keeps bitmap pixels only where the
        // output already has alpha; swapping the two draws would leave only the circle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f, paint);
        return output;
    }

    public static Bitmap decodeResource(Context context, int resId) {
        try {
            return BitmapFactory.decodeResource(context.getResources(), resId);
        } catch (Exception e) {
            Logger.logError(TAG, "cannot decode resource ", resId);
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Decodes the stream down-sampled by the largest power of two that keeps it at least
     * reqWidth x reqHeight; null when it cannot be decoded.
     */
    public static Bitmap decodeStream(Context context, InputStream in, int reqWidth, int reqHeight) {
        try {
            // The mark lets the same stream be read twice: once for the bounds, then again after
            // reset for the pixels. A read limit of Integer.MAX_VALUE lets the buffer grow to hold
            // the whole encoded image.
            InputStream stream = new BufferedInputStream(in);
            stream.mark(Integer.MAX_VALUE);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(stream, null, options);
            stream.reset();
            options.inSampleSize = 1;
            // The sample size doubles while one more halving still meets both sizes. For a
            // 4000x3000 image with 1000x1000 requested it stops at 2, because 3000/4 = 750 is
            // below 1000, so the image decodes to 2000x1500.
            while (options.outWidth / (options.inSampleSize * 2) >= reqWidth
                    && options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
            // Closing the buffered wrapper also closes the caller's stream in.
            stream.close();
            return bitmap;
        } catch (Exception e) {
            Logger.logError(TAG, "cannot decode stream: ", e);
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public static Bitmap decodeSampledBitmap(Context context, InputStream in, int reqWidth, int reqHeight) {
        return decodeStream(context, in, reqWidth, reqHeight);
    }

    /**
     * The part of the bitmap inside the area; FillMode.Radom, the only mode, clips the area to
     * the bitmap. Null when they do not overlap.
     */
    public static Bitmap cropBitmap(Bitmap src, Rect area, FillMode mode) {
        // intersect narrows the rect it is called on, so the copy keeps the caller's area
        // unchanged. For example, (-10,-10,50,50) on a 40x40 bitmap becomes (0,0,40,40).
        Rect clip = new Rect(area);
        if (!clip.intersect(0, 0, src.getWidth(), src.getHeight())) {
            return null;
        }
        return Bitmap.createBitmap(src, clip.left, clip.top, clip.width(), clip.height());
    }

    /**
     * A text colour that stands out from the bitmap: the opaque complement of its average
     * colour (white for null).
     */
    public static int pickColor(Bitmap bitmap) {
        if (bitmap == null) {
            return Color.WHITE;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // Every pixel is read into one array, so memory grows with w*h: a 1000x1000 bitmap needs 4
        // MB of ints.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The sums are longs because an int would overflow: 255 times ten million pixels already
        // exceeds Integer.MAX_VALUE.
        long r = 0, g = 0, b = 0;
        for (int p : pixels) {
            r += Color.red(p);
            g += Color.green(p);
            b += Color.blue(p);
        }
        // Alpha is left out of the average, and max(1, …) guards the division for a zero-size
        // bitmap. An average of (200, 100, 0) gives (55, 155, 255).
        int n = Math.max(1, pixels.length);
        return Color.rgb(255 - (int) (r / n), 255 - (int) (g / n), 255 - (int) (b / n));
    }

    /**
     * A colour swatch with corners of the given radius; a selected one has a white ring inside
     * its edge.
     */
    public static Bitmap createColorThumbnail(int width, int height, int radius, int color, boolean selected) {
        Bitmap bitmap = createBitmap(width, height, Color.TRANSPARENT);
        if (bitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (selected) {
            // The ring is a third of the radius but at least 2 px wide, so radius 12 gives a 4 px
            // ring.
            float stroke = Math.max(2, radius / 3f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(Color.WHITE);
            // A stroke is centred on its path, so insetting by the full stroke width keeps the
            // ring inside the swatch. With a 4 px stroke the path sits 4 px in and the ring covers
            // 2 to 6 px from the edge.
            rect.inset(stroke, stroke);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        return bitmap;
    }
}

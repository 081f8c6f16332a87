/*
 * Builds paths under external storage for cached images, GIFs and extracted fonts, and writes
 * files there. Fonts are copied from the APK assets into a fonts directory, replacing any file of
 * the same name; bitmaps are written as JPEG. The GIF cache directory can be created on demand or
 * deleted with everything in it. I/O errors are logged or ignored rather than thrown, so a failure
 * shows only as a null return or a missing file.
 */
package com.zendanex.flipfont.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StorageUtils {
	private static final String TAG = StorageUtils.class.getSimpleName();

	public static final String getImageCacheDir(Context context) {
		// Unlike getGifCacheDir, this only builds the path and does not create the directory.
		return StringUtils.join(Environment.getExternalStorageDirectory(), "/", context.getPackageName(), "/cacheImage/");
	}

	/**
	 * Returns the full path of the copied font, external storage + "/fonts/" + rename, or null
	 * when the copy fails.
	 */
	public static String extractFontAsset(Context context, String assetName, String rename) {
		context.getFilesDir().getAbsolutePath();
		String filePath = StringUtils.join(Environment.getExternalStorageDirectory().getAbsolutePath(), File.separator, "fonts");
		return copyAssetToFile(context, assetName, filePath, rename) ? StringUtils.join(filePath, File.separator, rename)
				: null;
	}

	/**
	 * Deletes depth-first, removing children before their directory, because a directory must be
	 * empty before it can be deleted; a path that is neither a file nor a directory, such as a
	 * missing one, is left alone.
	 */
	private static void deleteRecursively(Context context, File file) {
		if (file.isFile()) {
			file.delete();
		} else if (file.isDirectory()) {
			File subfiles[] = file.listFiles();
			if (subfiles != null && subfiles.length != 0) {
				for (int i = 0; i < subfiles.length; i++) {
					deleteRecursively(context, subfiles[i]);
				}
				file.delete();
			} else {
				file.delete();
			}
		}
	}

	public static void saveBitmapAsJpeg(Bitmap bitmap, String filePath) {
		BufferedOutputStream output = null;
		try {
			File file = new File(filePath);
			// The parent is everything before the last separator, so "/sdcard/a/b.jpg" gives
			// "/sdcard/a"; a path with no separator makes lastIndexOf return -1, and substring
			// then throws, which the IOException catch does not handle.
			String parent = filePath.substring(0, filePath.lastIndexOf(File.separator));
			File dir = new File(parent);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			file.createNewFile();
			output = new BufferedOutputStream(new FileOutputStream(file));
			// Quality 100 is the highest JPEG quality; any IOException here is swallowed, and the
			// finally block still closes the stream.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
		} catch (IOException e) {

		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (IOException e1) {
				}
			}
		}
	}

	private static boolean copyAssetToFile(Context context, String srcPath, String dstDir, String fontFile) {
		File file = new File(dstDir);
		// mkdir creates only the last level, so the parent of dstDir must already exist for the
		// copy to succeed.
		if (!file.exists()) {
			file.mkdir();
		}
		File f = new File(StringUtils.join(file, File.separator, fontFile));
		if (f.exists()) {
			f.delete();
		}
		// try-with-resources closes both streams even when the copy fails part way.
		try (InputStream in = context.getResources().getAssets().open(srcPath);
				FileOutputStream out = new FileOutputStream(f)) {
			byte[] buff = new byte[1024];
			int read;
			// Copies in 1024-byte chunks until read returns -1 at the end of the stream.
			while ((read = in.read(buff)) > 0) {
				out.write(buff, 0, read);
			}
			return true;
		} catch (IOException e) {
			Logger.logError(TAG, "error to copy assets");
			e.printStackTrace();
		}
		// This is reached only after an IOException has been logged.
		return false;
	}

	public static final String getGifCacheDir(Context context) {
		String dir = StringUtils.join(Environment.getExternalStorageDirectory(), "/", context.getPackageName(), "/gif/cache/");
		File f = new File(dir);
		if (!f.exists()) {
			f.mkdirs();
		}
		return dir;
	}

	/**
	 * Deletes the cache directory itself, not just its contents, and returns its path;
	 * getGifCacheDir recreates it on the next call.
	 */
	public static final String clearGifCache(Context context) {
		String dir = StringUtils.join(Environment.getExternalStorageDirectory(), "/", context.getPackageName(), "/gif/cache/");
		File file = new File(dir);
		deleteRecursively(context, file);
		return dir;
	}

	private static String getGifDir(Context context) {
		String dir = StringUtils.join(Environment.getExternalStorageDirectory(), "/", context.getPackageName(), "/gif/");
		File f = new File(dir);
		if (!f.exists()) {
			f.mkdirs();
		}
		return dir;
	}

	/**
	 * Returns null when the cache directory does not exist or is not a directory.
	 */
	private static File[] listGifCacheFiles(Context context) {
		String dir = StringUtils.join(Environment.getExternalStorageDirectory(), "/", context.getPackageName(), "/gif/cache/");
		File path = new File(dir);
		File[] files = null;
		if (path.isDirectory()) {
			files = path.listFiles();
		}
		return files;
	}
}

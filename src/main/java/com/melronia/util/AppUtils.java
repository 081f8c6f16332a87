/*
 * Static helpers for copying files, looking up packages and checking strings. Each catches its own
 * errors and reports them through its return value instead of throwing.
 */
package com.melronia.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public final class AppUtils {

	public static boolean copyFile(File src, File dest) {
		boolean copied = false;
		try (InputStream inStream = new FileInputStream(src);
				OutputStream outStream = new FileOutputStream(dest)) {
			byte[] buffer = new byte[1024];
			int length;
			// Copies up to 1024 bytes per pass and stops when read returns -1 at the end of the
			// file.
			while ((length = inStream.read(buffer)) > 0) {
				outStream.write(buffer, 0, length);
			}
			inStream.close();
			outStream.close();
			// Becomes true only when the whole copy and both closes finished without an exception;
			// any failure returns false.
			copied = true;
		} catch (Exception e) {
		}
		return copied;
	}

	public static String getPackageName(Context context) {
		String pkgName = null;
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			// On NameNotFoundException the stack trace is printed and null is returned.
			pkgName = info.packageName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return pkgName;
	}

	public static boolean isNullOrEmpty(String str) {
		// The literal text null in any letter case also counts as empty, so NULL or Null return
		// true.
		return (str == null) || str.equals("")
				|| str.toLowerCase(Locale.getDefault()).equals("null");
	}

	public static boolean isPackageInstalled(Context ctx, String packageName) {
		boolean installed;
		try {
			// Any exception, not only a missing package, counts as not installed.
			ctx.getPackageManager().getPackageInfo(packageName, 0);
			installed = true;
		} catch (Exception exception) {
			installed = false;
		}
		return installed;
	}
}

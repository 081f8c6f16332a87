/*
 * Reads this app's version code and package name from the platform, and returns defaults instead
 * of throwing.
 */
package com.zendanex.flipfont.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfo {
    private static final String TAG = AppInfo.class.getSimpleName();

    /**
     * Returns 0 when the package manager cannot find this package, after logging an error.
     */
    public static final int getVersionCode(final Context context) {
        int versionCode = 0;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logError(TAG, "Could not get package name:");
            e.printStackTrace();
        }
        return versionCode;
    }

    public static final String getPackageName(Context context) {
        String packageName = "";
        try {
            packageName = context.getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An exception or a null result both give "", so callers never receive null.
        packageName = packageName == null ? "" : packageName;
        return packageName;
    }
}

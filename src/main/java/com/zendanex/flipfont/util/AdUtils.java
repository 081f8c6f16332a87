/*
 * Static helpers that read device, network and locale facts from system services and the current
 * configuration. Most fall back to a plain value when a service or lookup fails: -1 for no
 * network, the locale's country when telephony gives none, "" when no address is found, false when
 * a package is missing. canShowAd combines the GOOGLE_SERVICE_AVAILABLE constant with
 * getNetworkStatus, and shouldLoadStartAd defers to it.
 */
package com.zendanex.flipfont.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.zendanex.flipfont.config.AppConstants;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public final class AdUtils {

    /**
     * True when the app is built debuggable; false for a null context.
     */
    public static boolean isDebugMode(Context context) {
        // Tests the FLAG_DEBUGGABLE bit of the application's flags.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The active network's type (ConnectivityManager.TYPE_*), or -1 without a usable network.
     */
    public static int getNetworkStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not available counts as none.
        return networkInfo == null || !networkInfo.isAvailable() ? -1 : networkInfo.getType();
    }

    public static String getLanguage(Context context) {
        // The language code of the configuration's locale, such as "en".
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static boolean isTablet(Context context) {
        // The size constants rise from small to xlarge, so both large and xlarge screens count as
        // tablets.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The ISO country code of the SIM, else of the network, else of the locale.
     */
    public static String getIcc(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service skips both telephony lookups and falls through to the
        // locale.
        String icc = tm == null ? null : tm.getSimCountryIso();
        if (StringUtils.isEmpty(icc) && tm != null) {
            icc = tm.getNetworkCountryIso();
        }
        return StringUtils.isEmpty(icc) ? context.getResources().getConfiguration().locale.getCountry() : icc;
    }

    /**
     * The first IPv4 address that is not loopback, or "".
     */
    public static String getIpAddress() {
        try {
            // The first match in the system's interface order wins; any failure, including a null
            // interface list, is logged and ends in "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Logger.logError(AdUtils.class.getSimpleName(), "no ip address: ", e);
        }
        return "";
    }

    public static boolean hasGooglePlay(Context context) {
        try {
            // NameNotFoundException means the package is not installed.
            context.getPackageManager().getPackageInfo(AppConstants.PKG_GOOGLE_PLAY, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * An AdMob interstitial is worth loading only online and with Google Play services.
     */
    public static boolean canShowAd(Context context) {
        // The constant is checked first, so the network is not queried when it is false.
        return AppConstants.GOOGLE_SERVICE_AVAILABLE && getNetworkStatus(context) != -1;
    }

    public static boolean shouldLoadStartAd(Context context) {
        return canShowAd(context);
    }
}

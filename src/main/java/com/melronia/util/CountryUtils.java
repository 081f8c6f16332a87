/*
 * Finds an upper-case country code for the device, falling back from the SIM to the network and
 * then to the default locale.
 */
package com.melronia.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public final class CountryUtils {

	/** ISO country of the SIM, else of the network, else of the default locale; upper case. */
	public static String getCountry(Context context) {
		String country = null;
		if (context != null) {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (manager != null) {
				country = manager.getSimCountryIso();
				// An empty SIM answer is treated like a missing one, so the network is asked next.
				if (AppUtils.isNullOrEmpty(country)) {
					country = manager.getNetworkCountryIso();
				}
			}
		}
		if (AppUtils.isNullOrEmpty(country)) {
			country = Locale.getDefault().getCountry();
		}
		// Locale.US keeps the upper-casing the same on every device locale.
		return country.toUpperCase(Locale.US);
	}
}

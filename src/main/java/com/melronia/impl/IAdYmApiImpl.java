/*
 * Forwards the public API calls to one static AdProcess that all instances share. Until
 * initAdYmApi has stored that instance, every other call does nothing and isReady returns false.
 * initAdYmApi starts TrackManager, logs the IDs and country, and then asks AdProcess.getInstance
 * for the instance. Any exception, including a null context, is swallowed and leaves the earlier
 * value in place.
 */
package com.melronia.impl;

import android.content.Context;
import android.util.Log;

import com.mobnativeads.android.trackping.tracker.TrackManager;
import com.melronia.adprocess.AdProcess;
import com.melronia.interfaces.IAdDataBack;
import com.melronia.interfaces.IMelroniaApi;
import com.melronia.interfaces.ISdkCallBack;
import com.melronia.util.CountryUtils;

public class IAdYmApiImpl implements IMelroniaApi{
	
	/**
	 * Static, so every IAdYmApiImpl shares it, and it lasts until a later initAdYmApi replaces it.
	 */
	private static AdProcess mInstance = null;

	@Override
	public void cache() {
		if (mInstance != null) {
			mInstance.cacheData2();
		}
	}

	@Override
	public void click_Ad(Context context) {
		if (mInstance != null) {
			mInstance.doAdClick2(context);
		}
	}

	@Override
	public void click_Ad(Context context, String adID) {
		if (mInstance != null) {
			mInstance.clickAdById(context, adID);
		}
	}

	@Override
	public void getAdDataList(IAdDataBack adDataBack) {
		if (mInstance != null) {
			mInstance.getAdDataList2(adDataBack);
		}
	}

	@Override
	public void initAdYmApi(Context context, final String appID, String slotID,
			ISdkCallBack callBack) {
		try {
			TrackManager.init(context, appID, slotID);
			String strLog = "Dex IAdYmApiImpl:Enter" + " Dex initAdYmApi" + "(appID:" + appID + ",slotID:" + slotID + "," + "DexVersion:1.0.2" + ",Country:" + CountryUtils.getCountry(context) + ")";
			Log.e("melronia.api", strLog);
			// This check runs after TrackManager.init and CountryUtils.getCountry have already
			// been given the context.
			if (context == null) {
				throw (new Exception("error:context is null"));
			}
			mInstance = AdProcess.getInstance(context, appID, slotID, callBack);
			strLog = "Dex IAdYmApiImpl:initAdYmApi() is OK !";
			Log.e("melronia.api", strLog);
			
		} catch (Exception e) {
		}
	}

	@Override
	public boolean isReady() {
		return (mInstance != null) ? mInstance.isReady() : false;
	}

}

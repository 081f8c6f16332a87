package com.melronia.adprocess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.melronia.entity.AdData;
import com.melronia.interfaces.IAdDataBack;
import com.melronia.interfaces.ISdkCallBack;
import com.melronia.ui.AdActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Melronia ad engine (an ad service, not rebuilt here). It fetches nothing:
 * it holds the ads it is handed with setAdDataList (none by default), hands them out on the
 * main thread, and a click on one starts the ad screen for it.
 */
public final class AdProcess {

	private static AdProcess instance;

	private final List<AdData> adDatas = new ArrayList<AdData>();

	public static synchronized AdProcess getInstance(Context context, String appID, String slotID, ISdkCallBack callBack) {
		if (instance == null) {
			instance = new AdProcess();
		}
		return instance;
	}

	public synchronized void setAdDataList(List<AdData> list) {
		adDatas.clear();
		adDatas.addAll(list);
	}

	public void cacheData2() {
	}

	public synchronized boolean isReady() {
		return !adDatas.isEmpty();
	}

	public void getAdDataList2(final IAdDataBack adDataBack) {
		final List<AdData> list;
		synchronized (this) {
			list = new ArrayList<AdData>(adDatas);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				adDataBack.onDataBack(list);
			}
		});
	}

	public synchronized void doAdClick2(Context context) {
		if (!adDatas.isEmpty()) {
			clickAdById(context, adDatas.get(0).getAdID());
		}
	}

	public synchronized void clickAdById(Context context, String adID) {
		for (AdData adData : adDatas) {
			if (adData.getAdID() != null && adData.getAdID().equals(adID)) {
				Intent intent = new Intent(context, AdActivity.class);
				intent.putExtra("adID", adData.getAdID());
				intent.putExtra("url", adData.getClickTrackUrl());
				intent.putExtra("recordUrl", adData.getClickRecordUrl());
				if (!(context instanceof Activity)) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				context.startActivity(intent);
				return;
			}
		}
	}
}

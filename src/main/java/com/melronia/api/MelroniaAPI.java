/*
 * Keeps one process-wide facade over an IAdYmApiImpl, set up on the first getInstance call, and
 * forwards cache and ad-list requests to it.
 */
package com.melronia.api;

import android.content.Context;

import com.melronia.impl.IAdYmApiImpl;
import com.melronia.interfaces.IAdDataBack;
import com.melronia.interfaces.IMelroniaApi;

public class MelroniaAPI {

	private static MelroniaAPI instance = null;

	private final IMelroniaApi impl;

	private MelroniaAPI(IMelroniaApi impl) {
		this.impl = impl;
	}

	/**
	 * Synchronized so that concurrent first calls build only one engine; later calls return that
	 * engine and ignore their context, appID and channelID.
	 */
	public static synchronized MelroniaAPI getInstance(Context context, String appID, String channelID) {
		if (instance == null) {
			IMelroniaApi impl = new IAdYmApiImpl();
			impl.initAdYmApi(context, appID, channelID, null);
			instance = new MelroniaAPI(impl);
		}
		return instance;
	}

	/**
	 * The context argument is not passed on to the engine.
	 */
	public void cache(Context context) {
		impl.cache();
	}

	public void getAdDataList(Context context, IAdDataBack adDataBack) {
		impl.getAdDataList(adDataBack);
	}
}

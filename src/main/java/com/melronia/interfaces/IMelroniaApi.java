/*
 * Public ad API: initialise once with app and slot IDs, then cache, list or click ads, or check
 * readiness.
 */
package com.melronia.interfaces;

import android.content.Context;

public interface IMelroniaApi {

	void cache();
	
	void click_Ad(Context context);
	
	void click_Ad(Context context, String adID);
	
	void getAdDataList(IAdDataBack adDataBack);
	
	void initAdYmApi(Context context, String appID, String slotID, ISdkCallBack callBack);
	
	boolean isReady();
}

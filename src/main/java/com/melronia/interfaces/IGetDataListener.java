/*
 * Callbacks for a data fetch: when it starts, when each item is done and when all are done.
 */
package com.melronia.interfaces;

public interface IGetDataListener {
	void onComplete();
	
	void onCompleteOne();
	
	void onStart();
}

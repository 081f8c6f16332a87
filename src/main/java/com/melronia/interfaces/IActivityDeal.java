/*
 * Lets an activity hand its creation and key events to a separate handler.
 */
package com.melronia.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

public interface IActivityDeal {

	void onCreate(Activity activity, Intent intent);

	boolean onKeyDown(int keyCode, KeyEvent event);
}

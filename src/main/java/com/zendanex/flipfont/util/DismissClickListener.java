/*
 * Button handler that only dismisses the dialog; showAlert uses it for its single button.
 */
package com.zendanex.flipfont.util;

import android.content.DialogInterface;

final class DismissClickListener implements android.content.DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
	}
}

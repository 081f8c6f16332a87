/*
 * Handles the negative button of showConfirmAlert: it runs DialogActions.onNegative with the
 * context captured at construction and only then dismisses the dialog.
 */
package com.zendanex.flipfont.util;

import android.content.Context;
import android.content.DialogInterface;

final class ClearAndDismissListener implements android.content.DialogInterface.OnClickListener {
	final Context context;

	ClearAndDismissListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		DialogActions.onNegative(context);
		dialog.dismiss();
	}
}

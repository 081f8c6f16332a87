/*
 * Builds an input dialog from the caller's layout by filling its views through CustomDialog.bind,
 * which finds each view by id name.
 */
package com.zendanex.flipfont.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

/**
 * An input dialog: tv_title, the et_content field pre-filled with the given text, and two buttons
 * (tv_left, tv_right) whose clicks go to the listener. The watcher is attached before the text is
 * filled in, so it sees the pre-filled text too.
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, int theme, int layout, int title, String content, int left, int right,
            View.OnClickListener listener, TextWatcher watcher) {
        super(context, theme);
        // The layout must be set before any bind call, since the views are looked up inside it.
        setContentView(layout);
        CustomDialog.bind(this, "tv_title", context.getString(title), null);
        // Bound with no text and no listener, only to fetch the field; the layout must contain
        // et_content, as the result is used unchecked below.
        TextView input = CustomDialog.bind(this, "et_content", null, null);
        input.addTextChangedListener(watcher);
        input.setText(content);
        // Both buttons share one listener, which tells them apart by the clicked view.
        CustomDialog.bind(this, "tv_left", context.getString(left), listener);
        CustomDialog.bind(this, "tv_right", context.getString(right), listener);
    }
}

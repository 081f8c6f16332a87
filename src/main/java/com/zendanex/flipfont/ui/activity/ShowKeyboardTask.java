/*
 * Timer task that gets the input method manager from TextcuiteActivity and asks it to show the
 * soft keyboard for the given EditText with the SHOW_IMPLICIT flag. It runs on the thread of
 * whichever Timer schedules it.
 */
package com.zendanex.flipfont.ui.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

final class ShowKeyboardTask extends TimerTask {
    final TextcuiteActivity activity;
    final EditText editText;

    ShowKeyboardTask(TextcuiteActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void run() {
        InputMethodManager manager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(this.editText, InputMethodManager.SHOW_IMPLICIT);
    }
}

/*
 * Fills a dialog layout through bind, which resolves each id name with ResourceUtil and skips any
 * view the layout lacks, so one layout can carry either the single button or the pair. The
 * int-content one-button constructor only resolves its string and delegates to the String one. In
 * every constructor the layout is set before binding, since bind searches the dialog's content.
 */
package com.zendanex.flipfont.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.util.ResourceUtil;

/**
 * A dialog built from a layout with tv_title, tv_content and either one button (tv_button) or two
 * (tv_left, tv_right). The one button closes the dialog and hands the click on to the listener; the
 * two buttons' clicks go to the listener alone, which dismisses the dialog itself.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme, int layout, int title, int content, int button,
            View.OnClickListener listener) {
        // Resolves the content string here so both one-button forms share one body.
        this(context, theme, layout, title, context.getString(content), button, listener);
    }

    public CustomDialog(Context context, int theme, int layout, int title, String content, int button,
            final View.OnClickListener listener) {
        super(context, theme);
        setContentView(layout);
        bind(this, "tv_title", context.getString(title), null);
        bind(this, "tv_content", content, null);
        // The wrapper dismisses first, so the listener runs with the dialog already closed; a null
        // listener just closes it.
        bind(this, "tv_button", context.getString(button), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
    }

    public CustomDialog(Context context, int theme, int layout, int title, int content, int left, int right,
            View.OnClickListener listener) {
        super(context, theme);
        setContentView(layout);
        bind(this, "tv_title", context.getString(title), null);
        bind(this, "tv_content", context.getString(content), null);
        // No wrapper here: the listener is set as given, so nothing closes the dialog unless the
        // listener does.
        bind(this, "tv_left", context.getString(left), listener);
        bind(this, "tv_right", context.getString(right), listener);
    }

    /**
     * Sets the text and click listener of the dialog's view with the given id name, where given.
     */
    static TextView bind(Dialog dialog, String id, CharSequence text, View.OnClickListener listener) {
        // Returns null when the layout has no such view; a null text keeps the layout's text and a
        // null listener keeps any listener already set.
        TextView view = dialog.findViewById(ResourceUtil.getResourceId(dialog.getContext(),
                ResourceType.ID, id));
        if (view != null) {
            if (text != null) {
                view.setText(text);
            }
            if (listener != null) {
                view.setOnClickListener(listener);
            }
        }
        return view;
    }
}

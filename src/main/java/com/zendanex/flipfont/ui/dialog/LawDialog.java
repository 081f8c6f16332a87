/*
 * Dialog showing a scrollable legal text with a title and one button that closes it. All ids,
 * strings, the layout and the theme are resolved by name through ResourceUtil, using the context
 * kept from the constructor. BaseDialog's onCreate calls initContent and then initViews. initViews
 * looks up the three text views, fills them and registers the button for clicks.
 */
package com.zendanex.flipfont.ui.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.util.ResourceUtil;

public final class LawDialog extends BaseDialog {

    private Context context = null;

    private TextView titleView = null;

    private TextView contentView = null;

    private TextView buttonView = null;

    public LawDialog(Context context) {

        // The theme is resolved from the constructor argument, because this.context is not
        // assigned until super returns.
        super(context, ResourceUtil.getResourceId(context, ResourceType.STYLE, "CustomDialog"));
        setCanceledOnTouchOutside(false);
        // getLayoutId reads this field later, from onCreate, after this assignment has run.
        this.context = context;
    }

    @Override
    protected final int getLayoutId() {
        return ResourceUtil.getResourceId(context, ResourceType.LAYOUT, "dialog_law");
    }

    @Override
    protected final void initContent() {

        // initViews runs after this and sets the same view to tit_law, so tit_review does not stay
        // on screen.
        TextView title = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_title"));
        title.setText(ResourceUtil.getResourceId(context, ResourceType.STRING, "tit_review"));
    }

    @Override
    protected final void initViews() {

        //访问view
        titleView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_title"));
        contentView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_content"));
        buttonView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_button"));

        //设置文本
        titleView.setText(ResourceUtil.getResourceId(context, ResourceType.STRING, "tit_law"));
        contentView.setText(ResourceUtil.getResourceId(context, ResourceType.STRING, "law_help"));
        //设置滚动条 TextView
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        //设置按钮
        buttonView.setText(ResourceUtil.getResourceId(context, ResourceType.STRING, "tit_law"));

        //设置点击事件监听
        setClickListeners(buttonView);
    }

    @Override
    public final void onClick(View v) {
        //关闭对话框
        if (v.getId() == ResourceUtil.getResourceId(context, ResourceType.ID, "tv_button")) {
            dismiss();
        } else {
            // Any other id goes to BaseDialog's cancel handling.
            super.onClick(v);
        }

    }
}

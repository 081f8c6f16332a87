/*
 * Dialog offering three rating choices. The bad choice opens FeedBackActivity, the good choice
 * stores a preference flag and opens the app's store page, and the cancel choice only records an
 * analytics event; each of the three then dismisses the dialog. The context serves resource and
 * preference lookups, while the activity is the one launches and transitions run on. Title and
 * labels are filled in through BaseDialog's onCreate sequence.
 */
package com.zendanex.flipfont.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zendanex.flipfont.constant.AnalyticsEvent;
import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.util.Analytics;
import com.zendanex.flipfont.util.ExternalAppUtil;
import com.zendanex.flipfont.util.PrefsUtil;
import com.zendanex.flipfont.util.ResourceUtil;
import com.zendanex.flipfont.ui.activity.FeedBackActivity;

import java.util.HashMap;

/**
 * Dialog asking the user to rate the app.
 */
public final class RateDialog extends BaseDialog {

    /**
     * Context of the dialog.
     */
    private Context context = null;

    /**
     * Kept alongside context because the store launch and the launch transition are both applied
     * to an activity.
     */
    private Activity activity = null;

    private View cancelView = null;

    private View badView = null;

    private View goodView = null;

    public RateDialog(Context context, Activity activity) {
        super(context, ResourceUtil.getResourceId(context, ResourceType.STYLE, "CustomDialog"));
        // Outside touches do not dismiss, so the dialog closes only through one of the three
        // choices or the back key.
        setCanceledOnTouchOutside(false);

        this.context = context;
        this.activity = activity;
    }

    @Override
    protected final int getLayoutId() {
        return ResourceUtil.getResourceId(context, ResourceType.LAYOUT, "dialog_rate");
    }

    @Override
    protected final void initContent() {

        // Set message title.
        TextView title = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_title"));
        title.setText(ResourceUtil.getResourceId(context, ResourceType.STRING, "tit_review"));
    }

    @Override
    protected final void initViews() {

        // Init views.
        cancelView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "ll_cancel"));
        // The ll_ views are what receive clicks, while the labels are set on separate tv_ views,
        // so onClick compares against the ll_ ids.
        badView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "ll_bad"));
        goodView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "ll_good"));

        // Set text.
        TextView cancelTextView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_cancel"));
        cancelTextView.setText(ResourceUtil.getResourceId(context, ResourceType.STRING, "no_comments"));

        TextView badTextView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_bad"));
        badTextView.setText(ResourceUtil.getResourceId(context, ResourceType.STRING, "stupid_app"));

        TextView goodTextView = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_good"));
        goodTextView.setText(ResourceUtil.getResourceId(context, ResourceType.STRING, "quite_nice"));

        // Set click listeners.
        setClickListeners(cancelView, badView, goodView);
    }
    @Override
    public final void onClick(View v) {

        if (v.getId() == ResourceUtil.getResourceId(context, ResourceType.ID, "ll_bad")) {
            // Starts FeedBackActivity with the slide transition applied to activity, before the
            // analytics event and the dismiss.
            launchActivity(activity, FeedBackActivity.class);
            Analytics.trackEvent(AnalyticsEvent.CLICK_DIALOG_BAD_COMMENT);

            dismiss();
        } else if (v.getId() == ResourceUtil.getResourceId(context, ResourceType.ID, "ll_good")) {
            // Save the flag.
            // Only the good choice writes have_show_rate_dialog = true. Bad and cancel leave it as
            // it was.
            HashMap<String, Object> values = new HashMap<>();
            values.put("have_show_rate_dialog", true);
            PrefsUtil.putAll(context, values);

            // Uses the activity and its own package name, so the store page opened is this app's.
            ExternalAppUtil.openAppMarket(activity, activity.getPackageName());
            Analytics.trackEvent(AnalyticsEvent.CLICK_DIALOG_GOOD_COMMENT);

            // Dismiss.
            dismiss();
        } else if (v.getId() == ResourceUtil.getResourceId(context, ResourceType.ID, "ll_cancel")) {
            Analytics.trackEvent(AnalyticsEvent.CLICK_DIALOG_NO_COMMENT);
            dismiss();
        } else {
            // Any other id falls through to BaseDialog's cancel handling.
            super.onClick(v);
        }
    }
}

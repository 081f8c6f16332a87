/*
 * Lists the feedback questions through FeedbackAdapter, which is given the same states list this
 * activity fills and toggles. A row tap flips that row's flag and redraws the list. On send, the
 * texts of the feedback_ques array whose flags are set are gathered, posted to URL_FEEDBACK as one
 * parameter built by StringUtils.buildParam, an analytics event is logged, and the screen closes
 * without waiting for the request.
 */
package com.zendanex.flipfont.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zendanex.flipfont.adapter.FeedbackAdapter;
import com.zendanex.flipfont.config.AppConstants;
import com.zendanex.flipfont.constant.AnalyticsEvent;
import com.zendanex.flipfont.constant.HttpMethod;
import com.zendanex.flipfont.constant.ResourceType;
import com.zendanex.flipfont.http.HttpRequestTask;
import com.zendanex.flipfont.util.Analytics;
import com.zendanex.flipfont.util.DialogHelper;
import com.zendanex.flipfont.util.ResourceUtil;
import com.zendanex.flipfont.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题反馈：勾选 feedback_ques 中的问题，发送到 URL_FEEDBACK 后关闭
 */
public class FeedBackActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * One entry per feedback_ques question; true when ticked.
     */
    private final List<Boolean> states = new ArrayList<Boolean>();

    private FeedbackAdapter adapter;

    private ListView questions;

    private View back;

    private View send;

    @Override
    protected int getLayoutId() {
        return ResourceUtil.getResourceId(this, ResourceType.LAYOUT, "activity_feedback");
    }

    @Override
    protected void initBeforeLayout() {
    }

    @Override
    protected void initHelpers() {
        // The adapter holds the list object itself, so later flips in states show up in it without
        // passing anything again.
        adapter = new FeedbackAdapter(context, states);
        // Sizes states to the adapter's row count, one false per row, so a row position indexes
        // its flag directly.
        for (int i = 0; i < adapter.getCount(); i++) {
            states.add(false);
        }
    }

    @Override
    protected void initWidgets() {
        ((TextView) findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_title")))
                .setText(ResourceUtil.getResourceId(context, ResourceType.STRING, "tit_feedback"));
        back = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_back"));
        questions = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "lv"));
        send = findViewById(ResourceUtil.getResourceId(context, ResourceType.ID, "tv_send"));
    }

    @Override
    protected void initListeners() {
        setClickListeners(back, send);
        questions.setOnItemClickListener(this);
    }

    @Override
    protected void initViews() {
        questions.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        states.set(position, !states.get(position));
        // Redraws the rows so the flipped tick shows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v != send) {
            super.onClick(v);
            return;
        }
        // The array is walked by the same index as states, so it must not have more entries than
        // states has flags.
        String[] texts = getResources().getStringArray(ResourceUtil.getResourceId(context, ResourceType.ARRAY, "feedback_ques"));
        List<String> ticked = new ArrayList<String>();
        for (int i = 0; i < texts.length; i++) {
            if (states.get(i)) {
                ticked.add(texts[i]);
            }
        }
        // Nothing ticked: nothing to send, the screen stays open.
        if (ticked.isEmpty()) {
            DialogHelper.showToastRes(context, ResourceUtil.getResourceId(context, ResourceType.STRING, "act_feedback_none"));
            return;
        }
        // The request runs on its own; finish() below follows at once whatever its outcome.
        new HttpRequestTask(null, HttpMethod.POST, AppConstants.URL_FEEDBACK, StringUtils.buildParam("param=", ticked)).execute();
        Analytics.trackEvent(AnalyticsEvent.CLICK_SEND_BAD_COMMENT);
        finish();
    }
}

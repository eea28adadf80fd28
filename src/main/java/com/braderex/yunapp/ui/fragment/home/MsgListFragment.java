/*
 * Builds four message-type rows when the view is set up, then fetches per-type unread counts
 * through MessagePresenter each time the tab becomes visible while logged in, and writes those
 * counts into the rows. counts and countViews are parallel arrays indexed like MSG_TYPES: initView
 * fills countViews, the success callback fills counts, and showCounts joins the two. A row click
 * passes its type name and its latest count to MessageActivity1. The presenter is created in
 * initData, so a visibility change before initData loads nothing; onDestroy disposes it.
 */
package com.braderex.yunapp.ui.fragment.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.HomeMsgCountBean;
import com.braderex.yunapp.presenter.MessagePresenter;
import com.braderex.yunapp.ui.activity.person.MessageActivity1;

/**
 * Message tab of MainActivity: one row per message type with its count from the same request
 * that feeds MainActivity's badge. A row opens MessageActivity1 for that type.
 */
public class MsgListFragment extends BaseBindingFragment {

    /**
     * Message types as the server names them, in the order of the rows.
     */
    private static final String[] MSG_TYPES = {"托管信息", "监控信息", "订单信息", "系统信息"};

    /**
     * Last counts from the server, one per MSG_TYPES index; they stay 0 until the first successful
     * load, and a row click forwards them.
     */
    private final int[] counts = new int[MSG_TYPES.length];
    /**
     * Count text views of the inflated rows, in MSG_TYPES order; showCounts skips entries that are
     * still null before initView has run.
     */
    private final TextView[] countViews = new TextView[MSG_TYPES.length];
    /**
     * Null until initData runs, and the visibility check relies on that to skip loading.
     */
    private MessagePresenter messagePresenter;

    /**
     * The argument is not read; every instance starts the same way.
     */
    public static MsgListFragment newInstance(int type) {
        return new MsgListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg_list;
    }

    @Override
    public void initView() {
        // Rows are added here in MSG_TYPES order, so a row's position matches its index into
        // counts and countViews.
        LinearLayout typesLayout = (LinearLayout) getView().findViewById(R.id.ll_msg_types);
        for (int i = 0; i < MSG_TYPES.length; i++) {
            // Copied into a final local so that each click listener captures its own row's index
            // rather than the loop variable.
            final int index = i;
            View row = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, typesLayout, false);
            ((TextView) row.findViewById(android.R.id.text1)).setText(MSG_TYPES[i]);
            countViews[i] = (TextView) row.findViewById(android.R.id.text2);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen opens only when checkLogin(false) returns true.
                    if (checkLogin(false)) {
                        Intent intent = new Intent(getContext(), MessageActivity1.class);
                        intent.putExtra(MessageActivity1.MSG_TYPE_KEY, MSG_TYPES[index]);
                        // Sends the count held at click time, which is 0 if no load has succeeded
                        // yet.
                        intent.putExtra(MessageActivity1.MSG_COUNT_KEY, counts[index]);
                        startActivity(intent);
                    }
                }
            });
            typesLayout.addView(row);
        }
        // Paints the initial state: every count is still 0 here, so each row shows the no-unread
        // text until data arrives.
        showCounts();
    }

    @Override
    public void initData() {
        messagePresenter = new MessagePresenter();
        messagePresenter.setHomeMsgCountCallBack(new IDataCallBack<HomeMsgCountBean>() {
            @Override
            public void onSuccess(HomeMsgCountBean data) {
                // A null body leaves the previous counts and texts unchanged.
                if (data != null) {
                    // The bean's fields are copied in MSG_TYPES order, and valueOf turns a missing
                    // count into 0.
                    counts[0] = valueOf(data.trusteeInfoCount);
                    counts[1] = valueOf(data.monitorInfoCount);
                    counts[2] = valueOf(data.orderInfoCount);
                    counts[3] = valueOf(data.systemInfoCount);
                    showCounts();
                }
            }

            // Errors are ignored, so the counts last shown stay on screen.
            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * Counts are asked for each time the tab is shown, and only when logged in.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Loads only when the tab becomes visible, after initData has created the presenter, and
        // while the login status is not -1.
        if (isVisible && messagePresenter != null && UserUtils.getLoginStatus(getContext()) != -1) {
            messagePresenter.loadHomeMsgCount(getContext());
        }
    }

    private static int valueOf(Integer count) {
        // Auto-unboxing a null Integer would throw, so null reads as 0.
        return count == null ? 0 : count;
    }

    private void showCounts() {
        for (int i = 0; i < countViews.length; i++) {
            if (countViews[i] != null) {
                // A count above 0 gives text such as "3条未读"; a count of 0 or below gives the
                // no-unread text.
                countViews[i].setText(counts[i] > 0 ? counts[i] + "条未读" : "暂无未读消息");
            }
        }
    }

    @Override
    public void onDestroy() {
        if (messagePresenter != null) {
            // Skipped when initData never ran and no presenter exists.
            messagePresenter.disposeAll();
        }
        super.onDestroy();
    }
}

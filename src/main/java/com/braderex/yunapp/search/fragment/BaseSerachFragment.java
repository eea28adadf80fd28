/*
 * Base class for paged search-result lists. It wires an LRecyclerView's pull-to-refresh and
 * load-more callbacks to the abstract refreshData and loadMoreData methods, and reloads the list
 * when a new keyword arrives as a sticky LabelHolder event. If the page is visible when the
 * keyword arrives, a refresh is forced at once. Otherwise needsRefresh is set, and the next
 * onVisibilityChanged(true) performs the refresh. needsRefresh starts true, so the first time the
 * page becomes visible it refreshes; this class never clears the flag itself. dataCount is saved
 * and restored across instance-state changes under the key "count".
 */
package com.braderex.yunapp.search.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.util.StringUtils;
import com.braderex.common.view.refreshrecyclerview.CoustomLoadingFooter;
import com.braderex.common.view.refreshrecyclerview.RefreshHeaderView;
import com.braderex.common.view.refreshrecyclerview.RefreshViewFactory;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.model.LabelHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索结果基类 各类型搜索结果需要继承自该类型
 */
public abstract class BaseSerachFragment extends BaseBindingFragment {

    /**
     * Result total shown in data_nub_txt; kept in saved state so it survives recreation.
     */
    protected Integer dataCount = 0;
    protected boolean loadingMore = false;
    /**
     * Tracks the last visibility callback so that keyword events can decide between refreshing now
     * and deferring.
     */
    protected boolean visible = false;
    protected boolean needsRefresh = true;
    protected boolean hasKeyChange = false;
    protected Integer pageNo = 1;
    protected String keyword;
    protected String filterText;
    protected LRecyclerViewAdapter adapter;
    @BindView(R.id.data_nub_txt)
    public TextView data_nub_txt;
    @BindView(R.id.filter_btn_txt)
    public TextView btn_filter;
    @BindView(R.id.data_nub_txt_unit)
    public TextView data_nub_txt_unit;
    @BindView(R.id.list_view)
    public LRecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    public View mEmptyView;
    protected Object pendingData;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the subscription is sticky, the last LabelHolder posted before registration is
        // delivered during this call. visible is still false then, so the event only sets
        // needsRefresh and never touches the views that are not yet bound.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears any earlier end-of-list state so that load-more works again after the new
                // first page.
                mRecyclerView.setNoMore(false);
                refreshData();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });
        RefreshHeaderView header = RefreshViewFactory.createRefreshHeader(getContext());
        mRecyclerView.setRefreshHeader(header);
        CoustomLoadingFooter footer = RefreshViewFactory.createLoadingFooter(getContext());
        mRecyclerView.setLoadMoreFooter(footer);

        data_nub_txt.setText(dataCount.toString());
    }

    @Override
    protected void onVisibilityChanged(boolean visibleToUser) {
        if (visibleToUser) {
            visible = true;
            // The refresh runs only when a keyword change was deferred or no successful load has
            // cleared the flag yet. Otherwise, returning to the page keeps the current list.
            if (needsRefresh) {
                mRecyclerView.setNoMore(false);
                mRecyclerView.forceToRefresh();
            }
        } else {
            visible = false;
        }
    }


    /**
     * Called from pull-to-refresh, including the refreshes forced by forceToRefresh.
     */
    protected abstract void refreshData();


    /**
     * Called when the list's load-more footer triggers.
     */
    protected abstract void loadMoreData();


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveKeyChange(LabelHolder label) {
        // Events with empty text are ignored, so the current keyword and list stay unchanged. A
        // valid keyword also clears filterText.
        if (!StringUtils.isEmpty(label.text)) {
            keyword = label.text;
            filterText = "";
            if (visible) {
                mRecyclerView.setNoMore(false);
                mRecyclerView.forceToRefresh();
            } else {
                needsRefresh = true;
            }
            // Set in both branches; this class never reads it.
            hasKeyChange = true;
        }
    }

    /**
     * Both branches make the same refreshComplete(0) call whenever the list is bound, so the
     * header or footer stops in either mode. A null list (after unbind) is skipped, and
     * hideLoading still runs.
     */
    protected void resetScrollPosition() {
        if (mRecyclerView != null && !loadingMore) {
            mRecyclerView.refreshComplete(0);
        } else if (loadingMore && mRecyclerView != null) {
            mRecyclerView.refreshComplete(0);
        }

        hideLoading();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("count", dataCount);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Falls back to 0 if the bundle has no "count" entry.
            dataCount = savedInstanceState.getInt("count", 0);
        }
        super.onViewStateRestored(savedInstanceState);
    }
}

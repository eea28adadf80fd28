/*
 * Fragment version of the refresh list base; it wires the same list setup in initData rather than
 * initViews. Pull-to-refresh clears the no-more state and calls loadFirstPage, and scrolling to
 * the footer calls loadNextPage. It owns a loading dialog made in onCreate and overrides
 * showLoading and hideLoading to show or dismiss it only when needed. On destroy it unregisters
 * from EventBus if a subclass registered it, and it dismisses any visible dialog.
 */
package com.braderex.yunapp.ui.activity.refresh;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.view.LoadingDialog;
import com.braderex.common.view.refreshrecyclerview.CoustomLoadingFooter;
import com.braderex.common.view.refreshrecyclerview.RefreshHeaderView;
import com.braderex.common.view.refreshrecyclerview.RefreshViewFactory;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;

import org.greenrobot.eventbus.EventBus;

public abstract class RefreshFragment extends BaseBindingFragment {

    @BindView(R.id.list_view)
    public LRecyclerView mRecyclerView;

    protected LRecyclerViewAdapter recyclerAdapter;
    protected boolean loadingMore = false;
    /**
     * Declared for subclasses; nothing in this class reads or writes it.
     */
    protected boolean refreshing = false;
    protected Integer pageNumber = 1;
    private Dialog loadingDialog;

    @Override
    protected void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One dialog per fragment instance; showLoading and hideLoading check for null in case
        // they run before this point.
        loadingDialog = LoadingDialog.create(getContext());

    }

    @Override
    public void onDestroy() {
        // Unregisters only when a subclass registered this fragment, so fragments that never
        // subscribe skip the call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismisses a visible dialog before the fragment goes away so it is not left showing.
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the no-more state so a list that reached its end can page again after a
                // refresh.
                mRecyclerView.setNoMore(false);
                loadFirstPage();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        RefreshHeaderView header = RefreshViewFactory.createRefreshHeader(getContext());
        mRecyclerView.setRefreshHeader(header);
        CoustomLoadingFooter footer = RefreshViewFactory.createLoadingFooter(getContext());
        mRecyclerView.setLoadMoreFooter(footer);
    }

    /**
     * 停止刷新
     */
    protected void finishRefresh() {
        // Both branches end the progress state the same way; unlike the activity version, hiding
        // the dialog here uses this class's own override.
        if (mRecyclerView != null && !loadingMore) {
            mRecyclerView.refreshComplete(0);
        } else if (mRecyclerView != null && loadingMore) {
            mRecyclerView.refreshComplete(0);
        }
        hideLoading();
    }

    protected abstract void loadFirstPage();

    protected abstract void loadNextPage();

    @Override
    protected void showLoading() {
        // The isShowing check keeps repeated calls from showing the dialog again while it is
        // already visible.
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    protected void hideLoading() {
        // Dismisses only a dialog that is showing, so calling this when nothing is visible does
        // nothing.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }
}

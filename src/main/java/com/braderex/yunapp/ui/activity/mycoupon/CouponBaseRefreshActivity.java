/*
 * Extends the coupon base activity with a pull-to-refresh, load-more list bound to list_view.
 * initViews wires the refresh gesture to loadFirstPage and reaching the end of the list to
 * loadNextPage, and each subclass implements those two methods. Subclasses call finishRefresh when
 * a response arrives, which stops the list's refresh state and hides the loading dialog.
 */
package com.braderex.yunapp.ui.activity.mycoupon;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.view.LoadingDialog;
import com.braderex.common.view.refreshrecyclerview.RefreshViewFactory;
import com.braderex.yunapp.R;

public abstract class CouponBaseRefreshActivity extends CouponBaseActivity {


    /**
     * Tells finishRefresh whether a load-more was in progress; this class only reads it.
     */
    protected boolean loadingMore = false;
    private Dialog loadingDialog;
    @BindView(R.id.list_view)
    public LRecyclerView mRecyclerView;
    /**
     * Page counter for subclasses; this class never changes it.
     */
    protected Integer pageNumber = 1;
    protected LRecyclerViewAdapter recyclerAdapter;

    @Override
    public void initViews() {
        loadingDialog = LoadingDialog.create(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // refresh
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the no-more state before reloading, so load-more works again after a
                // refresh.
                mRecyclerView.setNoMore(false);
                loadFirstPage();
            }
        });
// load data when displaying last item
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
// refresh models

        mRecyclerView.setRefreshHeader(RefreshViewFactory.createRefreshHeader(this));
        // Header and footer views come from RefreshViewFactory, so all list screens share the same
        // refresh look.
        mRecyclerView.setLoadMoreFooter(RefreshViewFactory.createLoadMoreFooter(this));

    }

    /**
     * 加载第一页
     */
    protected abstract void loadFirstPage();

    /**
     * 加载下一页
     */
    protected abstract void loadNextPage();

    protected void finishRefresh() {
        // Both branches call refreshComplete(0), so the list leaves its refreshing state whether
        // the last request was a refresh or a load-more.
        if (mRecyclerView != null&&!loadingMore) {
            mRecyclerView.refreshComplete(0);
        }else if(loadingMore){
            mRecyclerView.refreshComplete(0);
        }
        hideLoading();
    }

}

/*
 * Abstract base for list fragments built on LRecyclerView with pull-to-refresh and load-more.
 * initData sets up the list and wires both gestures to the subclass hooks onRefreshData and
 * onLoadMoreData. It also installs the header and footer made by RefreshViewFactory. One loading
 * dialog, created in onCreate, is shared by showLoading, hideLoading and reloadData. onDestroy
 * dismisses that dialog and drops any EventBus registration before the parent teardown runs.
 */
package com.braderex.yunapp.ui.fragment;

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

public abstract class RefreshFragment2 extends BaseBindingFragment {

    @BindView(R.id.list_view)
    public LRecyclerView mRecyclerView;
    protected LRecyclerViewAdapter adapter;
    protected boolean needScrollToTop = false;
    protected boolean isLoadingMore = false;
    protected Integer pageNumber = 1;
    private Dialog loadingDialog;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is created once for each fragment instance, so showLoading and hideLoading
        // can be called from any later lifecycle point without creating it again.
        loadingDialog = LoadingDialog.create(getContext());
    }

    @Override
    public void onDestroy() {
        // The check lets subclasses that never register with EventBus share this teardown.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The no-more flag is cleared first so that load-more can fire again after a
                // refresh, even if an earlier page reported the end of the data.
                mRecyclerView.setNoMore(false);
                onRefreshData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                onLoadMoreData();
            }
        });
        RefreshHeaderView refreshHeader = RefreshViewFactory.createRefreshHeader(getContext());
        mRecyclerView.setRefreshHeader(refreshHeader);
        CoustomLoadingFooter footer = RefreshViewFactory.createLoadingFooter(getContext());
        mRecyclerView.setLoadMoreFooter(footer);
    }

    protected abstract void onRefreshData();

    /**
     * Called by the list's load-more gesture; subclasses fetch the next page here.
     */
    protected abstract void onLoadMoreData();
    @Override
    protected void onVisibilityChanged(boolean isVisible) {

    }


    protected void reloadData() {
        if (mRecyclerView != null && !needScrollToTop) {
            // Whenever the list is bound, the refresh state ends with refreshComplete(0), whatever
            // value needScrollToTop holds. The dialog is hidden in every case.
            mRecyclerView.refreshComplete(0);
        }else if(mRecyclerView != null && needScrollToTop){
            mRecyclerView.refreshComplete(0);
        }
        hideLoading();
    }

    @Override
    protected void showLoading() {
        // The guard keeps repeated calls from showing the dialog again while it is already on
        // screen.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}

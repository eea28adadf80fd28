/*
 * Lists fund records page by page: a RefundListPresenter fetches one page of ten, and its callback
 * either replaces the shown list or appends to it. The pull-to-refresh base class supplies the
 * recycler view, pageNumber and loadingMore; loadFirstPage resets them, loadNextPage asks for the
 * following page, and the callback advances pageNumber after each non-null response. initView has
 * to run before any load, since it creates the presenter the load methods call.
 */
package com.braderex.yunapp.ui.fragment.transaction;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.OrderFundInfoBean;
import com.braderex.yunapp.presenter.RefundListPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment;
import com.braderex.yunapp.ui.adapter.OrderFundAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFundRecordFragment extends RefreshFragment {

    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.emptyview)
    public LinearLayout emptyview;

    private RefundListPresenter mPresenter;

    private OrderFundInfoBean mFundInfo;

    /**
     * Rows for the adapter; cleared on a first-page result and extended by each later page.
     */
    private List<OrderFundInfoBean.FundInfoList> mFundInfoList = new ArrayList<>();

    private OrderFundAdapter mAdapter;

    private MyOrderRefundAllFragment mRefundAllFragment;


    public static MyOrderFundRecordFragment newInstance(String param1, String param2) {
        MyOrderFundRecordFragment fragment = new MyOrderFundRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_fund_order;
    }


    @Override
    protected void lazyLoad() {
        // Requests the current page with a page size of 10 and an empty last argument, then shows
        // the loading indicator, which the callback hides on success or error.
        mPresenter.loadRefundList(getContext(), pageNumber + "", "10", "");
        showLoading();
    }

    @Override
    protected void loadFirstPage() {
        // Clearing loadingMore makes the callback replace the list instead of appending to it.
        loadingMore = false;
        pageNumber = 1;
        mPresenter.loadRefundList(getContext(), pageNumber + "", "10", "");
    }

    @Override
    protected void loadNextPage() {
        // Skips the request when no presenter exists yet, that is before initView has run.
        if (mPresenter != null) {
            mPresenter.loadRefundList(getContext(), pageNumber + "", "10", "");
            loadingMore = true;
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {

        // One presenter and callback are created here and all three load methods reuse them.
        mPresenter = new RefundListPresenter();


        mPresenter.setCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {

                finishRefresh();
                hideLoading();
                mFundInfo = (OrderFundInfoBean) object;
                // A null result shows the empty view and returns before pageNumber advances, so
                // the same page is requested again next time.
                if (mFundInfo == null) {
                    emptyview.setVisibility(View.VISIBLE);
                    return;
                }
                // An empty first page shows the empty view; an empty later page leaves it as it
                // is, since earlier rows are still listed.
                if ((mFundInfo.list == null || mFundInfo.list.size() == 0) && !loadingMore) {
                    emptyview.setVisibility(View.VISIBLE);
                } else if (mFundInfo.list != null && mFundInfo.list.size() > 0) {
                    emptyview.setVisibility(View.GONE);
                }
                if (loadingMore) {
                    if (mFundInfo.list == null || mFundInfo.list.size() == 0) {
                        mRecyclerView.setNoMore(true);
                    } else {
                        mFundInfoList.addAll(mFundInfo.list);
                    }
                } else {
                    // A first-page result rebuilds the layout manager and the adapter around the
                    // refreshed list.
                    mFundInfoList.clear();
                    if (mFundInfo.list != null) {
                        mFundInfoList.addAll(mFundInfo.list);
                    }
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    mAdapter = new OrderFundAdapter(getContext(), mFundInfoList);
                    recyclerAdapter = new LRecyclerViewAdapter(mAdapter);
                    mRecyclerView.setAdapter(recyclerAdapter);
                }
                // Runs for every non-null result, empty or not; after loadFirstPage asks for page
                // 1 this sets pageNumber to 2, so the next loadNextPage asks for page 2.
                pageNumber++;
            }

            @Override
            public void onError(int code, String message) {
                // An error shows the empty view even when rows from earlier pages are loaded.
                finishRefresh();
                hideLoading();
                emptyview.setVisibility(View.VISIBLE);
            }

        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a fragment destroyed before initView created the presenter.
        if (mPresenter != null)
            mPresenter.disposeAll();
    }


}

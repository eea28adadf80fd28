/*
 * Shows a paged list of refund records requested through a RefundListPresenter with status "2",
 * page size "10" and the current pageNumber. initView creates the presenter and its callback, so
 * it must run before lazyLoad or loadFirstPage, which use the presenter without a null check.
 * Every result arrives in onSuccess. On a first-page load it replaces fundList and rebuilds the
 * adapter. When loadingMore is set it appends instead. Either way it then advances pageNumber.
 * pageNumber, loadingMore, mRecyclerView and recyclerAdapter come from RefreshFragment.
 */
package com.braderex.yunapp.ui.fragment.orderfund;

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

/**
 * 我的资金单--退款成功
 */
public class MyOrderFundSuccessFragment extends RefreshFragment {

    /**
     * Key under which newInstance stores the project id in the arguments Bundle.
     */
    private static final String ARG_PARAM1 = "param1";

    private RefundListPresenter presenter;
    private MyOrderFundSuccessFragment selfFragment;

    @BindView(R.id.emptyview)
    public LinearLayout emptyview;
    private OrderFundAdapter adapter;
    private OrderFundInfoBean fundInfo;
    /**
     * The same list object is handed to each new OrderFundAdapter; it is cleared and refilled on a
     * first-page result and appended to on later pages.
     */
    private List<OrderFundInfoBean.FundInfoList> fundList = new ArrayList<>();

    /**
     * Storing projectId through setArguments keeps it across fragment recreation by the system.
     */
    public static MyOrderFundSuccessFragment newInstance(String projectId) {
        MyOrderFundSuccessFragment fragment = new MyOrderFundSuccessFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, projectId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads the current page and shows the loading indicator, which onSuccess or onError later
     * hides.
     */
    @Override
    protected void lazyLoad() {
        presenter.loadRefundList(getContext(),""+pageNumber,"10","2");
        showLoading();
    }

    /**
     * Clearing loadingMore before the request makes onSuccess replace the list instead of
     * appending, and paging restarts at page 1.
     */
    @Override
    protected void loadFirstPage() {
        loadingMore = false;
        pageNumber = 1;
        presenter.loadRefundList(getContext(),""+pageNumber,"10","2");
    }

    /**
     * Does nothing until initView has created the presenter; otherwise it asks for pageNumber,
     * which onSuccess already moved past the last loaded page.
     */
    @Override
    protected void loadNextPage() {
        if (presenter != null) {
            presenter.loadRefundList(getContext(),""+pageNumber,"10","2");
            loadingMore = true;
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        presenter = new RefundListPresenter();
        presenter.setCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                finishRefresh();
                hideLoading();
                // A null result shows the empty view and returns early, leaving pageNumber and the
                // list unchanged.
                fundInfo = (OrderFundInfoBean) data;
                if(fundInfo==null){
                    emptyview.setVisibility(View.VISIBLE);
                    return;
                }
                // Turning a missing list into an empty one lets the code below treat it as an
                // empty page.
                if (fundInfo.list == null) {
                    fundInfo.list = new ArrayList<>();
                }
                if (fundInfo.list == null || fundInfo.list.size() == 0) {
                    // An empty extra page keeps the rows already shown, so the empty view appears
                    // only for an empty first page.
                    if (!loadingMore) {
                        emptyview.setVisibility(View.VISIBLE);
                    }
                } else {
                    emptyview.setVisibility(View.GONE);
                }
                // Example: after page 1 pageNumber is 2; a next-page load appends page 2 and moves
                // to 3, while an empty page 2 calls setNoMore(true) to stop paging, though
                // pageNumber still advances.
                if (loadingMore) {
                    if (fundInfo.list.size() == 0) {
                        mRecyclerView.setNoMore(true);
                    } else {
                        fundList.addAll(fundInfo.list);
                    }
                } else {
                    fundList.clear();
                    fundList.addAll(fundInfo.list);
                    // A first-page result builds a new layout manager, OrderFundAdapter and
                    // LRecyclerViewAdapter wrapper rather than reusing the old ones.
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    adapter = new OrderFundAdapter(getContext(), fundList);
                    recyclerAdapter = new LRecyclerViewAdapter(adapter);
                    mRecyclerView.setAdapter(recyclerAdapter);
                }
                pageNumber++;
            }
            // On failure pageNumber and fundList stay as they were, so the next request asks for
            // the same page.
            @Override
            public void onError(int resultCode, String message) {
                emptyview.setVisibility(View.VISIBLE);
                finishRefresh();
                hideLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_fund_order;
    }

    /**
     * The null check covers a fragment destroyed before initView created the presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.disposeAll();
        }
    }

}

/*
 * Shows a paged list of check records in a pull-to-refresh list and opens a report screen for the
 * company of a tapped row. initData creates the two presenters, the shared dataList and the
 * adapters, then starts the first load. initView registers the item click handler and both
 * presenter callbacks, and it dereferences objects that only initData creates, so initData must
 * run first. The list callback merges each page into dataList according to loadingMore and
 * advances pageIndex. A tap first passes a permission check against LoginActivity.accountList,
 * then asks reportPresenter for a flag. That flag, and the companyId kept from the tap, decide
 * which activity opens.
 */
package com.braderex.yunapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.refreshrecyclerview.RefreshViewFactory;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.SmartCheckupBean;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.presenter.CheckRecordPresenter;
import com.braderex.yunapp.presenter.RiskReportPresenter;
import com.braderex.yunapp.ui.activity.IntelligentCheckActivity;
import com.braderex.yunapp.ui.activity.IntelligentCheckActivity1;
import com.braderex.yunapp.ui.activity.ZSZReportActivity;
import com.braderex.yunapp.ui.adapter.SmartCheckupAdapter;
import com.braderex.yunapp.util.ThrottleUtil;

import java.util.ArrayList;
import java.util.List;

public class SmartCheckupFragment extends BaseBindingFragment {
    @BindView(R.id.recylerview)
    LRecyclerView mRecyclerView;
    @BindView(R.id.layout_empty)
    RelativeLayout mEmptyView;
    /**
     * Next page number to request. refreshData resets it to 1 and each non-null success adds 1:
     * refresh asks for page 1 and leaves 2, then load-more asks for page 2 and leaves 3.
     */
    protected Integer pageIndex;
    /**
     * True while the pending request appends a page and false while it replaces the list;
     * onSuccess and finishRefreshing both read it.
     */
    protected boolean loadingMore;
    private SmartCheckupAdapter adapter;
    private LRecyclerViewAdapter recyclerAdapter;
    private RiskReportPresenter listPresenter;
    private CheckRecordPresenter reportPresenter;
    /**
     * The same list object is handed to SmartCheckupAdapter, so it is only cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<SmartCheckupBean.ListBean> dataList;
    /**
     * Company code of the most recently tapped row. It is kept in a field because the
     * reportPresenter callback reads it later to fill the "company_id" extra.
     */
    private String companyId = "";

    public SmartCheckupFragment() {
        pageIndex = 1;
        loadingMore = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_smart_checkup;
    }

    @Override
    public void initView() {
        adapter.setOnItemClickListener(new SmartCheckupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps arriving before the throttle interval has passed are dropped, which keeps a
                // double tap from starting two report requests.
                if (!ThrottleUtil.isLongIntervalPassed()) {
                    return;
                }
                if (!checkLogin(true)) {
                    return;
                }

                // The user may open details only if some entry in accountList equals this literal
                // permission string. The loop does not stop at the first match, so duplicate
                // entries make no difference.
                Boolean isAuth = false;
                for (String account : LoginActivity.accountList) {
                    if (account.equals("报告详情查看")) {
                        isAuth = true;
                    }
                }
                if (isAuth) {
                    // position indexes dataList directly. companyId is stored before the fetch so
                    // that the asynchronous callback opens this row's company.
                    companyId = dataList.get(position).getCompanyCode();
                    reportPresenter.fetchDownload(companyId, getContext());
                } else {
                    ToastUtils.showToast(getContext(), "您当前暂时不能使用报告详情查看功能!");
                }
            }
        });


        listPresenter.setCheckRecordCallback(new IListCallBack() {
            @Override
            public void onError(int errorCode, String errMsg) {
                // On failure the current rows stay as they are, and the empty view is attached so
                // a list with no rows shows the placeholder.
                ToastUtils.showToast(getActivity(), errMsg);
                finishRefreshing();
                mRecyclerView.setEmptyView(mEmptyView);
            }

            @Override
            public void onSuccess(List datas) {
                finishRefreshing();

                // A null result changes nothing, and pageIndex is not advanced.
                if ((datas != null)) {
                    if (loadingMore) {
                        // 判断没有更多数据
                        if (datas.size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            dataList.addAll(datas);
                        }
                    } else {
                        dataList.clear();
                        dataList.addAll(datas);
                    }
                    // Notifications go through the inner adapter because LRecyclerViewAdapter only
                    // wraps it.
                    recyclerAdapter.getInnerAdapter().notifyDataSetChanged();
                    // The page counter also advances after an empty load-more page, so at
                    // pageIndex 3 an empty page 3 leaves 4.
                    pageIndex++;

                    if (dataList == null || dataList.size() == 0) {
                        mRecyclerView.setEmptyView(mEmptyView);
                    }
                }
            }

        });
        reportPresenter.setDataCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                int is3A;
                // The result is unboxed from Integer. A null result would throw
                // NullPointerException, and a result of another type would throw
                // ClassCastException.
                is3A = (Integer) data;
                // A value of 1 opens ZSZReportActivity. Any other value falls through to
                // openReportPage.
                if (is3A == 1) {
                    Intent intent = new Intent(getActivity(), ZSZReportActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("company_id", companyId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    openReportPage();
                }
            }

            @Override
            public void onError(int errorCode, String errMsg) {
                finishRefreshing();
                // Error code 0 still opens a report page. Other codes only stop the loading
                // indicator.
                if (errorCode == 0) {
                    openReportPage();
                }
            }
        });
    }


    @Override
    public void initData() {
        listPresenter = new RiskReportPresenter();
        reportPresenter = new CheckRecordPresenter();
        dataList = new ArrayList<>();
        // 下拉刷新相关
        mRecyclerView.setRefreshHeader(RefreshViewFactory.createRefreshHeader(getContext()));
        mRecyclerView.setLoadMoreFooter(RefreshViewFactory.createLoadMoreFooter(getContext()));
        // 布局相关
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives dataList itself, and LRecyclerViewAdapter wraps it to supply the
        // refresh header and load-more footer set above.
        adapter = new SmartCheckupAdapter(getContext(), dataList);
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        // The first page is requested here, before the pull and load-more listeners are attached.
        refreshData();
        // 下拉刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // 上拉加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });
    }

    /**
     * A refresh always asks for page 1 with a page size of "10". loadingMore is cleared first so
     * that the callback replaces rows instead of appending.
     */
    protected void refreshData() {
        showLoading();
        loadingMore = false;
        pageIndex = 1;
        listPresenter.loadCheckRecords(pageIndex.toString(), "10","", getContext());
    }

    /**
     * Asks for the current pageIndex without resetting it, and flags append mode for the callback.
     */
    protected void loadMoreData() {
        showLoading();
        loadingMore = true;
        listPresenter.loadCheckRecords(pageIndex.toString(),"10","", getContext());
    }

    /**
     * Both branches make the same call. Nothing is called when mRecyclerView is null.
     */
    protected void finishRefreshing() {
        // The loading indicator is hidden before the null check, so it clears even when the list
        // view is gone.
        hideLoading();
        if (mRecyclerView != null && !loadingMore) {
            mRecyclerView.refreshComplete(0);
        } else if (mRecyclerView != null && loadingMore) {
            mRecyclerView.refreshComplete(0);
        }
    }

    /**
     * Opens IntelligentCheckActivity when accountList holds the new-report permission string,
     * otherwise IntelligentCheckActivity1. Both receive companyId under "company_id".
     */
    private void openReportPage() {
        Boolean isAuth = false;
        for (String account : LoginActivity.accountList) {
            if (account.equals("查看新版报告")) {
                isAuth = true;
            }
        }
        if (isAuth) {
            Intent intent = new Intent(getActivity(), IntelligentCheckActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("company_id", companyId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), IntelligentCheckActivity1.class);
            Bundle bundle = new Bundle();
            bundle.putString("company_id", companyId);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

}

/*
 * Shows the account's cases in a paged pull-to-refresh list. loadFirstPage and loadNextPage ask
 * OrderPresenter for page pageNumber with ten rows per page, and one shared callback either
 * replaces or extends cases, then advances pageNumber. loadingMore, set before each request, tells
 * that callback which of the two to do. Tapping a case's submit button opens
 * OverBooKingDetailActivity with that case's billId, orderNo and conno. The presenter is created
 * in initView, so loads must come after it.
 */
package com.braderex.yunapp.ui.fragment.transaction;

import android.content.Intent;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.MyCaseBean;
import com.braderex.yunapp.presenter.OrderPresenter;
import com.braderex.yunapp.ui.activity.brandtransaction.OverBooKingDetailActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment;
import com.braderex.yunapp.ui.adapter.CaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of MyCaseFragment: the account's cases, ten a page, through OrderPresenter. A case's
 * button opens its progress (OverBooKingDetailActivity).
 */
public class CaseFragment extends RefreshFragment {

    private OrderPresenter presenter;
    /**
     * The same list object is given to CaseAdapter; it is changed in place and each change is
     * announced through notifyDataSetChanged.
     */
    private final List<MyCaseBean> cases = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brand_list;
    }

    @Override
    protected void lazyLoad() {
        // The first load goes through the list's own refresh instead of calling the presenter
        // directly.
        mRecyclerView.forceToRefresh();
    }

    @Override
    protected void loadFirstPage() {
        loadingMore = false;
        // Restarts paging at 1 and tells the callback to replace the list rather than append to
        // it.
        pageNumber = 1;
        // The page size is sent as the string "10", like the page number.
        presenter.loadCaseList(getContext(), pageNumber.toString(), "10");
    }

    @Override
    protected void loadNextPage() {
        // pageNumber is not changed here; the previous successful load already advanced it.
        loadingMore = true;
        presenter.loadCaseList(getContext(), pageNumber.toString(), "10");
    }

    @Override
    public void initView() {
        presenter = new OrderPresenter();
        CaseAdapter adapter = new CaseAdapter(getContext(), cases);
        adapter.setSubmitClickListener(new CaseAdapter.SubmitClickListener() {
            @Override
            public void SubmitClick(int position) {
                // position indexes cases directly, the same list the adapter shows.
                MyCaseBean bean = cases.get(position);
                Intent intent = new Intent(getContext(), OverBooKingDetailActivity.class);
                intent.putExtra(OverBooKingDetailActivity.EXTRA_BILL_ID, bean.billId);
                intent.putExtra(OverBooKingDetailActivity.EXTRA_ORDER_NO, bean.orderNo);
                intent.putExtra(OverBooKingDetailActivity.EXTRA_CONNO, bean.conno);
                startActivity(intent);
            }
        });
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        presenter.setMyCaseListCallBack(new IDataCallBack<List<MyCaseBean>>() {
            @Override
            public void onSuccess(List<MyCaseBean> data) {
                // Refresh state ends before the null check, so a null body still stops the
                // refresh.
                finishRefresh();
                if (data == null) {
                    return;
                }
                if (loadingMore) {
                    // An empty next page marks the end of the list, and nothing is added.
                    if (data.size() == 0) {
                        mRecyclerView.setNoMore(true);
                    }
                } else {
                    // A first-page load replaces the old rows.
                    cases.clear();
                }
                cases.addAll(data);
                recyclerAdapter.getInnerAdapter().notifyDataSetChanged();
                // Example: after page 1 succeeds, pageNumber goes from 1 to 2, so the next
                // loadNextPage asks for page 2. It advances even after an empty page.
                pageNumber++;
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On an error pageNumber stays the same, so the next load asks for the same page
                // again.
                finishRefresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}

/*
 * Shows a paged history list for the finance record whose id arrives in the launching intent,
 * asking FinanceHistoryPresenter for pages of ten rows. initViews wires the error view, the
 * toolbar and one presenter callback, then requests the first page; the refresh base class later
 * drives loadFirstPage and loadNextPage. All three requests share that callback, which reads
 * isLoadingMore to decide whether to replace or extend historyList and advances pageNum after each
 * success. The presenter's work is disposed before the activity is torn down.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.util.DensityUtil;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.FinanceHistoryPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.FinanceHistoryAdapter;
import com.braderex.yunapp.ui.mine.FinanceHistoryEntity;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

import java.util.ArrayList;
import java.util.List;

public class FinanceHistoryActivity extends RefreshActivity implements View.OnClickListener {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;


    private FinanceHistoryPresenter presenter;


    /**
     * Read from the "id" extra; while it is null no presenter is created, so refresh and load-more
     * requests do nothing.
     */
    private String financeId;

    FinanceHistoryAdapter adapter;
    /**
     * Backing list handed to the adapter; a first-page result clears and refills it, a later page
     * appends to it.
     */
    List<FinanceHistoryEntity.ListBean> historyList = new ArrayList<>();

    private LRecyclerViewAdapter lRecyclerViewAdapter;


    /**
     * Set just before each request and read by the shared callback to tell a first-page response
     * from a load-more response.
     */
    private boolean isLoadingMore = false;


    /**
     * Next page to request, starting at 1; it advances only in onSuccess, so a failed request
     * repeats the same page. Example: the first load asks for "1" and leaves 2, then one load-more
     * asks for "2" and leaves 3.
     */
    private Integer pageNum = 1;


    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;

    @BindView(R.id.linear_errorimageview)
    public RelativeLayout linear_errorimageview;//加载失败的view

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarTransparent(toolBar);
        Intent intent = getIntent();
        if (intent != null) {
            financeId = intent.getStringExtra("id");
            // Without an id the screen gets no presenter, no loading indicator and no error-view
            // handler.
            if (financeId == null) return;
            ErrorViewHelper.setMargins(0, 0, DensityUtil.dp2px(this, 8.0F), DensityUtil.dp2px(this, 118.0F));
            ErrorViewHelper.bindErrorView(this, linear_errorimageview, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(FinanceHistoryActivity.this, PatentChangeErrorActivity.class);
                    intent.putExtra("fromType", "3");
                    startActivity(intent);
                }
            });
            toolBar.setOnClickListener(this);
            showLoading();
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            presenter = new FinanceHistoryPresenter(new IListCallBack() {
                @Override
                public void onSuccess(List list) {
                    finishRefresh();
                    hideLoading();
                    // The empty view is toggled only for first-page responses; an empty later page
                    // leaves the existing rows visible.
                    if (!isLoadingMore && (list == null || list.size() == 0))
                        linearEmpty.setVisibility(View.VISIBLE);
                    else if (!isLoadingMore)
                        linearEmpty.setVisibility(View.GONE);

                    if(isLoadingMore){
                        if(list == null || list.size() == 0){
                            // An empty load-more page marks the list as exhausted instead of
                            // showing the empty view.
                            mRecyclerView.setNoMore(true);
                        }else{
                            historyList.addAll(list);
                            lRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }else{
                        historyList.clear();
                        if (list != null) historyList.addAll(list);
                        // Each first-page response builds a fresh adapter and wrapper, so
                        // lRecyclerViewAdapter is set before any load-more result needs it in the
                        // branch above.
                        adapter = new FinanceHistoryAdapter(FinanceHistoryActivity.this, historyList);
                        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                        recyclerView.setAdapter(lRecyclerViewAdapter);
                    }
                    // Runs in both branches, including after an empty load-more page.
                    pageNum++;
                }

                @Override
                public void onError(int code, String msg) {
                    finishRefresh();
                    hideLoading();
                    // Any failure shows the empty view, even over rows loaded earlier.
                    linearEmpty.setVisibility(View.VISIBLE);
                }
            });
            presenter.loadFinanceHistory(financeId, pageNum.toString(), "10", this);
        }
    }

    @Override
    protected void loadFirstPage() {
        showLoading();
        if (presenter != null) {
            isLoadingMore = false;
            // Resets paging so the next successful response replaces the list and leaves pageNum
            // at 2.
            pageNum = 1;
            presenter.loadFinanceHistory(financeId, pageNum.toString(), "10", this);
        }
    }

    @Override
    protected void loadNextPage() {
        if (presenter != null) {
            isLoadingMore = true;
            // Requests the page after the last successful one; the callback appends its rows.
            presenter.loadFinanceHistory(financeId, pageNum.toString(), "10", this);
        }
    }

    @Override
    public void initData() {
        // Records an analytics event each time the screen's data is initialised.
        MobclickAgent.onEvent(getApplicationContext(), "rongzilishi");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_history;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }


    @Override
    protected void onDestroy() {
        // Releases the presenter's pending work before the base class tears the activity down.
        if (presenter != null) presenter.disposeAll();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Tapping anywhere on the toolbar closes the screen.
        switch (view.getId()) {
            case R.id.tool_bar:
                finish();
                break;
        }

    }
}

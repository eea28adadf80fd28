/*
 * Lists income grouped by source, for a source type passed in the launching Intent, ten rows per
 * page, with refresh and load-more from RefreshActivity. loadFirstPage and loadNextPage only send
 * requests and set loadingMore. The single callback registered in initData uses that flag to
 * choose between replacing and extending incomeList, and it advances pageNumber after each
 * success. The empty view appears when a first page, or a failure with nothing loaded, leaves no
 * rows.
 */
package com.braderex.yunapp.ui.getcash;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.IncomeSourceBean;
import com.braderex.yunapp.presenter.EarningsPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;

import java.util.ArrayList;
import java.util.List;

public class SourceIncomeActivity extends RefreshActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;


    private EarningsPresenter presenter = new EarningsPresenter();
    private Intent intent;
    /**
     * Sent with every page request. It becomes null if the Intent lacks the extra.
     */
    private String sourceType = "";
    private SourceIncomeAdapter adapter;
    /**
     * Shared by reference with SourceIncomeAdapter, so clearing or extending it changes what the
     * adapter shows.
     */
    private List<IncomeSourceBean> incomeList = new ArrayList<>();


    @Override
    public void initViews() {
        super.initViews();
        showLoading();
        setStatusBarTransparent(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SourceIncomeActivity.this.finish();
            }
        });
        intent = getIntent();
        if (intent != null) {
            sourceType = intent.getStringExtra("sourceType");
        }
    }

    @Override
    protected void loadFirstPage() {
        if (presenter != null) {
            // Clearing the flag before the request makes the next success replace the list instead
            // of appending to it. refreshComplete(0) is called before the new data arrives.
            loadingMore = false;
            mRecyclerView.refreshComplete(0);
            pageNumber = 1;
            // The page number and page size are sent as strings, for example page "1" with size
            // "10".
            presenter.loadIncomeSources(this, pageNumber + "", "10",sourceType);
        }
    }

    @Override
    protected void loadNextPage() {
        if (presenter != null) {
            // Requests the page that the last success advanced to. After the first page loads,
            // pageNumber is 2, so this asks for page 2.
            presenter.loadIncomeSources(this, pageNumber + "", "10",sourceType);
            loadingMore = true;
        }
    }

    @Override
    public void initData() {
        // Starts from whatever pageNumber RefreshActivity holds, and the callback is registered
        // right after this request.
        presenter.loadIncomeSources(this,pageNumber+"","10",sourceType);
        presenter.setIncomeSourcesCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                SourceIncomeActivity.this.finishRefresh();
                List<IncomeSourceBean> list = (List<IncomeSourceBean>) data;
                // In load-more mode, an empty page ends paging through setNoMore and adds nothing,
                // while a non-empty page is appended to incomeList.
                if (loadingMore){
                    empty_view.setVisibility(View.GONE);
                    if (list.size() == 0){
                        mRecyclerView.setNoMore(true);
                    }else {
                        incomeList.addAll(list);
                    }
                }else {
                    incomeList.clear();
                    incomeList.addAll(list);
                    if (incomeList != null && incomeList.size() > 0){
                        empty_view.setVisibility(View.GONE);
                        // Each non-empty first page builds a new adapter and wrapper, so a refresh
                        // rebuilds the whole list view.
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(SourceIncomeActivity.this));
                        adapter = new SourceIncomeAdapter(SourceIncomeActivity.this, incomeList);
                        recyclerAdapter = new LRecyclerViewAdapter(adapter);
                        mRecyclerView.setAdapter(recyclerAdapter);
                    }else {
                        empty_view.setVisibility(View.VISIBLE);
                    }
                }
                // Incremented after every success, including an empty load-more page and an empty
                // first page.
                pageNumber ++;
            }

            @Override
            public void onError(int code, String msg) {
                // A failure shows the empty view only when no rows are displayed.
                hideLoading();
                SourceIncomeActivity.this.finishRefresh();
                if (incomeList.isEmpty()) {
                    empty_view.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_source_income;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }
}

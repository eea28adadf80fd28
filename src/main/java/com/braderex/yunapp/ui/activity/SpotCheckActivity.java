/*
 * Lists spot check records for one id, read from the intent extra "id", as a paged,
 * pull-to-refresh list with an empty view. initViews reads the id. initData builds
 * SpotCheckPresenter with a single callback and requests page 1 with a page size of 10.
 * loadFirstPage and loadNextPage reuse that callback for refreshes and further pages. The callback
 * stores each reply in checkBean, replaces or appends checkList depending on isLoadingMore, shows
 * the count in the title and advances pageIndex.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.SpotCheckBean;
import com.braderex.yunapp.presenter.SpotCheckPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.SpotCheckAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpotCheckActivity extends RefreshActivity {
    /**
     * Latest reply; loadFirstPage and loadNextPage request nothing while it is null, which holds
     * before the first successful reply and after any null reply.
     */
    private SpotCheckBean checkBean;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.linear_spotcheck)
    public LinearLayout linearSpotCheck;
    @BindView(R.id.spotcheck_title)
    public TextView spotcheckTitle;
    @BindView(R.id.linear_empty_spotcheck)
    public LinearLayout linear_empty;
    @BindView(R.id.text_1)
    public TextView text_1;
    private SpotCheckAdapter adapter;
    /**
     * Overwritten in initViews; getStringExtra yields null when the intent lacks the extra.
     */
    private String spotCheckId = "";
    /**
     * Page to request next; the initial page 1 reply moves it to 2 for the first load-more.
     */
    private Integer pageIndex = 1;
    private List<SpotCheckBean.CheckBean> checkList = new ArrayList<>();
    private SpotCheckPresenter presenter;
    private boolean isLoadingMore;

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarTransparent(toolbar);
        showLoading();
        text_1.setText("暂无抽查检查");
        //设置模拟ACtionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent spotcheckIntent = getIntent();
        if (spotcheckIntent != null) {
            spotCheckId = spotcheckIntent.getStringExtra("id");
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_spot_check;
    }

    @Override
    protected void loadFirstPage() {
        if (presenter != null) {
            isLoadingMore = false;
            // Ends the refresh indicator before the request is sent; the reply calls finishRefresh
            // again.
            mRecyclerView.refreshComplete(0);
            if (checkBean != null) {
                // Restarting at 1 with isLoadingMore false makes the reply clear checkList instead
                // of appending.
                pageIndex = 1;
                presenter.loadSpotCheck(spotCheckId, pageIndex.toString(), "10", this);
            }
        }
    }

    @Override
    protected void loadNextPage() {
        if (presenter != null) {
            if (checkBean != null) {
                // pageIndex already points past the last page received, so it is sent unchanged.
                presenter.loadSpotCheck(spotCheckId, pageIndex.toString(), "10", this);
                isLoadingMore = true;
            }
        }
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData() {
        presenter = new SpotCheckPresenter();
        presenter.setSpotCheckCallback(new IDataCallBack<SpotCheckBean>() {
            @Override
            public void onSuccess(SpotCheckBean result) {
                finishRefresh();
                hideLoading();
                checkBean = result;
                if (checkBean == null) {
                    linear_empty.setVisibility(View.VISIBLE);
                    linearSpotCheck.setVisibility(View.GONE);
                    return;
                } else {
                    // count is compared as a string. A null list or "0" shows the empty view; a
                    // null list stops here, "0" continues into the list branch.
                    if (checkBean.list == null || checkBean.count.equals("0")) {
                        linear_empty.setVisibility(View.VISIBLE);
                        linearSpotCheck.setVisibility(View.GONE);
                        if (checkBean.list == null) {
                            return;
                        }
                    } else {
                        linear_empty.setVisibility(View.GONE);
                        linearSpotCheck.setVisibility(View.VISIBLE);
                    }
                    if (isLoadingMore) {
                        // An empty follow-up page tells the list there is no more data.
                        if (checkBean.list.size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            checkList.addAll(checkBean.list);
                        }
                    } else {
                        // First page or refresh: rows are replaced, and a new adapter, layout
                        // manager and LRecyclerViewAdapter are installed each time.
                        checkList.clear();
                        checkList.addAll(checkBean.list);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        adapter = new SpotCheckAdapter(SpotCheckActivity.this, checkList);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SpotCheckActivity.this);
                        mRecyclerView.setLayoutManager(linearLayoutManager);
                        recyclerAdapter = new LRecyclerViewAdapter(adapter);
                        mRecyclerView.setAdapter(recyclerAdapter);
                    }
                    // Shows the server's total count, formatted by StringUtils.toDisplayText, not
                    // the number of loaded rows.
                    spotcheckTitle.setText(StringUtils.toDisplayText(checkBean.count));
                }
                // Reached for every non-null reply with a list, including a count of "0"; the
                // early returns above skip it.
                pageIndex++;
            }

            @Override
            public void onError(int resultCode, String msg) {
                finishRefresh();
                hideLoading();
                // Unlike a reply, an error always swaps in the empty view, even when rows from
                // earlier pages are loaded.
                linear_empty.setVisibility(View.VISIBLE);
                linearSpotCheck.setVisibility(View.GONE);
            }
        });
        // Page "1" is passed literally; pageIndex is also 1 here, and the reply moves it to 2.
        presenter.loadSpotCheck(spotCheckId, "1", "10", this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Disposes the presenter's work together with the activity.
            presenter.disposeAll();
        }
    }


}

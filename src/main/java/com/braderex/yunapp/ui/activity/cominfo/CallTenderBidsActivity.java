/*
 * Shows a paged list of bid records for the id passed in the starting intent, using a
 * FindBidsPresenter and the pull-to-refresh list from RefreshActivity. initViews sets up the
 * toolbar and reads the id. initData creates the presenter, asks for page 1 with ten rows, and
 * registers one callback that serves every later request. loadFirstPage and loadNextPage reuse
 * that presenter, and the shared isLoadingMore flag tells the callback whether to replace the rows
 * or append to them. page always holds the number of the next page to ask for.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DensityUtil;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.FindBidsBean;
import com.braderex.yunapp.presenter.FindBidsPresenter;
import com.braderex.yunapp.ui.activity.PatentChangeErrorActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.cominfo.FindBidsAdapter;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 招投标
 */

public class CallTenderBidsActivity extends RefreshActivity {

    private FindBidsPresenter presenter;
    /**
     * initViews overwrites this with the "id" extra, which is null when the intent carries no such
     * extra.
     */
    private String bidsId = "";
    private FindBidsBean bidsBean;
    /**
     * Next page to request: it starts at 1, a refresh resets it to 1, and each successful response
     * raises it by one.
     */
    private Integer page = 1;
    /**
     * Backing list handed to FindBidsAdapter. It is cleared and refilled in place, never replaced,
     * so every adapter built here reads the same list object.
     */
    private List<FindBidsBean.FindBidsListBean> bidsList = new ArrayList<>();
    private FindBidsAdapter adapter;
    /**
     * loadNextPage sets this and loadFirstPage clears it; onSuccess reads it to choose between
     * appending and replacing.
     */
    private boolean isLoadingMore;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.linear_errorimageview)
    public RelativeLayout linear_errorimageview;

    @Override
    public void initViews() {
        super.initViews();
        MobclickAgent.onEvent(this, "zhaotoubiao_activity");
        setStatusBarTransparent(toolbar);
        showLoading();//显示Loading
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
        Intent intent = getIntent();
        if (intent != null) {
            bidsId = intent.getStringExtra("id");
            // The error view and its click handler are attached only when an id came in with the
            // intent.
            if (bidsId != null) {
                ErrorViewHelper.setMargins(0, 0, DensityUtil.dp2px(this, 8f), DensityUtil.dp2px(this, 118f));
                ErrorViewHelper.attach(this, linear_errorimageview, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(CallTenderBidsActivity.this, PatentChangeErrorActivity.class);
                        intent1.putExtra("fromType", "3");
                        startActivity(intent1);
                    }
                });
            }
        }
    }

    @Override
    protected void loadFirstPage() {
        // Does nothing until initData has created the presenter.
        if (presenter != null) {
            isLoadingMore = false;
            mRecyclerView.refreshComplete(0);
            // A refresh re-requests only after a first response has arrived; before that it only
            // finishes the refresh indicator.
            if (bidsBean != null) {
                // Example: after two pages have loaded, page is 3; a refresh sends "1", and the
                // success handler then raises page to 2.
                page = 1;
                presenter.findBids(bidsId, this, page.toString(), "10");
            }
        }
    }

    @Override
    protected void loadNextPage() {
        // Both guards block paging until a first response has arrived. The flag is set after the
        // request goes out, and the callback reads it to append the rows.
        if (presenter != null && bidsBean != null) {
            presenter.findBids(bidsId, this, page.toString(), "10");
            isLoadingMore = true;
        }
    }

    @Override
    public void initData() {
        presenter = new FindBidsPresenter();
        // The first request always asks for page "1", because page starts at 1.
        presenter.findBids(bidsId, this, page.toString(), "10");
        presenter.setCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                finishRefresh();
                hideLoading();
                FindBidsBean bean = (FindBidsBean) data;
                if (bean == null) {
                    return;
                }
                // Kept as the latest response; once it is non-null, refresh and paging are
                // allowed.
                bidsBean = bean;
                if (bidsBean.list == null) {
                    return;
                }
                // While paging, an empty page marks the end of the list; a page with rows is
                // appended.
                if (isLoadingMore) {
                    if (bidsBean.list.size() == 0) {
                        mRecyclerView.setNoMore(true);
                    } else {
                        bidsList.addAll(bidsBean.list);
                        recyclerAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Replace path: a new adapter and wrapper are built each time, so rows shown
                    // before the refresh are dropped.
                    bidsList.clear();
                    bidsList.addAll(bidsBean.list);
                    adapter = new FindBidsAdapter(CallTenderBidsActivity.this, bidsList);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(CallTenderBidsActivity.this));
                    recyclerAdapter = new LRecyclerViewAdapter(adapter);
                    mRecyclerView.setAdapter(recyclerAdapter);
                }
                // Raised on every response that has a list, even when an empty page has just set
                // "no more". Example: page 2 loads and page becomes 3.
                page++;
            }

            @Override
            public void onError(int errorType, String errorMessage) {
                // Only stops the indicators; rows and page are left as they were, so the next
                // paging call asks for the same page again.
                finishRefresh();
                hideLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calltender_bids;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Releases the presenter's pending work when the screen is destroyed.
            presenter.disposeAll();
        }
    }

}

package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.yunapp.model.SoftwareCopyrightEntity;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CompanyDetailInfoBean;
import com.braderex.yunapp.presenter.SearchDataPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.SoftWareScreenAdapter;

import java.util.ArrayList;
import java.util.List;

public class SoftWareScreenActivity extends RefreshActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @BindView(R.id.softscreen_num)
    public TextView softScreenNum;

    @BindView(R.id.linear_listview)
    public LinearLayout linearListview;
    @BindView(R.id.linear_empty)
    public LinearLayout linearEmpty;
    @BindView(R.id.text_1)
    public TextView text_1;
    /**
     * Next page to request, 1-based; reset to 1 by loadFirstPage and advanced after each non-null
     * reply, e.g. page 1 arrives and it becomes 2, so the next load-more asks for "2".
     */
    private Integer pageIndex = 1;
    /**
     * Rows on screen; this same instance is handed to SoftWareScreenAdapter, so appending here and
     * notifying recyclerAdapter shows new rows without building a new adapter.
     */
    List<SoftwareCopyrightEntity.SoftweareCoryright> copyrightList = new ArrayList<>();
    private SoftWareScreenAdapter adapter;
    private CompanyDetailInfoBean companyInfo;
    private SearchDataPresenter presenter;
    /**
     * Read by handleCopyrightResult to choose between appending a page and replacing the list;
     * loadFirstPage clears it and loadNextPage sets it before its request.
     */
    private boolean isLoadingMore;
    private SoftwareCopyrightEntity copyrightEntity;

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarTransparent(toolbar);
        text_1.setText("暂无软件著作权");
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
        // The spinner stays up until a reply or an error reaches hideLoading.
        showLoading();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void loadFirstPage() {
        // Nothing is requested until initData has built the presenter and the intent has supplied
        // companyInfo.
        if (presenter != null) {
            isLoadingMore = false;
            // Ends the inherited refresh indicator at once; the reply calls finishRefresh again
            // later.
            mRecyclerView.refreshComplete(0);
            if (companyInfo != null) {
                pageIndex = 1;
                presenter.loadSoftwareCopyrights(companyInfo.getEnterprise().orgName, pageIndex.toString(), "10", this);
            }
        }
    }

    @Override
    protected void loadNextPage() {
        if (presenter != null) {
            if (companyInfo != null) {
                isLoadingMore = true;
                // pageIndex is left as is because it already points at the page after the last one
                // received.
                presenter.loadSoftwareCopyrights(companyInfo.getEnterprise().orgName, pageIndex.toString(), "10", this);
            }
        }
    }

    @Override
    public void initData() {
        // Parcelable company passed by the caller under the key companyinfo; its enterprise
        // orgName identifies the company in every request.
        companyInfo = getIntent().getParcelableExtra("companyinfo");
        presenter = new SearchDataPresenter();
        presenter.setSoftwareCopyrightCallBack(new IDataCallBack<SoftwareCopyrightEntity>() {
            @Override
            public void onSuccess(SoftwareCopyrightEntity copyrightEntity) {
                handleCopyrightResult(copyrightEntity);
            }

            @Override
            public void onError(int resultCode, String msg) {
                // Errors leave pageIndex unchanged, so the same page is asked for again on the
                // next load-more; the empty view appears only when nothing has loaded yet, so
                // earlier rows stay visible.
                finishRefresh();
                hideLoading();
                if (copyrightList.isEmpty()) {
                    linearEmpty.setVisibility(View.VISIBLE);
                    linearListview.setVisibility(View.GONE);
                }
            }

            // Handles one page: stops both indicators, then appends or replaces rows and finally
            // increments pageIndex. A null result returns early, so pageIndex does not move.
            public void handleCopyrightResult(SoftwareCopyrightEntity softwareCopyrightEntity) {
                finishRefresh();
                hideLoading();
                if (softwareCopyrightEntity == null) {
                    return;
                }
                // A total count of 0 swaps in the empty view, but the list handling below still
                // runs.
                if (softwareCopyrightEntity.getCount() == 0) {
                    linearEmpty.setVisibility(View.VISIBLE);
                    linearListview.setVisibility(View.GONE);
                }
                if (isLoadingMore) {
                    // An empty follow-up page marks the end of the data; pageIndex still
                    // increments below.
                    if (softwareCopyrightEntity.getList().size() == 0) {
                        mRecyclerView.setNoMore(true);
                    } else {
                        copyrightList.addAll(softwareCopyrightEntity.getList());
                        recyclerAdapter.notifyDataSetChanged();
                    }
                } else {
                    // First page or refresh: rows are replaced and a fresh adapter pair is built,
                    // so the old LRecyclerViewAdapter and its click listener are dropped.
                    copyrightList.clear();
                    copyrightList.addAll(softwareCopyrightEntity.getList());
                    //在这里相应第一页
                    adapter = new SoftWareScreenAdapter(SoftWareScreenActivity.this, copyrightList);
                    recyclerAdapter = new LRecyclerViewAdapter(adapter);
                    mRecyclerView.setAdapter(recyclerAdapter);
                    // Shows the server's total count, not the number of rows loaded so far.
                    softScreenNum.setText(softwareCopyrightEntity.getCount() + "");
                    recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {

                        @Override
                        public void onItemClick(View view, int position) {
                            if (copyrightList != null && copyrightList.size() != 0) {
                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("copyRight_info", copyrightList.get(position));
                                mBundle.putInt("from_screen", 1);
                                Intent mSwDetailIntent = new Intent(SoftWareScreenActivity.this, CopyRightInfoActivity.class);
                                mSwDetailIntent.putExtras(mBundle);
                                startActivity(mSwDetailIntent);
                            }
                        }
                    });
                }
                pageIndex++;
            }
        });
        // The initial request uses pageIndex, which is still 1 at this point.
        presenter.loadSoftwareCopyrights(companyInfo.getEnterprise().orgName, pageIndex.toString(), "10", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_software_screen;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Disposes the presenter's work together with the activity.
            presenter.disposeAll();
        }
    }

    @Override
    protected boolean useImmersionBar() {
        // Opts out of the base class's immersion bar; initViews makes the status bar transparent
        // for the toolbar instead.
        return false;
    }
}

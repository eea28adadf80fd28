/*
 * Shows a company's job postings as a paged pull-to-refresh list and opens a detail screen for a
 * tapped posting. initViews reads the company id, and initData creates the presenter, requests
 * page 1 and registers the callback. The refresh hooks loadFirstPage and loadNextPage request more
 * pages through the same presenter. Every response lands in that callback, which uses
 * isLoadingMore to choose between replacing the rows with a fresh adapter and appending to the
 * shared recruitList, then advances pageNum.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DensityUtil;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.RecruitMentInfoBean;
import com.braderex.yunapp.presenter.RecruitmentInfoPresenter;
import com.braderex.yunapp.ui.activity.PatentChangeErrorActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.cominfo.RecruitAdapter;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecruitActivity extends RefreshActivity {
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.linear_errorimageview)
    public RelativeLayout linear_errorimageview;
    @BindView(R.id.emptyview)
    public LinearLayout emptyview;
    private RecruitAdapter recruitAdapter;
    private RecruitmentInfoPresenter recruitPresenter;
    /**
     * Overwritten by the "id" extra, which is null when that extra is absent; it is passed
     * unchanged to every page request.
     */
    private String companyId = "";
    /**
     * Next page to request, sent as a string with a page size of "10". Example: the first load
     * asks for 1 and a success bumps it to 2, so the next scroll asks for 2 and moves it to 3.
     */
    private Integer pageNum = 1;
    /**
     * Chooses how the callback treats a response: true appends to recruitList, false replaces it.
     */
    private boolean isLoadingMore;
    /**
     * Last non-null response; until one arrives, both refresh hooks do nothing.
     */
    private RecruitMentInfoBean recruitInfo;
    /**
     * Backing list handed to RecruitAdapter; it is changed in place, so the adapter sees new rows
     * after notifyDataSetChanged.
     */
    private List<RecruitMentInfoBean.RecruitListBean> recruitList = new ArrayList<>();

    @Override
    public void initViews() {
        super.initViews();
        MobclickAgent.onEvent(RecruitActivity.this, "zhaopin_activity");
        setStatusBarTransparent(toolbar);
        showLoading();
        ActionBar mBar = getSupportActionBar();
        if (mBar != null) {
            mBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecruitActivity.this.finish();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            companyId = intent.getStringExtra("id");
            // The error-report button is attached only when a company id came with the intent.
            if (companyId != null) {
                ErrorViewHelper.setMargins(0, 0, DensityUtil.dp2px(this, 8.0F), DensityUtil.dp2px(this, 118.0F));
                ErrorViewHelper.attach(this, linear_errorimageview, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(RecruitActivity.this, PatentChangeErrorActivity.class);
                        intent.putExtra("fromType", "3");
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    protected void loadFirstPage() {
        if (recruitPresenter != null) {
            isLoadingMore = false;
            // The refresh indicator is stopped at once with zero new items; the reloaded rows are
            // applied later by the callback.
            mRecyclerView.refreshComplete(0);
            if (recruitInfo != null) {
                // Resetting to 1 together with isLoadingMore false makes the callback replace the
                // list instead of appending.
                pageNum = 1;
                recruitPresenter.loadRecruitmentInfo(companyId, pageNum.toString(), "10", this);
            }
        }
    }

    @Override
    protected void loadNextPage() {
        if (recruitPresenter != null && recruitInfo != null) {
            recruitPresenter.loadRecruitmentInfo(companyId, pageNum.toString(), "10", this);
            isLoadingMore = true;
        }
    }

    @Override
    public void initData() {
        recruitPresenter = new RecruitmentInfoPresenter();
        recruitPresenter.loadRecruitmentInfo(companyId, pageNum.toString(), "10", RecruitActivity.this);
        // loadFirstPage and loadNextPage pass no callback of their own, so their results are
        // handled here as well.
        recruitPresenter.setInfoCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                finishRefresh();
                hideLoading();
                RecruitMentInfoBean info = (RecruitMentInfoBean) result;
                // A null response or a null list shows the empty view and returns early, leaving
                // pageNum and the rows as they were.
                if (info == null) {
                    emptyview.setVisibility(View.VISIBLE);
                    return;
                }
                recruitInfo = info;
                if (recruitInfo.list == null) {
                    emptyview.setVisibility(View.VISIBLE);
                    return;
                }
                // In append mode an empty page marks the end: no-more is set and no rows change,
                // yet pageNum still advances below.
                if (isLoadingMore) {
                    if (recruitInfo.list.size() == 0) {
                        mRecyclerView.setNoMore(true);
                    } else {
                        recruitList.addAll(recruitInfo.list);
                        recyclerAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Replace mode builds a new adapter, layout manager and wrapping
                    // LRecyclerViewAdapter on every first-page load.
                    recruitList.clear();
                    recruitList.addAll(recruitInfo.list);
                    recruitAdapter = new RecruitAdapter(RecruitActivity.this, recruitList);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(RecruitActivity.this));
                    recyclerAdapter = new LRecyclerViewAdapter(recruitAdapter);
                    mRecyclerView.setAdapter(recyclerAdapter);
                }
                pageNum++;
                // The empty view is only hidden here and never shown, so an empty first page
                // leaves it in whatever state it had.
                if (!recruitList.isEmpty()) {
                    emptyview.setVisibility(View.GONE);
                }
                // Registered after each success because replace mode may have just created a new
                // adapter.
                recruitAdapter.setOnItemClickListener(new RecruitAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent(RecruitActivity.this, RecruitDetailActivity.class);
                        // Only the tapped item is passed, as a one-entry list. The detail screen
                        // reads entry "pos" 0 out of "infoList".
                        intent.putExtra("infoList", (Serializable) Collections.singletonList(recruitList.get(position)));
                        intent.putExtra("pos", 0);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                // On failure with no rows shown the empty view is shown, and the loading indicator
                // is hidden either way.
                finishRefresh();
                if (recruitList.isEmpty()) {
                    emptyview.setVisibility(View.VISIBLE);
                }
                hideLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

}

/*
 * Shows a paged list of trademark judgment documents for the id passed in the intent, with
 * pull-to-refresh and load-more from the base refresh activity. initData registers one presenter
 * callback and requests page 1, and loadFirstPage and loadNextPage reuse that callback. The
 * isLoadingMore flag tells the callback whether to rebuild the list or append to it. pageIndex
 * advances after every successful response, and tapping a row opens the detail screen with that
 * row's id.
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
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.BrandJudgmentBean;
import com.braderex.yunapp.presenter.JudgmentPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.RefereeDocAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商标裁判文书
 */
public class RefereeDocActivity extends RefreshActivity implements RefereeDocAdapter.OnItemClickListener {
    @BindView(R.id.tv_referee_num)
    public TextView tvRefereeNum;
    @BindView(R.id.linear_empty)
    public LinearLayout linear_empty;
    @BindView(R.id.text_1)
    public TextView text_1;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    private RefereeDocAdapter adapter;
    private BrandJudgmentBean brandJudgment;
    private JudgmentPresenter presenter;
    private boolean isLoadingMore;
    /**
     * Replaced by the intent's "id" extra, which is null when that extra is absent.
     */
    private String refereeId = "";
    /**
     * Starts at 1 and grows by one after each successful response, so once page 1 arrives it holds
     * 2 for the next request.
     */
    private Integer pageIndex = 1;
    /**
     * Backing list handed to each new adapter; appended pages add to it, and a fresh first page
     * clears it first.
     */
    private List<BrandJudgmentBean.JudgmentBean> judgments = new ArrayList<>();

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarTransparent(toolbar);

        // The loading view is hidden again in both callback paths.
        showLoading();
        text_1.setText("暂无裁判文书");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            refereeId = intent.getStringExtra("id");
        }
    }

    @Override
    protected void loadFirstPage() {
        // Refreshing only reloads once a first response has been stored, resetting the page to 1
        // and switching the callback to replace mode.
        if (presenter != null) {
            isLoadingMore = false;
            mRecyclerView.refreshComplete(0);
            if (brandJudgment != null) {
                pageIndex = 1;
                presenter.loadBrandJudgment(refereeId, pageIndex.toString(), "10", this);
            }
        }
    }

    @Override
    protected void loadNextPage() {
        // Requests the page already advanced by the last success, for example "2" after the first
        // page, then marks the callback to append.
        if (presenter != null && brandJudgment != null) {
            presenter.loadBrandJudgment(refereeId, pageIndex.toString(), "10", this);
            isLoadingMore = true;
        }
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "caipanwenshu");
        presenter = new JudgmentPresenter();
        presenter.setBrandCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                finishRefresh();
                hideLoading();
                // Stored so the refresh and load-more methods know that a response has arrived.
                brandJudgment = (BrandJudgmentBean) data;
                if (brandJudgment == null) {
                    linear_empty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    return;
                }
                // A count of "0" with a non-null list shows the empty view but keeps going, so the
                // count label and page index still update.
                if (brandJudgment.list == null || brandJudgment.count.equals("0")) {
                    linear_empty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    if (brandJudgment.list == null) {
                        return;
                    }
                }

                if (isLoadingMore) {
                    // An empty appended page turns off further loading instead of adding rows.
                    if (brandJudgment.list.size() == 0) {
                        mRecyclerView.setNoMore(true);
                    } else {
                        judgments.addAll(brandJudgment.list);
                    }
                } else {
                    judgments.clear();
                    judgments.addAll(brandJudgment.list);

                    // A first page rebuilds the adapter, layout manager and wrapper adapter, and
                    // reattaches the item click listener.
                    adapter = new RefereeDocAdapter(RefereeDocActivity.this, judgments);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(RefereeDocActivity.this));
                    recyclerAdapter = new LRecyclerViewAdapter(adapter);
                    mRecyclerView.setAdapter(recyclerAdapter);
                    adapter.setOnItemClickListener(RefereeDocActivity.this);
                }
                tvRefereeNum.setText(brandJudgment.count);
                // Advanced even when the page came back empty.
                pageIndex++;
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // An error swaps the list for the empty view, unless a next page failed after rows were loaded.
                hideLoading();
                if (!isLoadingMore || judgments.isEmpty()) {
                    linear_empty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        });
        // First request: page 1 with a page size of "10", both sent as strings.
        presenter.loadBrandJudgment(refereeId, pageIndex.toString(), "10", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_referee_documents;
    }

    @Override
    public void onItemClick(List<BrandJudgmentBean.JudgmentBean> list, int pos) {
        Intent intent = new Intent(RefereeDocActivity.this, RefereeDocDetailActivity.class);
        // The tapped row's id goes to the detail screen as the "writId" extra.
        intent.putExtra("writId", list.get(pos).id);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter!=null){
            presenter.disposeAll();
        }
    }
}

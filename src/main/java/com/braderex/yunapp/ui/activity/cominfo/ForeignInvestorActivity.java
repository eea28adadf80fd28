/*
 * Shows a company's outward investments as a paged list with pull-to-refresh and load-more, using
 * the company id from the launching intent's "id" extra. initData creates the presenter, asks for
 * page 1 with size "10" and registers one callback; loadFirstPage and loadNextPage reuse that
 * presenter, and the loadingMore flag tells the callback whether to replace or append.
 * investmentList, pageNo and investmentBean are shared by the callback and both load methods. The
 * presenter is disposed in onDestroy.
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
import com.braderex.yunapp.bean.FindInvestmentBean;
import com.braderex.yunapp.presenter.FindInvestmentPresenter;
import com.braderex.yunapp.ui.activity.PatentChangeErrorActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.cominfo.ForeignInvestorAdapter;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

import java.util.ArrayList;
import java.util.List;

//对外投资

public class ForeignInvestorActivity extends RefreshActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @BindView(R.id.linear_errorimageview)
    public RelativeLayout linear_errorimageview;

    @BindView(R.id.linear_empty)
    public LinearLayout linear_empty;

    /**
     * Replaced by the "id" extra in initViews; getStringExtra yields null when the extra is
     * absent, and that value is then sent with every request.
     */
    private String companyId = "";
    /**
     * The next page to request: 1 before the first response, and raised by one after each
     * successful non-null response.
     */
    private Integer pageNo = 1;

    private FindInvestmentPresenter presenter;
    /**
     * The last non-null response; until one arrives, both refresh and load-more send nothing.
     */
    private FindInvestmentBean investmentBean;
    /**
     * The single list instance given to every adapter built here, so replacing and appending
     * change its contents in place rather than swapping lists.
     */
    private List<FindInvestmentBean.InvestmentBean> investmentList = new ArrayList<>();
    // true while the next page is appended instead of replacing the list
    private boolean loadingMore;

    public ForeignInvestorAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_foreign_investor;
    }

    /**
     * Runs before initData; the loading view shown here is hidden by either callback branch.
     */
    @Override
    public void initViews() {
        super.initViews();
        setStatusBarTransparent(toolbar);
        showLoading();
        MobclickAgent.onEvent(this, "duiwaitouzi_activity");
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
        Intent currentIntent = getIntent();
        if (currentIntent != null) {
            // The error view and its report link are attached only when an id was supplied.
            companyId = currentIntent.getStringExtra("id");
            if (companyId != null) {
                ErrorViewHelper.setMargins(0, 0, DensityUtil.dp2px(this, 8.0F), DensityUtil.dp2px(this, 118.0F));
                ErrorViewHelper.attach(this, linear_errorimageview, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ForeignInvestorActivity.this, PatentChangeErrorActivity.class);
                        // Tapping the error view opens the report screen with fromType "3".
                        intent.putExtra("fromType", "3");
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void loadFirstPage() {
        if (presenter != null) {
            loadingMore = false;
            // The refresh indicator is completed at once, before any request is sent.
            mRecyclerView.refreshComplete(0);
            // A refresh before the first successful response sends nothing, so pageNo stays where
            // it is.
            if (investmentBean != null) {
                pageNo = 1;
                presenter.loadInvestments(companyId, pageNo.toString(), "10", this);
            }
        }
    }

    @Override
    protected void loadNextPage() {
        if (presenter != null) {
            if (investmentBean != null) {
                presenter.loadInvestments(companyId, pageNo.toString(), "10", this);
                // The flag is set after the request is issued; the callback reads it when the
                // response is handled, so the rows are appended.
                loadingMore = true;
            }
        }
    }

    @Override
    public void initData() {
        presenter = new FindInvestmentPresenter();
        // Uses the initial pageNo of 1; the callback that handles this response is registered on
        // the next line.
        presenter.loadInvestments(companyId, pageNo.toString(), "10", this);
        // loadingMore is false for this first response, so it takes the replace branch and creates
        // recyclerAdapter before any load-more can call notifyDataSetChanged on it.
        presenter.setCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                finishRefresh();
                hideLoading();
                FindInvestmentBean bean = (FindInvestmentBean) o;
                // A null body or list shows the empty view when no rows are shown and returns
                // early, so pageNo does not advance.
                if (bean == null || bean.list == null) {
                    if (investmentList.isEmpty()) {
                        linear_empty.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                investmentBean = bean;
                linear_empty.setVisibility(View.GONE);
                if (loadingMore) {
                    // An empty next page marks the end of the list, but pageNo still advances
                    // below.
                    if (investmentBean.list.size() == 0) {
                        mRecyclerView.setNoMore(true);
                    } else {
                        investmentList.addAll(investmentBean.list);
                        recyclerAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A replace empties the shared list first, so a refresh does not duplicate
                    // rows.
                    investmentList.clear();
                    investmentList.addAll(investmentBean.list);
                    // A new adapter and wrapper are built on each replace; an append only notifies
                    // the existing wrapper.
                    adapter = new ForeignInvestorAdapter(ForeignInvestorActivity.this, investmentList);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(ForeignInvestorActivity.this));
                    recyclerAdapter = new LRecyclerViewAdapter(adapter);
                    mRecyclerView.setAdapter(recyclerAdapter);
                }
                // Example: the first response moves pageNo from 1 to 2, so the next load-more asks
                // for "2"; a refresh resets it to 1 before asking again.
                pageNo++;
            }

            @Override
            public void onError(int code, String msg) {
                // Errors finish the refresh and hide the loading view but do not change pageNo.
                finishRefresh();
                if (investmentList.isEmpty()) {
                    linear_empty.setVisibility(View.VISIBLE);
                }
                hideLoading();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is disposed only if initData has created it.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}

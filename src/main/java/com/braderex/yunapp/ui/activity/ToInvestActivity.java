/*
 * Shows a company's investments page by page in RefreshActivity's recycler view, ten items per
 * request, for the "id" passed in the intent. initData builds CompanyDetailPresenter, registers
 * the callback and requests the first page. Refresh and load-more go through loadFirstPage and
 * loadNextPage, which share pageNum and isLoadMore with the callback. The callback replaces the
 * list for a first page, appends for later pages, and moves pageNum on after every successful
 * reply.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DensityUtil;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.InvestmentEntity;
import com.braderex.yunapp.presenter.CompanyDetailPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.InvestmentAdapter;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

import java.util.ArrayList;
import java.util.List;

public class ToInvestActivity extends RefreshActivity implements View.OnClickListener {


    /**
     * Value of the "id" extra, sent with every page request.
     */
    private String investmentId;
    @BindView(R.id.tool_bar)
   Toolbar toolBar;
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    private CompanyDetailPresenter presenter;
    private InvestmentEntity investmentEntity;
    /**
     * Set just before each request and read by the callback to choose between replacing the list
     * and appending to it.
     */
    private boolean isLoadMore;
    @BindView(R.id.linear_errorimageview)
    public RelativeLayout linear_errorimageview;
    /**
     * Holds every loaded item; the adapter built for a first page is given this list.
     */
    private List<InvestmentEntity.Investment> investments = new ArrayList<>();

    /**
     * 网络请求分页加载的页码
     */
    private Integer pageNum = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tolnvest;
    }

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarTransparent(toolBar);
        showLoading();
        toolBar.setOnClickListener(this);
        // The 8 dp and 118 dp offsets for the error view are converted to pixels for the device's
        // density.
        ErrorViewHelper.setMargins(0, 0, DensityUtil.dip2px(this, 8.0F), DensityUtil.dip2px(this, 118.0F));

        // Tapping the error view opens PatentChangeErrorActivity with fromType "3".
        ErrorViewHelper.bindErrorView(this, linear_errorimageview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击立即报错按钮
                Intent intent = new Intent(ToInvestActivity.this, PatentChangeErrorActivity.class);
                intent.putExtra("fromType","3");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadFirstPage() {
        showLoading();
        if (presenter != null) {
            isLoadMore = false;
            // Resetting both values before the request makes the callback treat the reply as a new
            // list starting at page 1.
            pageNum = 1;

            presenter.loadCompanyInvestment(investmentId,pageNum.toString(), "10", getApplicationContext());
        }
    }
    @Override
    protected void loadNextPage() {
        if (presenter != null) {
            isLoadMore = true;
            // pageNum already points past the last loaded page because the callback increments it;
            // after page 1 succeeds it is 2, so this asks for page 2.
            presenter.loadCompanyInvestment(investmentId,pageNum.toString(), "10", getApplicationContext());
        }
    }

    @Override
    public void initData() {
        // The intent must carry extras with "id", since getExtras() returns null when an intent
        // has none.
        investmentId= getIntent().getExtras().getString("id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter =new CompanyDetailPresenter();
        presenter.setInvestmentCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleInvestmentResult((InvestmentEntity) o);
            }
            @Override
            public void onError(int code, String message) {
                // A failed request leaves pageNum unchanged, so the next load asks for the same
                // page again; the empty view appears only if nothing has loaded yet.
                finishRefresh();
                hideLoading();
                if (investments.isEmpty()) {
                    linearEmpty.setVisibility(View.VISIBLE);
                }
            }

            public void handleInvestmentResult(InvestmentEntity o) {
                finishRefresh();
                hideLoading();
                investmentEntity =o;
                // The empty view is shown only for a first-page result with no items, and hidden for
                // one with items. An empty later page instead marks the list as having no more data.
                if (!isLoadMore&&(o== null || o.list == null || o.list.size() == 0)){
                    linearEmpty.setVisibility(View.VISIBLE);
                } else if (!isLoadMore) {
                    linearEmpty.setVisibility(View.GONE);
                }
                if (isLoadMore) {
                    if (o == null || o.list == null || o.list.size() == 0) {
                        mRecyclerView.setNoMore(true);
                    } else {
                        investments.addAll(investmentEntity.list);
                    }
                } else {
                    // A first-page reply clears the list and installs a new adapter wrapper, which
                    // drops any pages loaded earlier.
                    investments.clear();
                    if (investmentEntity != null && investmentEntity.list != null) {
                        investments.addAll(investmentEntity.list);
                    }
                    InvestmentAdapter adapter = new InvestmentAdapter(getApplicationContext(), investments);


                    recyclerAdapter = new LRecyclerViewAdapter(adapter);

                    mRecyclerView.setAdapter(recyclerAdapter);

                }

                // Runs for every successful reply, including an empty later page, so each success
                // moves on to the next page number.
                pageNum++;

            }

        });

        // The first request goes out with isLoadMore false and pageNum 1, the same state
        // loadFirstPage sets.
        presenter.loadCompanyInvestment(investmentId,pageNum.toString(), "10", getApplicationContext());

    }

    @Override
    protected void onDestroy() {
        // presenter is only created in initData, so this relies on initData having run.
        presenter.disposeAll();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A click anywhere on the toolbar, not only on its navigation icon, closes the screen.
            case R.id.tool_bar:
                finish();
                break;
            default:
                break;
        }
    }
}

/*
 * Displays a company's business entries in the list provided by RefreshActivity. initData reads
 * the company id from the Intent, registers the presenter callback and requests page "1";
 * loadFirstPage and loadNextPage issue later requests. The callback's handleEntity either rebuilds
 * the adapter or appends to businesses, then advances pageIndex, so after each success it names
 * the next page to request. The error view opens PatentChangeErrorActivity with fromType "3".
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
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
import com.braderex.yunapp.bean.CompanyBusinessEntity;
import com.braderex.yunapp.presenter.CompanyDetailPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.CorporateBusinessAdapter;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of a company's business entries, fetched 10 per page. loadingNextPage decides whether a
 * response replaces the list or is appended to it.
 */
public class CorporateBusinessActivity extends RefreshActivity implements View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    private CorporateBusinessAdapter adapter;
    private CompanyDetailPresenter presenter;
    private String companyId;
    private CompanyBusinessEntity businessEntity;
    private List<CompanyBusinessEntity.Business> businesses = new ArrayList<>();
    /**
     * Set before each request and read when its response arrives, so a response is handled in the
     * mode of the most recent request.
     */
    private boolean loadingNextPage = false;
    /**
     * 1-based page number: the first success moves it from 1 to 2, so the next loadNextPage sends
     * "2".
     */
    private Integer pageIndex = 1;
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    @BindView(R.id.linear_errorimageview)
    public RelativeLayout linear_errorimageview;

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarTransparent(toolBar);
        toolBar.setOnClickListener(this);
        // Margins of 8dp right and 118dp bottom, converted to pixels, are set before bindErrorView
        // binds the error view.
        ErrorViewHelper.setMargins(0, 0, DensityUtil.dp2px(this, 8), DensityUtil.dp2px(this, 118));
        ErrorViewHelper.bindErrorView(this, linear_errorimageview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CorporateBusinessActivity.this, PatentChangeErrorActivity.class);
                intent.putExtra("fromType", "3");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadFirstPage() {
        showLoading();
        if (presenter != null) {
            // Back to replace mode and page 1; nothing is requested if initData has not created
            // the presenter yet.
            loadingNextPage = false;
            pageIndex = 1;
            presenter.loadCompanyBusiness(companyId, pageIndex.toString(), "10", getApplicationContext());
        }
    }

    @Override
    protected void loadNextPage() {
        if (presenter != null) {
            loadingNextPage = true;
            presenter.loadCompanyBusiness(companyId, pageIndex.toString(), "10", getApplicationContext());
        }
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "gongsiyewu");
        // The company id arrives under the "id" extra.
        companyId = getIntent().getExtras().getString("id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter = new CompanyDetailPresenter();
        presenter.setCompanyBusinessCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                handleEntity((CompanyBusinessEntity) object);
            }

            @Override
            public void onError(int code, String msg) {
                // An error only stops the refresh and loading indicators; the list, the empty view
                // and pageIndex stay unchanged.
                finishRefresh();
                hideLoading();

            }

            public void handleEntity(CompanyBusinessEntity companyBusinessEntity) {
                finishRefresh();
                hideLoading();
                businessEntity = companyBusinessEntity;
                // The empty view changes only for first-page results: a null entity, null list or
                // empty list shows it, anything else hides it.
                if (!loadingNextPage && (companyBusinessEntity == null || companyBusinessEntity.list == null || companyBusinessEntity.list.size() == 0)) {
                    linearEmpty.setVisibility(View.VISIBLE);
                } else if (!loadingNextPage) {
                    linearEmpty.setVisibility(View.GONE);
                }
                if (loadingNextPage) {
                    // A next page that is null, has a null list or is empty marks the list as
                    // having no more items; otherwise its entries are appended to businesses.
                    if (businessEntity == null || businessEntity.list == null || businessEntity.list.size() == 0) {
                        mRecyclerView.setNoMore(true);
                    } else {
                        businesses.addAll(businessEntity.list);
                    }
                } else {
                    // The replace branch refills businesses and wraps it in a new adapter and
                    // LRecyclerViewAdapter each time.
                    businesses.clear();
                    if (businessEntity != null && businessEntity.list != null) {
                        businesses.addAll(businessEntity.list);
                    }
                    adapter = new CorporateBusinessAdapter(getApplicationContext(), businesses);
                    recyclerAdapter = new LRecyclerViewAdapter(adapter);
                    mRecyclerView.setAdapter(recyclerAdapter);
                }
                // Runs after every success, including an empty next page.
                pageIndex++;
            }

        });
        // The page is passed as the literal "1", matching pageIndex's starting value, and
        // loadingNextPage is false, so the result takes the replace branch.
        presenter.loadCompanyBusiness(companyId, "1", "10", getApplicationContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_corporatebusiness;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // disposeAll runs on the presenter created in initData, before super.onDestroy.
        presenter.disposeAll();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar:
                this.finish();
                break;
        }
    }
}

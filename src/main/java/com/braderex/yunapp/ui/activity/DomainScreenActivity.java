/*
 * Lists a company's domain registration records in a paged, refreshable list and opens
 * DomainInfoActivity for a tapped row. initData reads the company from the 'companyinfo' extra and
 * asks SearchDataPresenter for page 1. loadFirstPage and loadNextPage, overridden from
 * RefreshActivity, request further pages of 10 by organization name. Every response arrives in one
 * callback. isLoadMore, set by whichever load ran last, decides whether showDomainList replaces
 * the list or appends to it, and pageIndex holds the next page to ask for.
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

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CompanyDetailInfoBean;
import com.braderex.yunapp.bean.EntDomainEntity;
import com.braderex.yunapp.presenter.SearchDataPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.DomainScreenAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DomainScreenActivity extends RefreshActivity {
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.domain_tv_num)
    public TextView domainTvNum;
    @BindView(R.id.linear_listview)
    public LinearLayout linearListview;
    @BindView(R.id.linear_empty)
    public LinearLayout linearEmpty;
    @BindView(R.id.text_1)
    public TextView text_1;
    private SearchDataPresenter presenter;
    /**
     * Next page to request, starting at 1; loadFirstPage resets it and each non-null response
     * advances it.
     */
    private Integer pageIndex = 1;
    /**
     * When true, showDomainList appends the response; when false, it rebuilds the list and
     * adapter.
     */
    private boolean isLoadMore;
    private DomainScreenAdapter adapter;
    private CompanyDetailInfoBean companyInfo;
    /**
     * Backing list shared with DomainScreenAdapter. It is changed in place, so the adapter sees
     * appended rows after notifyDataSetChanged.
     */
    private List<EntDomainEntity.ListBean> domainList = new ArrayList<>();

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "yumingxinxi");
        companyInfo = getIntent().getParcelableExtra("companyinfo");
        presenter = new SearchDataPresenter();
        presenter.setEntDomainCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                final EntDomainEntity entity = (EntDomainEntity) data;
                showDomainList(entity);
            }

            @Override
            public void onError(int code, String error) {
                finishRefresh();
                hideLoading();
                // Switches to the empty view only when nothing is shown yet, so a failed later
                // page keeps the rows already loaded.
                if (domainList.isEmpty()) {
                    linearEmpty.setVisibility(View.VISIBLE);
                    linearListview.setVisibility(View.GONE);
                }
            }
        });
        presenter.loadEntDomains(companyInfo.getEnterprise().orgName, pageIndex.toString(), "10", DomainScreenActivity.this);
    }

    private void showDomainList(EntDomainEntity entity) {
        finishRefresh();
        hideLoading();
        if (entity != null) {
            // A count of zero shows the empty view but does not return; the branches below still
            // run with the response's list.
            if (entity.getCount() == 0) {
                linearEmpty.setVisibility(View.VISIBLE);
                linearListview.setVisibility(View.GONE);
            }
            // Append path: an empty page tells the list there is no more to load; otherwise the
            // rows are added and the existing wrapper is refreshed.
            if (isLoadMore) {
                if (entity.getList().size() == 0) {
                    mRecyclerView.setNoMore(true);
                } else {
                    domainList.addAll(entity.getList());
                    recyclerAdapter.notifyDataSetChanged();
                }
            } else {
                // Rebuild path: a new adapter and LRecyclerViewAdapter wrapper replace the old
                // ones, and the total count from the response is shown in the header.
                domainList.clear();
                domainList.addAll(entity.getList());
                adapter = new DomainScreenAdapter(DomainScreenActivity.this, domainList);
                recyclerAdapter = new LRecyclerViewAdapter(adapter);
                mRecyclerView.setAdapter(recyclerAdapter);
                domainTvNum.setText(entity.getCount() + "");
                recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(DomainScreenActivity.this, DomainInfoActivity.class);
                        // position indexes domainList directly. The whole item is passed, so
                        // DomainInfoActivity fills its fields without making a request.
                        intent.putExtra("list", (Serializable) domainList.get(position));
                        startActivity(intent);
                    }

                });
            }
            // Example: the first load asks for page 1 and leaves pageIndex at 2; the next scroll
            // asks for page 2 and leaves it at 3. It advances even after an empty page.
            pageIndex++;
        }

    }

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarTransparent(toolbar);
        // Sets the text shown in the empty view.
        text_1.setText("暂无域名备案");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The loading view stays until the first response or error calls hideLoading.
        showLoading();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_domainscreen;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }


    @Override
    protected void loadFirstPage() {
        if (presenter != null) {
            isLoadMore = false;
            mRecyclerView.refreshComplete(0);
            if (companyInfo != null) {
                // Restarting at page 1 together with isLoadMore false makes the response replace
                // the list rather than extend it.
                pageIndex = 1;
                presenter.loadEntDomains(companyInfo.getEnterprise().orgName, pageIndex.toString(), "10", this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.disposeAll();
        }
    }

    @Override
    protected void loadNextPage() {
        if (presenter != null) {
            if (companyInfo != null) {
                presenter.loadEntDomains(companyInfo.getEnterprise().orgName, pageIndex.toString(), "10", this);
                // Marks the coming response as an append.
                isLoadMore = true;
            }
        }
    }
}

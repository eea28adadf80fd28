/*
 * Shows a company's patents as a paged, pull-to-refresh list with an empty state, and opens a
 * patent detail screen when an item is tapped. initData reads the company from the launching
 * Intent, registers the presenter callback and requests the first page. loadFirstPage and
 * loadNextPage are overrides of RefreshActivity, and they request pages through the same
 * presenter. Every response lands in one callback, which uses isLoadMore to decide whether to
 * replace or extend the shared patents list that the adapter reads, and then advances page.
 */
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
import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.model.PatentEntity;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CompanyDetailInfoBean;
import com.braderex.yunapp.presenter.SearchDataPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.PatentScreenAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PatentScreenActivity extends RefreshActivity {
    @BindView(R.id.tv_patentnum)
    public TextView tvPatentNum;
    @BindView(R.id.linear_listview)
    public LinearLayout linearListview;
    @BindView(R.id.linear_empty)
    public LinearLayout linearEmpty;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.text_1)
    public TextView text_1;

    private SearchDataPresenter presenter;
    /**
     * Next page number to request, starting at 1. The callback increments it after each non-null
     * response and loadFirstPage resets it to 1, so once the first page arrives a load-more asks
     * for page 2.
     */
    private Integer page = 1;
    private CompanyDetailInfoBean companyInfo;
    /**
     * Set before each request so the shared callback knows whether to append (true) or replace
     * (false) the list.
     */
    private boolean isLoadMore;
    private PatentScreenAdapter adapter;
    private LRecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * Backing list handed by reference to PatentScreenAdapter, so it is changed in place and the
     * adapter is notified afterwards.
     */
    private List<PatentEntity.ListBean> patents = new ArrayList<>();

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarTransparent(toolbar);
        text_1.setText("暂无专利");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null){
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // The loading indicator stays up until the presenter callback's success or error path
        // hides it.
        showLoading();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "zhuanlixinxi");
        // Company supplied by the caller under the key companyinfo; its enterprise id is used for
        // every patent request.
        companyInfo = getIntent().getParcelableExtra("companyinfo");
        presenter = new SearchDataPresenter();
        presenter.setPatentCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                PatentEntity patentEntity = (PatentEntity) object;
                handleResult(patentEntity);
            }

            // Both indicators are cleared first, and a null entity leaves the list and page
            // untouched.
            private void handleResult(PatentEntity patentEntity) {
                finishRefresh();
                hideLoading();
                if (patentEntity != null) {
                    // Visibility follows the total count from the response rather than the size of
                    // this page.
                    if (patentEntity.getCount()==0){
                        linearEmpty.setVisibility(View.VISIBLE);
                        linearListview.setVisibility(View.GONE);
                    } else {
                        linearEmpty.setVisibility(View.GONE);
                        linearListview.setVisibility(View.VISIBLE);
                    }
                    if (isLoadMore) {

                        // An empty page during load-more marks the end of data so the list stops
                        // offering further loads.
                        if (patentEntity.getList().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            patents.addAll(patentEntity.getList());
                        }

                    } else {
                        // A first-page or refresh response replaces the list and shows the total.
                        // For example, count 23 displays 23 while only the first 10 items are
                        // listed.
                        patents.clear();
                        patents.addAll(patentEntity.getList());
                        tvPatentNum.setText(""+patentEntity.getCount());
                    }

                    mRecyclerViewAdapter.getInnerAdapter().notifyDataSetChanged();

                    // Advanced after every non-null response, so the next load-more asks for the
                    // page after the one just received.
                    page++;

                }
            }

            @Override
            public void onError(int code, String error) {
                // On failure the empty view replaces the list, whether the request was a first
                // load or a load-more.
                finishRefresh();
                hideLoading();
                linearEmpty.setVisibility(View.VISIBLE);
                linearListview.setVisibility(View.GONE);
            }
        });
        // Requests page 1 with page size 10; the adapter built next wraps the same patents list
        // that the callback fills.
        presenter.loadEnterprisePatents(companyInfo.getEnterprise().id, page.toString(), "10", this);
        adapter = new PatentScreenAdapter(this, patents, presenter);
        mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        // Position i indexes the patents list directly. The detail screen gets that patent's id,
        // the position under the key postion and fixed type and bottomType values, and it is
        // started for a result with request code 1.
        mRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(PatentScreenActivity.this, PatentInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("patent_id", patents.get(i).getId());
                bundle.putString("type", "1");
                bundle.putInt("postion", i);
                bundle.putString("bottomType", "1");
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patentscreen;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void loadFirstPage() {
        if (presenter != null) {
            // Clearing isLoadMore makes the callback replace the list instead of appending.
            isLoadMore = false;
            mRecyclerView.refreshComplete(0);
            if (companyInfo != null) {
                // Restarts paging from the top. For example, after pages 1 and 2 have loaded, page
                // holds 3 and is set back to 1 here.
                page = 1;
                presenter.loadEnterprisePatents(companyInfo.getEnterprise().id, page.toString(), "10", this);
            }
        }
    }

    @Override
    protected void loadNextPage() {
        if (presenter != null) {
            if (companyInfo != null) {
                // page is left as is because the callback already advanced it to the next unread
                // page.
                isLoadMore = true;
                presenter.loadEnterprisePatents(companyInfo.getEnterprise().id, page.toString(), "10", this);
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // presenter is only assigned in initData, so it is checked before disposeAll is called.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }

}

/*
 * Lists the patents needed by the company passed in the intent, with a total count, an empty view,
 * and pull-to-refresh plus load-more through RefreshActivity. initData reads the company,
 * registers a callback on a SearchDataPresenter and asks for the first page. loadFirstPage and
 * loadNextPage repeat that request with the current pageIndex and set loadingMore to say how the
 * reply is used. renderPatents, called from the callback, replaces or extends patentList, rebuilds
 * the adapters on a first page and advances pageIndex. Tapping a row opens PatentInfoActivity with
 * that row's patent number.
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
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CompanyDetailInfoBean;
import com.braderex.yunapp.bean.NeedPatentEntity;
import com.braderex.yunapp.presenter.SearchDataPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.NeedPatentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：需要的专利
 */

public class NeedPatentScreenActivity extends RefreshActivity {

    // 初始化数据
    private CompanyDetailInfoBean companyInfo;

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.patent_tv_num)
    public TextView patentTvNum;
    @BindView(R.id.linear_listview)
    public LinearLayout linearListview;
    @BindView(R.id.linear_empty)
    public LinearLayout linearEmpty;
    @BindView(R.id.text_1)
    public TextView text_1;

    // Presenter
    private SearchDataPresenter patentPresenter;
    // listView相关
    private List<NeedPatentEntity.ListBean> patentList = new ArrayList<>();
    /**
     * Recreated over patentList by every first-page render; tapped rows are looked up in
     * patentList by position.
     */
    private NeedPatentAdapter patentAdapter;
    // 加载更多相关
    private Integer pageIndex = 1;
    /**
     * Left at Java's default of false, so the reply to initData's request is handled as a first
     * page. pageIndex above starts at 1 and holds the next page to ask for.
     */
    private boolean loadingMore;

    @Override
    protected boolean useImmersionBar() {
        // 不使用沉浸式状态栏
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_needpatentscreen;
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "xuyaodezhuanli");

        // The company comes from the "companyinfo" Parcelable extra and supplies the enterprise id
        // and orgCode for every request.
        companyInfo = this.getIntent().getParcelableExtra("companyinfo");
        patentPresenter = new SearchDataPresenter();
        patentPresenter.setNeedPatentCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                renderPatents((NeedPatentEntity) o);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // A failure with no rows loaded shows the empty view; a failure after rows were shown keeps the list.
                finishRefresh();
                hideLoading();
                if (patentList.isEmpty()) {
                    linearEmpty.setVisibility(View.VISIBLE);
                    linearListview.setVisibility(View.GONE);
                }
            }
        });
        // Page size "10" pairs with the less-than-10 check in renderPatents that marks the last
        // page.
        patentPresenter.loadNeedPatents(companyInfo.getEnterprise().id, "3", companyInfo.getEnterprise().orgCode, pageIndex.toString(), "10", this);
    }

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarTransparent(toolbar);
        // Stays visible until renderPatents or the error callback calls hideLoading.
        showLoading();
        text_1.setText("暂无需要的专利");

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

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 加载第一页
     */
    @Override
    protected void loadFirstPage() {
        if (patentPresenter != null) {
            // With the flag cleared, the reply rebuilds the list rather than extending it.
            loadingMore = false;
            mRecyclerView.refreshComplete(0);
            if (companyInfo != null) {
                // Resetting to 1 drops the position reached by load-more, so a refresh starts over
                // from the first page.
                pageIndex = 1;
                patentPresenter.loadNeedPatents(companyInfo.getEnterprise().id, "3", companyInfo.getEnterprise().orgCode, pageIndex.toString(), "10", this);
            }
        }
    }

    /**
     * 加载下一页
     */
    @Override
    protected void loadNextPage() {
        if (patentPresenter != null) {
            if (companyInfo != null) {
                // Uses pageIndex as it stands, since renderPatents raised it after the previous
                // reply.
                loadingMore = true;
                patentPresenter.loadNeedPatents(companyInfo.getEnterprise().id, "3", companyInfo.getEnterprise().orgCode, pageIndex.toString(), "10", this);
            }
        }
    }


    /**
     * 需要的专利回调
     */
    private void renderPatents(NeedPatentEntity needPatentEntity) {
        finishRefresh();
        hideLoading();

        if (needPatentEntity == null) {
            linearEmpty.setVisibility(View.VISIBLE);
            linearListview.setVisibility(View.GONE);
            return;
        }

        // A zero total shows the empty view, but execution still goes on to the list handling
        // below.
        if (needPatentEntity.getCount() == 0) {
            linearEmpty.setVisibility(View.VISIBLE);
            linearListview.setVisibility(View.GONE);
        }

        // With page size 10: a 10-row page is appended and more loading stays possible. A 7-row
        // page is appended and setNoMore ends paging. An empty page only calls setNoMore.
        if (loadingMore) {
            if (needPatentEntity.getList().size() == 0) {
                mRecyclerView.setNoMore(true);
            } else {
                if (needPatentEntity.getList().size() < 10) {
                    patentList.addAll(needPatentEntity.getList());
                    mRecyclerView.setNoMore(true);
                } else {
                    patentList.addAll(needPatentEntity.getList());
                }
                recyclerAdapter.notifyDataSetChanged();
            }

        } else {
            // Clearing first keeps a refresh from stacking the new first page on top of old rows.
            // A new LRecyclerViewAdapter wrapping a new NeedPatentAdapter is then set on the list.
            patentList.clear();
            patentList.addAll(needPatentEntity.getList());
            patentAdapter = new NeedPatentAdapter(NeedPatentScreenActivity.this, patentList);
            recyclerAdapter = new LRecyclerViewAdapter(patentAdapter);
            mRecyclerView.setAdapter(recyclerAdapter);

            // Displays the total count reported by the server, e.g. "37", which can be larger than
            // the number of rows loaded so far.
            patentTvNum.setText(needPatentEntity.getCount() + "");

            recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(NeedPatentScreenActivity.this, PatentInfoActivity.class);

                    // PatentInfoActivity receives its arguments as a Bundle: the row's
                    // getPatentNoNew value under "patent_id", plus fixed "type" and "bottomType"
                    // values.
                    Bundle bundle = new Bundle();
                    if (patentList != null) {
                        if (patentList != null) {
                            bundle.putString("patent_id", patentList.get(position).getPatentNoNew());
                        }
                    }
                    bundle.putString("type", "2");
                    bundle.putString("bottomType", "0");
                    intent.putExtras(bundle);

                    startActivity(intent);
                }
            });
        }
        // Increments after every handled reply, including an empty load-more page; the first reply
        // moves it from 1 to 2.
        pageIndex++;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Covers a destroy that happens before initData created the presenter; disposeAll runs
        // after the base onDestroy.
        if (patentPresenter != null) {
            patentPresenter.disposeAll();
        }
    }

}

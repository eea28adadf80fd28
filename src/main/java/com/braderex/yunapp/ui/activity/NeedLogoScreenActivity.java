/*
 * Shows a paged list of the brands needed by the company passed in the intent, with a total count,
 * an empty view, and pull-to-refresh plus load-more through RefreshActivity. initData reads the
 * company, registers a callback on a SearchDataPresenter and requests page 1. loadFirstPage and
 * loadNextPage issue the same request with pageIndex, and loadingMore records which kind of
 * request was made last. renderBrands, reached through the callback, either replaces brandList and
 * rebuilds the adapters or appends to it, then advances pageIndex. Tapping a row opens
 * LogoDetailInfoActivity for that row.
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
import com.braderex.yunapp.bean.NeedBrandEntity;
import com.braderex.yunapp.presenter.SearchDataPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.NeedLogoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：需要的商标
 */

public class NeedLogoScreenActivity extends RefreshActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.tv_needlogo_num)
    public TextView tvNeedlogoNum;
    @BindView(R.id.linear_listview)
    public LinearLayout linearListview;
    @BindView(R.id.linear_empty)
    public LinearLayout linearEmpty;
    @BindView(R.id.text_1)
    public TextView text_1;
    // Presenter
    private SearchDataPresenter logoPresenter;
    // listView相关
    private List<NeedBrandEntity.ListBean> brandList = new ArrayList<>();
    /**
     * Rebuilt from brandList on every first-page render; the click handler reads brandList entries
     * by the tapped position.
     */
    private NeedLogoAdapter logoAdapter;
    // 加载更多相关
    private Integer pageIndex = 1;
    /**
     * pageIndex above is the next page to request. It starts at 1, loadFirstPage resets it to 1,
     * and it rises by one after each successful render. loadingMore tells renderBrands whether a
     * reply is appended (true) or replaces the list (false).
     */
    private boolean loadingMore = false;
    // 初始化数据
    private CompanyDetailInfoBean companyInfo;

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_needlogoscreen;
    }


    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "xuyaodeshagnbiao");
        // The company bean arrives as a Parcelable extra under "companyinfo", and its enterprise
        // id and orgCode key every request below.
        companyInfo = this.getIntent().getParcelableExtra("companyinfo");
        logoPresenter = new SearchDataPresenter();
        logoPresenter.setNeedBrandCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                renderBrands((NeedBrandEntity) o);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // A failure with no rows loaded shows the empty view; a failure after rows were shown keeps the list.
                finishRefresh();
                hideLoading();
                if (brandList.isEmpty()) {
                    linearEmpty.setVisibility(View.VISIBLE);
                    linearListview.setVisibility(View.GONE);
                }
            }
        });
        // Requests page 1 with page size "10". renderBrands treats a reply shorter than 10 rows as
        // the last page, so the two values go together.
        logoPresenter.loadNeedBrands(companyInfo.getEnterprise().id, "2", companyInfo.getEnterprise().orgCode, pageIndex.toString(), "10", this);
    }

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarTransparent(toolbar);
        // This loading indicator is hidden by renderBrands or by the error callback once the first
        // reply arrives.
        showLoading();
        text_1.setText("暂无需要的商标");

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
        if (logoPresenter != null) {
            // Clearing the flag before the request makes the reply replace the list instead of
            // appending to it.
            loadingMore = false;
            mRecyclerView.refreshComplete(0);
            if (companyInfo != null) {
                // Restarting at page 1 drops the paging position reached by earlier load-more
                // calls.
                pageIndex = 1;
                logoPresenter.loadNeedBrands(companyInfo.getEnterprise().id, "2", companyInfo.getEnterprise().orgCode, pageIndex.toString(), "10", this);
            }
        }
    }

    /**
     * 加载下一页
     */
    @Override
    protected void loadNextPage() {
        if (logoPresenter != null) {
            if (companyInfo != null) {
                // pageIndex is not advanced here; it already points at the next page because
                // renderBrands increments it after every reply.
                loadingMore = true;
                logoPresenter.loadNeedBrands(companyInfo.getEnterprise().id, "2", companyInfo.getEnterprise().orgCode, pageIndex.toString(), "10", this);
            }
        }
    }

    /**
     * 需要的商标回调
     */
    private void renderBrands(NeedBrandEntity needBrand) {
        finishRefresh();
        hideLoading();

        if (needBrand == null) {
            linearEmpty.setVisibility(View.VISIBLE);
            linearListview.setVisibility(View.GONE);
            return;
        }

        // A zero total switches to the empty view, but the method continues, so the list handling
        // below still runs.
        if (needBrand.getCount() == 0) {
            linearEmpty.setVisibility(View.VISIBLE);
            linearListview.setVisibility(View.GONE);
        }

        // With page size 10: a 10-row page is appended and load-more stays on. A 4-row page is
        // appended and setNoMore is called. A 0-row page appends nothing and only calls setNoMore.
        if (loadingMore) {
            if (needBrand.getList().size() == 0) {
                mRecyclerView.setNoMore(true);
            } else {
                if (needBrand.getList().size() < 10) {
                    brandList.addAll(needBrand.getList());
                    mRecyclerView.setNoMore(true);
                } else {
                    brandList.addAll(needBrand.getList());
                }
                recyclerAdapter.notifyDataSetChanged();
            }

        } else {
            // A first-page reply clears the old rows before adding the new ones and installs fresh
            // adapters, so a pull-to-refresh does not duplicate rows.
            brandList.clear();
            brandList.addAll(needBrand.getList());
            logoAdapter = new NeedLogoAdapter(NeedLogoScreenActivity.this, brandList);
            recyclerAdapter = new LRecyclerViewAdapter(logoAdapter);
            mRecyclerView.setAdapter(recyclerAdapter);

            // Shows the server's total count, not the number of rows loaded so far. For example, a
            // count of 25 reads "25" while only 10 rows are listed.
            tvNeedlogoNum.setText(needBrand.getCount() + "");

            recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(NeedLogoScreenActivity.this, LogoDetailInfoActivity.class);
                    // The detail id joins the row's registration number and its type number with
                    // an underscore, e.g. "1234_9".
                    intent.putExtra("id", brandList.get(position).getRegNo() + "_" + Integer.valueOf(brandList.get(position).getTypeNum()));
                    intent.putExtra("type", "2");
                    intent.putExtra("brandName", brandList.get(position).getBrandName());
                    startActivity(intent);
                }
            });
        }
        // Runs in both branches, including a load-more reply with no rows. After the first page
        // (pageIndex 1), the next request asks for page 2.
        pageIndex++;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter is created in initData, so the null check covers a destroy that happens
        // before it ran; disposeAll is called after the base teardown.
        if (logoPresenter != null) {
            logoPresenter.disposeAll();
        }
    }
}

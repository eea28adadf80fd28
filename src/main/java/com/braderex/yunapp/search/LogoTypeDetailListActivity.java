/*
 * Shows the paged list of similar trademarks for one risk category. It reads the keyword, type,
 * category name and risk grade from the launching Intent, asks CompanyBrandSearchPresenter for
 * page 1 with 10 rows, and renders the rows in an LRecyclerView. Pull-to-refresh resets to page 1
 * and replaces the list, while load-more requests the next page and appends to it. The shared
 * pageNo and isLoadingMore fields tell the single data callback which case a response belongs to.
 * Tapping a row opens the brand detail screen when the login check passes.
 */
package com.braderex.yunapp.search;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.view.refreshrecyclerview.CoustomLoadingFooter;
import com.braderex.common.view.refreshrecyclerview.RefreshHeaderView;
import com.braderex.common.view.refreshrecyclerview.RefreshViewFactory;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.RiskBrandDetailBean;
import com.braderex.yunapp.search.adapter.fragment.BrandTypeAdapter;
import com.braderex.yunapp.search.presenter.CompanyBrandSearchPresenter;
import com.braderex.yunapp.ui.activity.LogoDetailInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class LogoTypeDetailListActivity extends BaseActivity {
    /**
     * Intent extra keys a launcher sets. The GRADE value is compared against fixed labels in
     * initData.
     */
    public static final String TYPE_NAME = "type_name";
    public static final String KEY_WORD = "key_word";
    public static final String TYPE = "type";
    public static final String GRADE = "grade";
    @BindView(R.id.tv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_sum_num)
    public TextView tv_sum_num;
    @BindView(R.id.recylerview)
    public LRecyclerView mRecylerview;
    @BindView(R.id.empty_view)
    public View mEmptyView;
    @BindView(R.id.tv_status)
    public TextView tv_status;
    private BrandTypeAdapter brandAdapter;
    private CompanyBrandSearchPresenter detailModel;
    /**
     * Backing rows handed to brandAdapter. The code never reassigns this list: it mutates it in
     * place and then calls notifyDataSetChanged.
     */
    private List<RiskBrandDetailBean.RiskBean> riskBeans = new ArrayList<>();
    //刷新或者加载更多
    protected boolean isLoadingMore = false;
    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh and incremented after each
     * non-null response, so once the first page arrives it is 2.
     */
    protected Integer pageNo = 1;
    private String type;
    private String keyWord;

    @Override
    public void initViews() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //列表初始化
        initRecyclerView();

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Each value below comes from an extra, and a missing extra yields null.
        if (intent != null) {
            keyWord = intent.getStringExtra(KEY_WORD);
            type = intent.getStringExtra(TYPE);
            String typeName = intent.getStringExtra(TYPE_NAME);
            String grade = intent.getStringExtra(GRADE);

            // The constant is on the left of equals, so a null grade does not throw. The two known
            // labels get high-risk and can-try styling, and any other value, null included, falls
            // through to low risk.
            if ("高风险注册".equals(grade)) {
                tv_status.setText("高风险");
                tv_status.setTextColor(Color.parseColor("#D20200"));
                tv_status.setBackgroundResource(R.mipmap.btn_high_risk_bg);

            } else if ("可尝试注册".equals(grade)) {
                tv_status.setText("可尝试");
                tv_status.setTextColor(Color.parseColor("#F2530F"));
                tv_status.setBackgroundResource(R.mipmap.btn_can_try_bg);

            } else {
                tv_status.setText("低风险");
                tv_status.setTextColor(Color.parseColor("#FF9400"));
                tv_status.setBackgroundResource(R.mipmap.btn_low_risk_bg);
            }
            tv_title.setText(typeName);
            detailModel = new CompanyBrandSearchPresenter();
            // Initial load: pageNo is 1 here, the page size is "10", and the five middle filters
            // are empty strings.
            detailModel.loadRiskBrandDetails(getApplicationContext(), keyWord, type, "", "", "", "", ""
                    , pageNo.toString(), "10");
        }
        // One callback serves the first load, refresh and load-more, and isLoadingMore decides
        // whether results are appended or replace the list.
        detailModel.setRiskBrandDetailCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                onDetailLoaded((RiskBrandDetailBean) result);
            }

            public void onDetailLoaded(RiskBrandDetailBean result) {
                stopRefreshing();
                if (result != null) {
                    // Load-more: an empty page marks the end via setNoMore, and otherwise the rows
                    // are appended after the existing ones.
                    if (isLoadingMore) {
                        if (result.list.size() == 0) {
                            mRecylerview.setNoMore(true);
                        } else {
                            riskBeans.addAll(result.list);
                        }
                    } else {
                        // First load or refresh: the old rows are cleared and refilled, and the
                        // empty view is shown when zero rows come back. The total is shown only on
                        // this path, so a count of 37 displays "37".
                        if (result.list.size() == 0) {
                            mRecylerview.setEmptyView(mEmptyView);
                            riskBeans.clear();
                        } else {
                            riskBeans.clear();
                            riskBeans.addAll(result.list);
                        }
                        tv_sum_num.setText("" + result.count);
                    }
                    brandAdapter.notifyDataSetChanged();
                    // pageNo advances even when the page is empty. After a refresh that returns 10
                    // rows, pageNo is 2 and the next load-more asks for page 2.
                    pageNo++;
                }
            }

            @Override
            public void onError(int code, String errorInfo) {
                stopRefreshing();
                // Both paths show the empty view on error. pageNo and the list keep their values,
                // so a retried load-more requests the same page.
                mRecylerview.setEmptyView(mEmptyView);
            }
        });

        brandAdapter = new BrandTypeAdapter(getApplicationContext(), riskBeans);
        brandAdapter.setListener(new BrandTypeAdapter.IOnClickListener() {
            @Override
            public void onItemClick(int position) {
                // checkLoginStatus(false) gates navigation, and the row's id and brandName are
                // passed as extras to the detail screen.
                RiskBrandDetailBean.RiskBean riskBean = riskBeans.get(position);
                if (checkLoginStatus(false)) {
                    Intent intent = new Intent(LogoTypeDetailListActivity.this, LogoDetailInfoActivity.class);
                    intent.putExtra("id", riskBean.id);
                    intent.putExtra("brandName", riskBean.brandName);
                    startActivity(intent);
                }
            }
        });
        // brandAdapter is wrapped in LRecyclerViewAdapter, the adapter type LRecyclerView works
        // with for its refresh header and load-more footer.
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(brandAdapter);
        mRecylerview.setAdapter(adapter);
    }

    private void initRecyclerView() {
        mRecylerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecylerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing isLoadingMore makes the callback replace the rows instead of appending
                // them.
                isLoadingMore = false;
                pageNo = 1;
                detailModel.loadRiskBrandDetails(getApplicationContext(), keyWord, type, "", "", "", "", ""
                        , pageNo.toString(), "10");
            }
        });
        mRecylerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNo is left as is here, because the previous response already advanced it to
                // the next page.
                isLoadingMore = true;
                detailModel.loadRiskBrandDetails(getApplicationContext(), keyWord, type, "", "", "", "", ""
                        , pageNo.toString(), "10");
            }
        });
        RefreshHeaderView refreshHeader = RefreshViewFactory.createRefreshHeader(getApplicationContext());
        mRecylerview.setRefreshHeader(refreshHeader);

        CoustomLoadingFooter footer = RefreshViewFactory.createLoadMoreFooter(getApplicationContext());
        mRecylerview.setLoadMoreFooter(footer);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logo_type_list;
    }

    @Override
    protected void onDestroy() {
        // detailModel is assigned only inside the Intent check in initData, hence the null guard
        // before disposeAll.
        if (detailModel != null) {
            detailModel.disposeAll();
        }
        super.onDestroy();
    }

    /**
     * Both branches call refreshComplete(0), so refresh and load-more end the same way, and only a
     * null view skips the call.
     */
    protected void stopRefreshing() {
        if (mRecylerview != null && !isLoadingMore) {
            mRecylerview.refreshComplete(0);
        } else if (mRecylerview != null && isLoadingMore) {
            mRecylerview.refreshComplete(0);
        }
    }
}

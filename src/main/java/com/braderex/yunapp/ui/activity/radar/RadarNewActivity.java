/*
 * Shows the paged list of monitored companies and keeps it in sync after searches and deletions.
 * Each load asks RadarPresenter for a page of 10, and the company callback registered in initData
 * passes the result to handleCompanyData. That method either replaces or appends to the companies
 * list, which is shared with MonitorCompanyAdapter, wrapped in LRecyclerViewAdapter. The
 * loadingMore and pageNumber fields decide whether a result replaces or extends the list and which
 * page is asked for next. Returning from the company search, or deleting an entry, reloads from
 * page 1.
 */
package com.braderex.yunapp.ui.activity.radar;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.view.NoRightScrollRecyerView;
import com.braderex.common.view.refreshrecyclerview.RefreshViewFactory;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.RadarCompanyBeanNew;
import com.braderex.yunapp.presenter.RadarPresenter;
import com.braderex.yunapp.ui.activity.SearCompanyActivity;
import com.braderex.yunapp.ui.adapter.radar.MonitorCompanyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 雷达监控企业列表页面
 */

public class RadarNewActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @BindView(R.id.recylerview)
    NoRightScrollRecyerView mRecyclerView;
    @BindView(R.id.btn_add)
    Button btn_add;

    @BindView(R.id.layout_empty)
    RelativeLayout mEmptyView;
    @BindView(R.id.text_1)
    TextView text_1;
    @BindView(R.id.tv_enterprise_num)
    TextView tvEnterpriseNum;
    @BindView(R.id.tv_change_num)
    TextView tvChangeNum;

    /**
     * Created in initViews; initViews already calls loadFirstPage through it, and initData
     * registers the callbacks that receive the results.
     */
    private RadarPresenter presenter;
    /**
     * True while a next-page request is in flight, so handleCompanyData appends instead of
     * replacing.
     */
    protected boolean loadingMore = false;
    /**
     * Next page to request; it starts at 1 and is advanced only after a non-null result.
     */
    protected Integer pageNumber = 1;
    /**
     * The same list instance is handed to MonitorCompanyAdapter, so it is changed in place and
     * never reassigned.
     */
    private List<RadarCompanyBeanNew.Company> companies = new ArrayList<>();
    private MonitorCompanyAdapter monitorAdapter;
    private LRecyclerViewAdapter recyclerAdapter;
    /**
     * Index of the item whose delete is pending; both delete callbacks use it to close that item's
     * swipe-open state.
     */
    private int deletePosition = 0;

    @Override
    public void initViews() {
        MobclickAgent.onEvent(this, "qiyesousuo");
        setStatusBarTransparent(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        presenter = new RadarPresenter();
        mRecyclerView.setRefreshHeader(RefreshViewFactory.createRefreshHeader(this));
        mRecyclerView.setLoadMoreFooter(RefreshViewFactory.createLoadingFooter(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        // Starts the first-page request, with the loading indicator shown, as soon as the views
        // are wired.
        loadFirstPage();

        text_1.setText("暂无监控企业");
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RadarNewActivity.this, SearCompanyActivity.class);
                intent.putExtra("key","示例公司");
                intent.putExtra("type", "3");
                intent.putExtra("fromType",3);
                // Request code 1 is matched in onActivityResult, which reloads the list after the
                // search screen closes.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for request code 1 whatever the result code, so a company added on the search
        // screen shows up without checking whether anything changed.
        if (requestCode == 1) {
            loadFirstPage();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_radar_new;
    }

    @Override
    protected boolean useImmersionBar() {
        // Status bar handling here relies on setStatusBarTransparent(toolbar) in initViews
        // instead.
        return false;
    }

    @Override
    public void initData() {
        presenter.setCompanyCallback(new IDataCallBack<RadarCompanyBeanNew>() {
            @Override
            public void onSuccess(RadarCompanyBeanNew data) {
                handleCompanyData(data);
            }

            @Override
            public void onError(int code, String message) {
                // On failure pageNumber is not advanced, so a later load asks for the same page
                // again, and the empty view is attached as a fallback.
                finishRefresh();
                hideLoading();
                mRecyclerView.setEmptyView(mEmptyView);
            }
        });
        presenter.setDelRadarCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Closes the swiped row before the list is reloaded from page 1, which also
                // refreshes the header counts.
                mRecyclerView.setItemOpen(false, deletePosition);
                loadFirstPage();
                ToastUtils.show(RadarNewActivity.this, "删除成功");
            }

            @Override
            public void onError(int code, String message) {
                mRecyclerView.setItemOpen(false, deletePosition);
                ToastUtils.show(RadarNewActivity.this, "删除失败");
            }
        });
        monitorAdapter = new MonitorCompanyAdapter(this, companies);
        recyclerAdapter = new LRecyclerViewAdapter(monitorAdapter);
        monitorAdapter.setOnItemOpenListener(new MonitorCompanyAdapter.OnItemOpenListener() {
            @Override
            public void onItemOpen(boolean open, int position) {
                mRecyclerView.setItemOpen(open, position);
            }
        });
        monitorAdapter.setOnItemClickListener(new MonitorCompanyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(RadarNewActivity.this, RadarDetailsActivity.class);
                // Positions index directly into companies, which the adapter renders in the same
                // order.
                intent.putExtra("id", companies.get(position).enterpriseId);
                intent.putExtra("name", companies.get(position).orgName);
                startActivity(intent);
            }
        });
        monitorAdapter.setOnItemDeleteListener(new MonitorCompanyAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                // Stored before the request because the delete callbacks receive no position of
                // their own.
                deletePosition = position;
                presenter.deleteRadar(companies.get(position).enterpriseId, RadarNewActivity.this);
            }
        });
        mRecyclerView.setAdapter(recyclerAdapter);
        // Pull-to-refresh and load-more are switched off here; the list is reloaded only through
        // loadFirstPage.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
    }

    protected void finishRefresh() {
        // Both branches end the header or footer progress state the same way; the split only
        // depends on which request was running.
        if (mRecyclerView != null && !loadingMore) {
            mRecyclerView.refreshComplete(0);
        } else if (loadingMore) {
            mRecyclerView.refreshComplete(0);
        }
    }

    protected void loadFirstPage() {
        showLoading();
        // Clearing loadingMore makes handleCompanyData replace the list rather than append to it.
        loadingMore = false;
        pageNumber = 1;
        presenter.loadRadarCompanyNew(this, pageNumber.toString(),"10");
    }

    /**
     * Keeps the current pageNumber, which handleCompanyData already advanced after the previous
     * page, and shows no loading dialog.
     */
    protected void loadNextPage() {
        loadingMore = true;
        presenter.loadRadarCompanyNew(this, pageNumber.toString(),"10");
    }

    /**
     * 处理企业数据
     *
     */
    public void handleCompanyData(RadarCompanyBeanNew result) {
        // The header counts are refreshed on every result, first page or later. The code expects
        // result.list to be non-null. Example: the first load asks for page 1 and then sets
        // pageNumber to 2; the next load asks for page 2. An empty page 2 marks no more data but
        // still moves pageNumber to 3.
        hideLoading();
        if (result != null) {
            tvEnterpriseNum.setText(result.companyNumber);
            tvChangeNum.setText(result.alterationTotalQuantity);
            if (loadingMore) {
                if (result.list.size() == 0) {
                    mRecyclerView.setNoMore(true);
                } else {
                    companies.addAll(result.list);
                }
            } else {
                // A first-page result always replaces the list, so stale rows vanish even when the
                // new page is empty.
                companies.clear();
                if (result.list.size() == 0) {
                    mRecyclerView.setEmptyView(mEmptyView);
                } else {
                    companies.addAll(result.list);
                }
            }
            pageNumber++;
            // The inner adapter is notified because it holds the companies list; the wrapper only
            // adds header and footer views.
            recyclerAdapter.getInnerAdapter().notifyDataSetChanged();
        }else{
            mRecyclerView.setEmptyView(mEmptyView);
        }
        finishRefresh();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's outstanding work once the screen is destroyed.
        presenter.disposeAll();
    }

}

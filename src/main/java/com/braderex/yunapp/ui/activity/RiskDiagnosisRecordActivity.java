/*
 * Lists the user's risk-diagnosis reports in a paged, pull-to-refresh list and lets the user open,
 * buy or delete entries. refreshData and loadMoreData both ask RiskReportPresenter for a page of
 * 10. Depending on the loadMore flag, the list callback either replaces or extends records, and
 * pageNo advances after each non-null reply. Deletes are matched to replies in request order
 * through the deleteIds queue. Tapping an unpaid entry opens a purchase dialog, and returning from
 * that purchase screen with request code 100 triggers a full refresh.
 */
package com.braderex.yunapp.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.common.view.NoRightScrollRecyerView;
import com.braderex.common.view.refreshrecyclerview.RefreshViewFactory;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.RiskTrademarkBean;
import com.braderex.yunapp.presenter.RiskReportPresenter;
import com.braderex.yunapp.ui.adapter.TrademarkRiskAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RiskDiagnosisRecordActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recylerview)
    NoRightScrollRecyerView mRecyclerView;
    @BindView(R.id.layout_empty)
    RelativeLayout mEmptyView;
    /**
     * Wraps trademarkAdapter to add header and footer rows, so full-list changes are announced
     * through getInnerAdapter().
     */
    private LRecyclerViewAdapter adapter;
    private TrademarkRiskAdapter trademarkAdapter;
    private RiskReportPresenter presenter;
    /**
     * The same list instance is given to TrademarkRiskAdapter, so every change here must be
     * followed by a notify call on the adapter.
     */
    private List<RiskTrademarkBean.ListBean> records;
    /**
     * Index of the row being deleted. The delete callback finds it again by the oldest pending id
     * in deleteIds and removes it.
     */
    private int deletePosition = 0;
    /**
     * FIFO of record ids whose delete request is still pending: one entry is added per request and
     * polled once when it succeeds or fails.
     */
    private final LinkedList<String> deleteIds = new LinkedList<>();
    /**
     * The next page number to request: refreshData resets it to 1 and each non-null list reply
     * increments it.
     */
    protected Integer pageNo = 1;
    //是否加载更多
    protected boolean loadMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_risk_diagnosis_record;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter = new RiskReportPresenter();
        records = new ArrayList<>();
        mRecyclerView.setRefreshHeader(RefreshViewFactory.createRefreshHeader(this));
        mRecyclerView.setLoadMoreFooter(RefreshViewFactory.createLoadMoreFooter(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        trademarkAdapter = new TrademarkRiskAdapter(this, records);
        adapter = new LRecyclerViewAdapter(trademarkAdapter);
        mRecyclerView.setAdapter(adapter);
        // The first page is requested as soon as the list is set up.
        refreshData();
        mRecyclerView.setOnRefreshListener(new com.github.jdsjlzx.interfaces.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new com.github.jdsjlzx.interfaces.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreData();
            }
        });
    }

    @Override
    public void initData() {
        trademarkAdapter.setOpenListener(new TrademarkRiskAdapter.OnItemOpenListener() {
            @Override
            public void onItemOpen(boolean isOpen, int position) {
                // Keeps the list view's record of the open swipe row in step with the adapter.
                mRecyclerView.setItemOpen(isOpen, position);
            }
        });
        trademarkAdapter.setClickListener(new TrademarkRiskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                RiskTrademarkBean.ListBean listBean = records.get(position);
                // A paymentState of 0 opens the purchase dialog; any other value opens the report.
                if (listBean.getPaymentState() == 0) {
                    showBuyDialog();
                } else {
                    openReport(listBean.getReportName(),listBean.getTrademarkCategory());
                }
            }
        });
        trademarkAdapter.setDeleteListener(new TrademarkRiskAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                deletePosition = position;
                // The id is captured now because the row's position may shift before the server
                // replies.
                String submissionRecordId = records.get(deletePosition).getId();
                deleteIds.add(submissionRecordId);
                presenter.deleteRiskReport(RiskDiagnosisRecordActivity.this, submissionRecordId, UserUtils.getUserId(RiskDiagnosisRecordActivity.this));
            }
        });
        presenter.setRiskListCallback(new IListCallBack() {
            @Override
            public void onSuccess(List list) {
                // Loading and refresh state end first, whatever the reply contains.
                finishRefresh();
                List<RiskTrademarkBean.ListBean> data;
                if (list != null) {
                    data = (List<RiskTrademarkBean.ListBean>) list;
                    // For a load-more, an empty page marks the list as having no more and leaves
                    // records unchanged; a non-empty page is appended.
                    if (loadMore) {
                        if (data.size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            records.addAll(data);
                        }
                    } else {
                        // A refresh replaces the whole list with the first page.
                        records.clear();
                        records.addAll(data);
                    }
                    adapter.getInnerAdapter().notifyDataSetChanged();
                    // Example: refreshData requests "1", this reply makes pageNo 2, and the next
                    // loadMoreData requests "2".
                    pageNo++;
                    if (records == null || records.size() == 0) {
                        mRecyclerView.setEmptyView(mEmptyView);
                    }
                } else {
                    // A null list is treated as no data, and the empty view is shown.
                    mRecyclerView.setEmptyView(mEmptyView);
                }

            }

            @Override
            public void onError(int i, String s) {
                ToastUtils.show(RiskDiagnosisRecordActivity.this, s);
                finishRefresh();
                mRecyclerView.setEmptyView(mEmptyView);
            }
        });
        presenter.setDeleteCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Example: deleting rows 2 and then 5 queues ids A and B. The first success polls
                // A and removes it, so B shifts to row 4, where indexOfRecord finds it. The result
                // is -1 when the record is no longer listed, and then no row is removed.
                deletePosition = indexOfRecord(deleteIds.poll());
                if (deletePosition >= 0) {
                mRecyclerView.setItemOpen(false, deletePosition);
                records.remove(deletePosition);
                trademarkAdapter.notifyItemRemoved(deletePosition);
                // Rebinds the rows from the removed position onward so they report their new
                // positions.
                trademarkAdapter.notifyItemRangeChanged(deletePosition, records.size());
                }
                ToastUtils.show(RiskDiagnosisRecordActivity.this, "删除成功");
                // Shows the empty view once the last record has been removed.
                if (records.size() == 0) {
                    mRecyclerView.setEmptyView(mEmptyView);
                }
            }

            @Override
            public void onError(int i, String s) {
                // A failed delete is still dequeued, so the next reply is matched with the next
                // pending id.
                deleteIds.poll();
                ToastUtils.show(RiskDiagnosisRecordActivity.this, s);

            }
        });
    }

    protected void finishRefresh() {
        hideLoading();
        // Ends the loading indicator, then calls refreshComplete(0) for both a refresh and a
        // load-more.
        if (mRecyclerView != null && !loadMore) {
            mRecyclerView.refreshComplete(0);
        } else if (loadMore) {
            mRecyclerView.refreshComplete(0);
        }
    }

    protected void refreshData() {
        showLoading();
        // Resetting loadMore and pageNo before the request makes the callback replace records with
        // page 1.
        loadMore = false;
        pageNo = 1;
        presenter.loadRiskReportList(this, pageNo.toString(), "10", UserUtils.getUserId(this));
    }

    protected void loadMoreData() {
        showLoading();
        // pageNo is left as it is, so this requests the page after the last one loaded.
        loadMore = true;
        presenter.loadRiskReportList(this, pageNo.toString(), "10", UserUtils.getUserId(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when the purchase screen is started; the result code is
        // ignored, so any return from it refreshes the list.
        if (requestCode == 100) {
            refreshData();
        }
    }

    private int indexOfRecord(String id) {
        for (int i = 0; i < records.size(); i++) {
            String recordId = records.get(i).getId();
            // Null-aware comparison, so a null id matches the first record whose id is also null.
            if (id == null ? recordId == null : id.equals(recordId)) {
                return i;
            }
        }
        // -1 signals that no listed record has this id.
        return -1;
    }

    private void openReport(String key, String trademarkCategory) {
        Intent intent = new Intent(this, TrademarkRiskReportWebActivity.class);
        // The report screen receives the report name under "keyword" and the trademark category
        // under "brand_type".
        intent.putExtra("keyword", key);
        intent.putExtra("brand_type",trademarkCategory);
        startActivity(intent);
    }

    private void showBuyDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        // The dialog is shown first and its content view is set at the end of this method.
        dialog.show();
        // Inflated with no parent, so the root's layout params come from the dialog once it is set
        // as its content.
        View view = LayoutInflater.from(this).inflate(R.layout.permission_lack, null, false);
        TextView content = (TextView) view.findViewById(R.id.content);
        content.setText(Html.fromHtml("商标风险诊断报告为收费服务，<br>需购买<font color='#ff9400'>“汇芯商标风险诊断版”</font>查看报告。"));
        TextView service = (TextView) view.findViewById(R.id.service);
        service.setText(Html.fromHtml("1.商标全类别检索；<br>2.智能检测近似商标与分析；<br>3.商标注册风险诊断报告与评分（不限次数）；<br>4.享受商标注册<font color='#ff9400'>免服务费</font>（仅限1件）<br>价格低至<font color='#ff9400'>300</font>元"));
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.buy_now)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(RiskDiagnosisRecordActivity.this, BrandCloudActivity.class);
                intent.putExtra("commodityId", "2644070");
                intent.putExtra("commodityName", "汇芯商标风险诊断版");
                // Started for a result so that onActivityResult can refresh the list with request
                // code 100.
                startActivityForResult(intent, 100);
            }
        });
        dialog.setContentView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's pending requests so their callbacks do not reach a destroyed
        // activity.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}

/*
 * Shows a pull-to-refresh, paged list of trademark risk reports. The user can open a purchased
 * report, be sent to buy access, or delete a row. initData creates the presenters, the backing
 * list and the adapters, then starts the first load. initView registers the adapter and presenter
 * callbacks; it dereferences objects that initData creates, so initData must run first. The fields
 * pageNum, loadingMore, trademarkList and deleteIds carry state between each request and its
 * asynchronous callback.
 */
package com.braderex.yunapp.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.common.view.NoRightScrollRecyerView;
import com.braderex.common.view.refreshrecyclerview.RefreshViewFactory;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.RiskTrademarkBean;
import com.braderex.yunapp.presenter.RiskReportPresenter;
import com.braderex.yunapp.presenter.TrademarkReportPresenter;
import com.braderex.yunapp.ui.activity.BrandCloudActivity;
import com.braderex.yunapp.ui.activity.TrademarkRiskReportWebActivity;
import com.braderex.yunapp.ui.adapter.TrademarkRiskAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TrademarkRiskFragment extends BaseBindingFragment {
    /**
     * Assigned by TrademarkRiskFragment_ViewBinding and reset to null on unbind.
     */
    @BindView(R.id.recylerview)
    NoRightScrollRecyerView mRecyclerView;
    @BindView(R.id.layout_empty)
    RelativeLayout mEmptyView;

    private RiskReportPresenter listPresenter;
    private TrademarkReportPresenter presenter;
    private LRecyclerViewAdapter wrapAdapter;

    private TrademarkRiskAdapter adapter;
    /**
     * The adapter is built on this same list. Mutating it and then calling a notify method is how
     * rows change on screen.
     */
    private List<RiskTrademarkBean.ListBean> trademarkList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trademark_risk;
    }

    @Override
    public void initView() {
        adapter.setOpenListener(new TrademarkRiskAdapter.OnItemOpenListener() {
            @Override
            public void onItemOpen(boolean open, int position) {
                // The recycler view tracks which row is swiped open, so the adapter forwards open
                // and close events to it.
                mRecyclerView.setItemOpen(open, position);
            }
        });
        adapter.setClickListener(new TrademarkRiskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                RiskTrademarkBean.ListBean bean = trademarkList.get(position);
                // A payment state of 0 shows the purchase dialog. Any other value is treated as
                // bought and opens the report.
                if (bean.getPaymentState() == 0) {
                    showPurchaseDialog();
                } else { //已购买
                    // 打开报告
                    openReportWeb(bean.getReportName(), bean.getTrademarkCategory());
                }
            }
        });

        adapter.setDeleteListener(new TrademarkRiskAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                // The id is queued because the delete callback, which arrives later, carries no
                // position; the callback finds the row again by it.
                deletePosition = position;
                String id = trademarkList.get(deletePosition).getId();
                deleteIds.add(id);
                // The result arrives later through the delete callback registered below.
                listPresenter.deleteRiskReport(getContext(), id, UserUtils.getUserToken(getContext()));
            }
        });

        listPresenter.setRiskListCallback(new IListCallBack() {
            @Override
            public void onSuccess(List list) {
                // Called first so the loading indicator and refresh state end on every branch that
                // follows.
                onLoadComplete();
                if (list != null) {
                    // When loading more, an empty page only turns on the no-more footer and keeps
                    // the rows. A first-page load replaces all rows.
                    if (loadingMore) {
                        if (list.size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            trademarkList.addAll(list);
                        }
                    } else {
                        trademarkList.clear();
                        trademarkList.addAll(list);
                    }
                    wrapAdapter.getInnerAdapter().notifyDataSetChanged();
                    // Advances after every non-null response, including an empty load-more page.
                    // For example, page 1 loads and pageNum becomes 2, so the next load-more
                    // requests "2".
                    pageNum++;

                    // The empty view is attached only when the combined list has no rows, such as
                    // a first page that returns 0 items.
                    if (trademarkList == null || trademarkList.size() == 0) {
                        mRecyclerView.setEmptyView(mEmptyView);
                    }
                } else {// list==null
                    mRecyclerView.setEmptyView(mEmptyView);
                }

            }

            @Override
            public void onError(int errorCode, String message) {
                // On failure the message is toasted and the empty view is attached.
                ToastUtils.showToast(getActivity(), message);
                onLoadComplete();
                mRecyclerView.setEmptyView(mEmptyView);
            }
        });

        listPresenter.setDeleteCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Ids are consumed oldest first, pairing responses with requests in send order.
                // The row is located by id because earlier removals or a reload may have shifted
                // positions; -1 means the row is no longer present, so only the toast follows.
                deletePosition = indexOfReport(deleteIds.poll());
                if (deletePosition >= 0) {
                mRecyclerView.setItemOpen(false, deletePosition);

                trademarkList.remove(deletePosition);
                adapter.notifyItemRemoved(deletePosition);
                // Rebinds rows from the removed index onward, so the positions they report to the
                // listeners stay current. For example, with 5 rows and a delete at 1, row 1 is
                // removed and rows 1 through 4 are rebound.
                adapter.notifyItemRangeChanged(deletePosition, trademarkList.size());
                }

                ToastUtils.showToast(getContext() ,"删除成功");
                if (trademarkList.size() == 0) {
                    mRecyclerView.setEmptyView(mEmptyView);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // A failed delete still dequeues its id, so the next success pairs with the next
                // request.
                deleteIds.poll();
                ToastUtils.showToast(getContext() , message);
            }
        });
    }

    /**
     * Linear search by id with null-aware equality. Returns the first match, or -1 if no row has
     * that id.
     */
    private int indexOfReport(String id) {
        for (int i = 0; i < trademarkList.size(); i++) {
            String reportId = trademarkList.get(i).getId();
            if (id == null ? reportId == null : id.equals(reportId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The report page receives the report name as "keyword" and the category as "brand_type".
     */
    private void openReportWeb(String keyword, String brandType) {
        Intent intent = new Intent(getActivity(), TrademarkRiskReportWebActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("brand_type", brandType);
        startActivity(intent);
    }

    private void showPurchaseDialog() {

        // The dialog is shown before its content is set. AlertDialog installs its own layout when
        // first shown, and that would replace a view set earlier.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.dialog).create();
        dialog.show();

        // Inflated without a parent because the dialog becomes its container through
        // setContentView.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.permission_lack, null, false);
        TextView content = (TextView) dialogView.findViewById(R.id.content);
        TextView service = (TextView) dialogView.findViewById(R.id.service);

        content.setText(Html.fromHtml("商标风险诊断报告为收费服务，<br>需购买<font color='#ff9400'>“汇芯商标风险诊断版”</font>查看报告。"));
        service.setText(Html.fromHtml(
                "1.商标全类别检索；<br>" +
                        "2.智能检测近似商标与分析；<br>" +
                        "3.商标注册风险诊断报告与评分（不限次数）；<br>" +
                        "4.享受商标注册<font color='#ff9400'>免服务费</font>（仅限1件）<br>" +
                        "价格低至<font color='#ff9400'>300</font>元"));

        dialogView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView buyNow = (TextView) dialogView.findViewById(R.id.buy_now);
        buyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), BrandCloudActivity.class);
                // The fixed commodity id and name select the product the purchase screen offers.
                // Request code 100 is what onActivityResult checks for.
                intent.putExtra("commodityId", "2644070");
                intent.putExtra("commodityName", "汇芯商标风险诊断版");
                startActivityForResult(intent, 100);
            }
        });
        dialog.setContentView(dialogView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the purchase screen reloads from page 1, whatever the result code, so
        // payment states are refreshed.
        if (requestCode == 100) {
            loadFirstPage();
        }
    }

    @Override
    public void initData() {
        listPresenter = new RiskReportPresenter();
        presenter = new TrademarkReportPresenter();

        trademarkList = new ArrayList<>();
        mRecyclerView.setRefreshHeader(RefreshViewFactory.createRefreshHeader(getContext()));
        mRecyclerView.setLoadMoreFooter(RefreshViewFactory.createLoadMoreFooter(getContext()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TrademarkRiskAdapter(getContext(), trademarkList);
        wrapAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapAdapter);

        // Both paging listeners below reuse the same list callback. They differ only in the
        // loadingMore flag each load method sets.
        loadFirstPage();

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
    }

    /**
     * Tells the shared list callback whether to append a page or replace the rows. It is set by
     * each load method before its request.
     */
    protected boolean loadingMore = false;

    /**
     * Hides the loading indicator and ends the recycler view's refresh or load-more state. The
     * null check skips callbacks that arrive after the views were unbound.
     */
    protected void onLoadComplete() {
        hideLoading();
        if (mRecyclerView != null && !loadingMore) {
            mRecyclerView.refreshComplete(0);
        } else if (mRecyclerView != null && loadingMore) {
            mRecyclerView.refreshComplete(0);
        }
    }

    /**
     * The 1-based page number, sent as a string together with a page size of "10".
     */
    protected Integer pageNum = 1;

    /**
     * Resets to page 1 in replace mode, used for the initial load, pull-to-refresh and the return
     * from purchase.
     */
    protected void loadFirstPage() {
        showLoading();
        loadingMore = false;
        pageNum = 1;
        listPresenter.loadRiskReportList(getContext(), pageNum.toString(), "10", UserUtils.getUserToken(getContext()));
    }

    /**
     * Requests pageNum as left by the last successful response, which already points at the next
     * page.
     */
    protected void loadNextPage() {
        showLoading();
        loadingMore = true;
        listPresenter.loadRiskReportList(getContext(), pageNum.toString(), "10", UserUtils.getUserToken(getContext()));
    }

    /**
     * The last position touched by a delete. The success callback recomputes it from the queued
     * id.
     */
    private int deletePosition = 0;
    /**
     * FIFO queue of report ids whose delete requests have not yet been answered. Every response
     * removes one id.
     */
    private final LinkedList<String> deleteIds = new LinkedList<>();
}

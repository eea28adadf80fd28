/*
 * Shows the user's installment repayment bills for this year in a pull-to-refresh list whose
 * header carries the amount due, a pay button and a link to all bills. A presenter loads the data
 * and reports to a callback set in initData; each success rebuilds the header and list and rewires
 * the click handlers. The fetched bean and its pending and paid lists are kept in fields, so the
 * pay button reads the most recent response. Paying, opening the full bill list and tapping a bill
 * each start another activity.
 */
package com.braderex.yunapp.ui.activity.huifenqi;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.HuiFenQiThisYearBean;
import com.braderex.yunapp.presenter.HuiFenQiPresenter;
import com.braderex.yunapp.ui.activity.brandtransaction.BrandConfirPayActivity5;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.HuiFenQiAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class WoDeHuiFenQiActivity extends RefreshActivity{

    /**
     * Bound together with the two views below by WoDeHuiFenQiActivity_ViewBinding, so they are
     * only usable after binding has run.
     */
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;

    @BindView(R.id.empty_view)
    public LinearLayout empty_view;

    @BindView(R.id.tv_emptytext)
    public TextView tv_emptytext;

    private HuiFenQiAdapter adapter;

    private HuiFenQiPresenter presenter;

    /**
     * Last successful response; the pay button reads its installmentAmount when clicked.
     */
    private HuiFenQiThisYearBean thisYearBean;

    /**
     * Bills still awaiting payment; their ids are what the pay button sends on.
     */
    private List<HuiFenQiThisYearBean.PaidListBean> pendingPayList;

    private List<HuiFenQiThisYearBean.PaidListBean> paidList;

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * Pull-to-refresh re-runs the same request, and its result arrives through the callback
     * registered in initData.
     */
    @Override
    protected void loadFirstPage() {
        presenter.loadHuiFenQiThisYear(getApplicationContext());
    }

    /**
     * All bills come in one response, so a load-more request only clears the loading flag and
     * turns load-more off.
     */
    @Override
    protected void loadNextPage() {
        loadingMore = false;
        mRecyclerView.setLoadMoreEnabled(false);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The toolbar is made transparent here even though useImmersionBar returns false.
        setStatusBarTransparent(tool_bar);
        showLoading();
        tv_emptytext.setText("暂无分期还款账单");
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    finish();
            }
        });
        // Records an analytics event each time the screen is set up.
        MobclickAgent.onEvent(this,"wodehuifenqiactivity");
    }

    @Override
    public void initData() {
        presenter = new HuiFenQiPresenter();
        presenter.loadHuiFenQiThisYear(getApplicationContext());
        // The callback runs for every load, the first one and each refresh, and rebuilds the
        // header and adapter each time.
        presenter.setHuiFenQiThisYearCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object bean) {
                hideLoading();
                // Ends the refresh indicator before the views are rebuilt.
                mRecyclerView.refreshComplete(0);
                View headerView = LayoutInflater.from(getApplicationContext()) .inflate(R.layout.item_header_wo_de_huifenqi, mRecyclerView,false);
                TextView moneyText = (TextView) headerView .findViewById(R.id.tv_thismonth_money);
                LinearLayout linear_ispaid_layout = (LinearLayout) headerView .findViewById(R.id.linear_ispaid_layout);
                LinearLayout linear_nopaid_layout = (LinearLayout) headerView .findViewById(R.id.linear_nopaid_layout);
                TextView tv_billto_pay = (TextView) headerView .findViewById(R.id.tv_billto_pay);
                TextView tv_allbill_accounts = (TextView) headerView .findViewById(R.id.tv_allbill_accounts);
                thisYearBean = (HuiFenQiThisYearBean) bean;
                // A null result shows the empty view and returns before any header, adapter or
                // click handler is set up.
                if (thisYearBean == null) {
                    empty_view.setVisibility(View.VISIBLE);
                    return;
                }
                pendingPayList = thisYearBean.pendingPay;
                paidList = thisYearBean.paidList;
                // A null or empty pending list shows the all-paid block; otherwise the to-pay
                // block shows. INVISIBLE keeps each hidden block's space in the header.
                if (pendingPayList == null) {
                    linear_ispaid_layout.setVisibility(View.VISIBLE);
                    linear_nopaid_layout.setVisibility(View.INVISIBLE);
                } else if (pendingPayList.size() == 0) {
                    linear_ispaid_layout.setVisibility(View.VISIBLE);
                    linear_nopaid_layout.setVisibility(View.INVISIBLE);
                } else {
                    linear_ispaid_layout.setVisibility(View.INVISIBLE);
                    linear_nopaid_layout.setVisibility(View.VISIBLE);
                }
                // The amount is written only when it is non-empty; otherwise the
                // header keeps the text from its layout.
                if (!StringUtils.isEmpty(thisYearBean.installmentAmount)) {
                    moneyText.setText(StringUtils.formatAmount(NumberUtils.parseAmount(thisYearBean.installmentAmount)));
                }
                // Pending bills are listed first, followed by the paid ones
                List<HuiFenQiThisYearBean.PaidListBean> showList = new ArrayList<>();
                // Either list may be null and is then skipped. For example, 2 pending and 3 paid
                // bills make 5 rows, with the pending ones at positions 0 and 1.
                if (pendingPayList != null) {
                    showList.addAll(pendingPayList);
                }
                if (paidList != null) {
                    showList.addAll(paidList);
                }
                // With no bills the empty view replaces the list entirely, header included.
                if (showList.size() == 0) {
                    empty_view.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    empty_view.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }

                // The adapter is wrapped so the header can be added above the bill rows.
                adapter = new HuiFenQiAdapter(getApplicationContext(), showList);
                recyclerAdapter = new LRecyclerViewAdapter(adapter);
                recyclerAdapter.addHeaderView(headerView);
                mRecyclerView.setAdapter(recyclerAdapter);

                tv_billto_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the ids of the pending entries in pendingPayList as a JSON array
                        // string, along with the amount as money text.
                        if (pendingPayList != null) {
                            JSONArray array = new JSONArray();
                            for (HuiFenQiThisYearBean.PaidListBean bean : pendingPayList) {
                                array.put(bean.id);
                            }
                            Intent intent = new Intent(WoDeHuiFenQiActivity.this, DialogQueRenZhiFuActivity.class);
                            intent.putExtra("money", StringUtils.toMoneyText(thisYearBean.installmentAmount));
                            intent.putExtra("ids_array", array.toString());
                            startActivity(intent);
                        }
                    }
                });

                tv_allbill_accounts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WoDeHuiFenQiActivity.this, AllWodeFenQiActivity.class);
                        // The result is matched on resultCode 110, not on this request code, in
                        // onActivityResult.
                        startActivityForResult(intent,110);
                    }
                });

                adapter .setOnItemClickListener(new HuiFenQiAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(HuiFenQiThisYearBean.PaidListBean bean) {
                        // Each extra is copied from the clicked bill, so the payment screen shows
                        // that single period out of the bill's total periods.
                        Intent intent = new Intent(WoDeHuiFenQiActivity.this, BrandConfirPayActivity5.class);
                        intent.putExtra("qi_shu", bean.allPeriod);
                        intent.putExtra("di_ji_qi", bean.period);
                        intent.putExtra("price", bean.amountPayable);
                        intent.putExtra("price_sum", bean.insTotalAccount);
                        intent.putExtra("name_sub", bean.productName);
                        intent.putExtra("product_id", bean.id);
                        intent.putExtra("name", bean.cdName);
                        intent.putExtra("cd_id", bean.cdId);
                        intent.putExtra("order_num",bean.downPaymentDetailNum);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the empty view is shown and the list is left as it was.
                hideLoading();
                mRecyclerView.refreshComplete(0);
                empty_view.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 110 triggers a refresh; the request code is not checked.
        if (resultCode==110){
            mRecyclerView.forceToRefresh();

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wo_de_hui_fen_qi;
    }
}

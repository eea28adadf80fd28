/*
 * Shows the current year's installment repayments in a refreshable list. initView creates the
 * presenter, starts the load and registers a callback. On success the callback builds a header
 * with this month's amount and either the paid or the unpaid panel, and lists pending entries
 * followed by paid ones. It also wires the pay button and row clicks to payment screens.
 * Pull-to-refresh only ends the indicator and load-more is turned off, so the data is fetched only
 * from initView.
 */
package com.braderex.yunapp.ui.activity.huifenqi;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.HuiFenQiThisYearBean;
import com.braderex.yunapp.presenter.HuiFenQiPresenter;
import com.braderex.yunapp.ui.activity.brandtransaction.BrandConfirPayActivity5;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment;
import com.braderex.yunapp.ui.adapter.HuiFenQiAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * @desc 回分期本年度
 */
public class HuiFenQiThisYearFragment extends RefreshFragment {

    @BindView(R.id.tv_emptytext)
    public TextView tv_emptytext;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;

    /**
     * Created in initView. The one callback it holds handles every response for this fragment.
     */
    private HuiFenQiPresenter presenter;
    private HuiFenQiAdapter adapter;
    /**
     * The last successful response. The pay button reads its installmentAmount when clicked, not
     * when the response arrived.
     */
    private HuiFenQiThisYearBean data;
    /**
     * Holds the bean's own pendingPay list, which the pay button reads. The adapter gets a
     * separate list with the pending entries followed by the paid ones.
     */
    private List<HuiFenQiThisYearBean.PaidListBean> pendingPayList;
    /**
     * Paid entries from the response. They are used only to build the merged adapter list.
     */
    private List<HuiFenQiThisYearBean.PaidListBean> paidList;

    /**
     * 获取实例
     */
    public static HuiFenQiThisYearFragment newInstance(Bundle bundle) {
        HuiFenQiThisYearFragment fragment = new HuiFenQiThisYearFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取视图
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_wo_de_hui_fen_qi;
    }

    @Override
    public void initView() {
        presenter = new HuiFenQiPresenter();
        presenter.loadHuiFenQiThisYear(getContext());
        presenter.setHuiFenQiThisYearCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // 获取全部的数据
                hideLoading();
                // The header is inflated against mRecyclerView without being attached, so it gets
                // list layout params. LRecyclerViewAdapter then adds it as the first row.
                View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_header_thisyear_huifenqi, mRecyclerView, false);
                TextView tv_thismonth_money = (TextView) headView.findViewById(R.id.tv_thismonth_money);
                LinearLayout linear_ispaid_layout = (LinearLayout) headView.findViewById(R.id.linear_ispaid_layout);
                LinearLayout linear_nopaid_layout = (LinearLayout) headView.findViewById(R.id.linear_nopaid_layout);
                TextView tv_billto_pay = (TextView) headView.findViewById(R.id.tv_billto_pay);
                // 款项总额
                TextView tv_allbill_accounts = (TextView) headView.findViewById(R.id.tv_allbill_accounts);
                HuiFenQiThisYearFragment.this.data = (HuiFenQiThisYearBean) data;
                pendingPayList = HuiFenQiThisYearFragment.this.data.pendingPay;
                paidList = HuiFenQiThisYearFragment.this.data.paidList;
                // A null pending list and an empty one are treated the same way and show the paid
                // panel. Only a list with at least one entry shows the unpaid panel. INVISIBLE
                // keeps the panels' space in the header.
                if (pendingPayList == null){
                    linear_ispaid_layout.setVisibility(View.VISIBLE);
                    linear_nopaid_layout.setVisibility(View.INVISIBLE);
                }else if (pendingPayList.size() == 0){
                    linear_ispaid_layout.setVisibility(View.VISIBLE);
                    linear_nopaid_layout.setVisibility(View.INVISIBLE);
                }else {
                    linear_ispaid_layout.setVisibility(View.INVISIBLE);
                    linear_nopaid_layout.setVisibility(View.VISIBLE);
                }
                // 设置当月应还
                boolean monthNumber = StringUtils.isEmpty(HuiFenQiThisYearFragment.this.data.installmentAmount);
                // The amount is shown whenever it is non-empty, with or without a dot.
                if (!monthNumber) {
                    // The text is parsed and then reformatted. When the amount is empty, the
                    // header keeps whatever text its layout defines.
                    tv_thismonth_money.setText(StringUtils.formatNumber(NumberUtils.parseNumber(HuiFenQiThisYearFragment.this.data.installmentAmount)));
                }
                // This runs after the header check, so the header reflects pending entries only,
                // while the list shows pending entries followed by paid ones.
                List<HuiFenQiThisYearBean.PaidListBean> showList = new ArrayList<>();
                // Null lists are skipped rather than added. For example, two pending entries and
                // three paid ones give five rows with the pending ones first, and two pending with
                // a null paid list give two rows.
                if (pendingPayList != null) {
                    showList.addAll(pendingPayList);
                }
                if (paidList != null) {
                    showList.addAll(paidList);
                }
                // An empty merged list shows the empty view instead of the list.
                if (showList.size() == 0){
                    // Hiding mRecyclerView also hides the header, because the header lives inside
                    // the list.
                    empty_view.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }else {
                    empty_view.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                // Each successful response builds a new adapter and wrapper, replacing any earlier
                // ones. Rows are numbered from 0 in the adapter's list but sit one position lower
                // in the wrapper because of the header.
                adapter = new HuiFenQiAdapter(getContext(), showList);
                recyclerAdapter = new LRecyclerViewAdapter(adapter);
                recyclerAdapter.addHeaderView(headView);
                mRecyclerView.setAdapter(recyclerAdapter);
                //  确认支付
                tv_billto_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 去确认支付
                        if (pendingPayList != null) {
                            JSONArray jsonArray = new JSONArray();
                            for (HuiFenQiThisYearBean.PaidListBean lastListBea : pendingPayList) {
                                jsonArray.put(lastListBea.id);
                            }
                            Intent intent = new Intent(getActivity(), DialogQueRenZhiFuActivity.class);
                            intent.putExtra("ids_array", jsonArray.toString());
                            intent.putExtra("money", NumberUtils.parseNumber(HuiFenQiThisYearFragment.this.data.installmentAmount));
                            startActivity(intent);
                        }
                    }
                });

                // 点击条目跳转到支付确认页面
                adapter.setOnItemClickListener(new HuiFenQiAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(HuiFenQiThisYearBean.PaidListBean lastListBean) {
                        Intent intent = new Intent(getActivity(), BrandConfirPayActivity5.class);
                        intent.putExtra("qi_shu", lastListBean.allPeriod);
                        intent.putExtra("di_ji_qi", lastListBean.period);
                        intent.putExtra("price", lastListBean.amountPayable);
                        intent.putExtra("price_sum", lastListBean.insTotalAccount);
                        intent.putExtra("name_sub", lastListBean.productName);
                        intent.putExtra("product_id", lastListBean.id);
                        intent.putExtra("name", lastListBean.cdName);
                        intent.putExtra("cd_id", lastListBean.cdId);
                        intent.putExtra("order_num", lastListBean.downPaymentDetailNum);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                // Only the visibility changes here. Any adapter from an earlier success stays set
                // but hidden.
                empty_view.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                hideLoading();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // The loading state stays until the callback calls hideLoading, on either success or
        // error.
        showLoading();
        tv_emptytext.setText("暂无分期还款账单");
    }

    /**
     * do sth on restart
     */
    @Override
    protected void loadFirstPage() {
        // Ends the pull-to-refresh indicator without requesting new data, so the list keeps its
        // current rows.
        mRecyclerView.refreshComplete(0);
    }

    /**
     * do sth on loadmore
     */
    @Override
    protected void loadNextPage() {
        // The whole list arrives in one response, so load-more is reset and switched off.
        loadingMore = false;
        mRecyclerView.setLoadMoreEnabled(false);
    }

}

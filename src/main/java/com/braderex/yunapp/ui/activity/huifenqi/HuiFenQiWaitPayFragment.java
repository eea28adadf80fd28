/*
 * Lists the installment entries still awaiting payment and lets the user pay them. initView
 * registers a callback that builds a header and list from HuiFenQiLastBean. Both the pay button
 * and row clicks open payment screens with request code 110. When a result code of 200 comes back,
 * onActivityResult notifies the optional listener and forces a refresh. loadFirstPage re-requests
 * through the same presenter, so the one registered callback rebuilds the header and list for
 * every load.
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
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.NumberUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.HuiFenQiLastBean;
import com.braderex.yunapp.presenter.HuiFenQiPresenter;
import com.braderex.yunapp.ui.activity.brandtransaction.BrandConfirPayActivity5;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment;
import com.braderex.yunapp.ui.adapter.HuiFenQiWaitPayAdapter;

import org.json.JSONArray;

/**
 * @desc 回分期上期
 */
public class HuiFenQiWaitPayFragment extends RefreshFragment {

    @BindView(R.id.empty_view)
    public LinearLayout empty_view;
    @BindView(R.id.tv_emptytext)
    public TextView tv_emptytext;

    /**
     * Kept so loadFirstPage can repeat the request. The callback set in initView answers both the
     * first load and each reload.
     */
    private HuiFenQiPresenter presenter;
    private HuiFenQiWaitPayAdapter adapter;
    /**
     * Replaced on each successful response. The pay button reads lastList and installmentAmount
     * from it at click time.
     */
    private HuiFenQiLastBean data;
    /**
     * May stay null. It is called only after a result code of 200.
     */
    private INeddRefresh refreshListener;

    /**
     * 支付完成后通知刷新的接口
     */
    public interface INeddRefresh {
        void onRefresh();
    }

    /**
     * 获取实例
     */
    public static HuiFenQiWaitPayFragment newInstance(Bundle bundle) {
        HuiFenQiWaitPayFragment fragment = new HuiFenQiWaitPayFragment();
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


    // 设置刷新回调
    public void setRefreshListener(INeddRefresh boughtFragment) {
        this.refreshListener = boughtFragment;
    }


    @Override
    public void initView() {
        presenter = new HuiFenQiPresenter();
        presenter.loadHuiFenQiInfo(getContext());
        presenter.setHuiFenQiInfoCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                // Success also ends the pull indicator, because reloads started by loadFirstPage
                // land in this callback too.
                mRecyclerView.refreshComplete(0);
                View headView = LayoutInflater.from(getContext()).inflate(R.layout.item_header_waitpay_huifenqi, mRecyclerView, false);
                TextView tv_thismonth_money = (TextView) headView.findViewById(R.id.tv_thismonth_money);
                LinearLayout linear_ispaid_layout = (LinearLayout) headView.findViewById(R.id.linear_ispaid_layout);
                LinearLayout linear_nopaid_layout = (LinearLayout) headView.findViewById(R.id.linear_nopaid_layout);
                TextView tv_billto_pay = (TextView) headView.findViewById(R.id.tv_billto_pay);
                HuiFenQiWaitPayFragment.this.data = (HuiFenQiLastBean) data;
                // A null bean, a null lastList and an empty lastList all show the empty view and
                // the paid panel. Only a non-empty list shows the rows and the unpaid panel. In
                // that case the paid panel is GONE rather than INVISIBLE, so it frees its space.
                if (HuiFenQiWaitPayFragment.this.data == null) {
                    empty_view.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    linear_nopaid_layout.setVisibility(View.INVISIBLE);
                    linear_ispaid_layout.setVisibility(View.VISIBLE);
                } else if (HuiFenQiWaitPayFragment.this.data.lastList == null) {
                    empty_view.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    linear_nopaid_layout.setVisibility(View.INVISIBLE);
                    linear_ispaid_layout.setVisibility(View.VISIBLE);
                } else if (HuiFenQiWaitPayFragment.this.data.lastList.size() == 0) {
                    empty_view.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    linear_nopaid_layout.setVisibility(View.INVISIBLE);
                    linear_ispaid_layout.setVisibility(View.VISIBLE);
                } else {
                    empty_view.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    linear_nopaid_layout.setVisibility(View.VISIBLE);
                    linear_ispaid_layout.setVisibility(View.GONE);
                }
                // The amount is shown whenever it is non-empty. For example, "350.00" and "350"
                // are both parsed and formatted.
                boolean monthNumber = HuiFenQiWaitPayFragment.this.data == null || StringUtils.isEmpty(HuiFenQiWaitPayFragment.this.data.installmentAmount);
                // monthNumber is true for a null bean as well, so the amount is never read from a
                // null bean here.
                if (!monthNumber) {
                    tv_thismonth_money.setText(StringUtils.formatNumber(NumberUtils.parseNumber(HuiFenQiWaitPayFragment.this.data.installmentAmount)));
                }
                // When the bean is null, the adapter is given a null list.
                adapter = new HuiFenQiWaitPayAdapter(getContext(), HuiFenQiWaitPayFragment.this.data == null ? null : HuiFenQiWaitPayFragment.this.data.lastList);
                recyclerAdapter = new LRecyclerViewAdapter(adapter);
                recyclerAdapter.addHeaderView(headView);
                mRecyclerView.setAdapter(recyclerAdapter);
                //  确认支付
                tv_billto_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 去确认支付
                        if (HuiFenQiWaitPayFragment.this.data.lastList != null) {
                            JSONArray jsonArray = new JSONArray();
                            for (HuiFenQiLastBean.LastListBean lastListBea : HuiFenQiWaitPayFragment.this.data.lastList) {
                                jsonArray.put(lastListBea.id);
                            }
                            Intent intent = new Intent(getActivity(), DialogQueRenZhiFuActivity.class);
                            intent.putExtra("ids_array", jsonArray.toString());
                            intent.putExtra("money", NumberUtils.parseNumber(HuiFenQiWaitPayFragment.this.data.installmentAmount));
                            startActivityForResult(intent, 110);
                        }
                    }
                });

                // Each row opens the confirmation screen with that entry's fields. It is launched
                // for a result, so a completed payment leads to a reload.
                adapter.setOnItemClickListener(new HuiFenQiWaitPayAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(HuiFenQiLastBean.LastListBean lastListBean) {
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
                        startActivityForResult(intent, 110);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                // Errors end both the loading state and the pull indicator, then show the empty
                // view. Any earlier adapter stays set but hidden.
                LogUtil2.log("TAG", "");
                hideLoading();
                mRecyclerView.refreshComplete(0);
                empty_view.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        tv_emptytext.setText("暂无分期还款账单");
    }

    /**
     * do sth on restart
     */
    @Override
    protected void loadFirstPage() {
        // A pull-to-refresh reloads the data instead of just ending the indicator.
        presenter.loadHuiFenQiInfo(getContext());
    }

    /**
     * do sth on loadmore
     */
    @Override
    protected void loadNextPage() {
        // All entries come in one response, so load-more is reset and disabled.
        loadingMore = false;
        mRecyclerView.setLoadMoreEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 200 from either launched screen first notifies the listener, then
        // refreshes this list. Other result codes leave both unchanged.
        if (resultCode == 200) {
            if (refreshListener != null){
                refreshListener.onRefresh();
            }
            mRecyclerView.forceToRefresh();

        }
    }
}

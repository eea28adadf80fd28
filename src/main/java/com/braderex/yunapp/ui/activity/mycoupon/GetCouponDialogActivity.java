/*
 * Lists coupons that can be received for one coupon definition, whose id arrives as the "cdid"
 * intent extra, and lets the user receive them one at a time. Every page request goes through
 * dataManager with a page size of 10, that id and sortKey. All replies land in the single callback
 * set in initViews, where the inherited loadingMore flag decides between appending a page and
 * replacing the list. loadFirstPage and loadNextPage drive paging through the inherited
 * pageNumber, which the callback advances after each non-null reply. Receiving a coupon opens
 * GetCouponDialog or shows a toast, depending on the reply.
 */
package com.braderex.yunapp.ui.activity.mycoupon;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CouponMoreListBean;
import com.braderex.yunapp.ui.activity.mycoupon.presenter.MyCouponApi;
import com.braderex.yunapp.ui.adapter.GetCouponDialogAdapter;
import com.braderex.yunapp.ui.dialog.GetCouponDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

import java.util.ArrayList;
import java.util.List;

public class GetCouponDialogActivity extends CouponBaseRefreshActivity {

    @BindView(R.id.linear_bottom_wrap)
    public LinearLayout linear_bottom_wrap;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_emptytext)
    public TextView tv_emptytext;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;
    private MyCouponApi dataManager = new MyCouponApi();
    /**
     * Shared with the adapter built from it, so appending here and notifying recyclerAdapter is
     * enough to show a further page.
     */
    private List<CouponMoreListBean.CouponMoreList> coupons = new ArrayList<>();
    public GetCouponDialogAdapter couponAdapter;
    private Intent intent;
    private GetCouponDialog redPacketDialog;
    /**
     * Sent with every page request to narrow the list; set from the "cdid" extra in initViews.
     */
    private String couponDefId = "";

    private String sortKey = "coupon_amount";//默认按照金额排序

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_coupon_dialog;
    }

    @Override
    public void initViews() {
        super.initViews();
        intent = getIntent();
        if (intent != null) {
            couponDefId = intent.getStringExtra("cdid");
        }
        tv_emptytext.setText("暂无红包可领");
        // Requests page 1 directly rather than through loadFirstPage, and shows the loading
        // indicator that the callback hides again.
        dataManager.requestMoreCoupons(this, 1, 10, "", "", "", null, null, "", couponDefId, "", sortKey);
        showLoading();

        dataManager.setMoreCouponCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                finishRefresh();
                hideLoading();
                if (data != null) {
                    CouponMoreListBean bean = (CouponMoreListBean) data;
                    if (bean != null) {
                        empty_view.setVisibility(View.GONE);
                        // loadingMore is set only by loadNextPage; an empty extra page marks the
                        // list as finished instead of changing it.
                        if (loadingMore) {
                            if (bean.list.size() == 0) {
                                mRecyclerView.setNoMore(true);
                            } else {
                                coupons.addAll(bean.list);
                                if (recyclerAdapter != null) {
                                    recyclerAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // A first-page reply replaces the list and, when it has entries,
                            // attaches a new LinearLayoutManager, GetCouponDialogAdapter and
                            // LRecyclerViewAdapter wrapper, together with the receive handler for
                            // taps.
                            coupons.clear();
                            coupons.addAll(bean.list);

                            if (coupons != null && coupons.size() > 0) {
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(GetCouponDialogActivity.this));
                                couponAdapter = new GetCouponDialogAdapter(GetCouponDialogActivity.this, coupons);
                                recyclerAdapter = new LRecyclerViewAdapter(couponAdapter);
                                mRecyclerView.setAdapter(recyclerAdapter);

                                couponAdapter.setClickListener(new GetCouponDialogAdapter.OnGetCouponClickListener() {
                                    @Override
                                    public void OnGetCouponClick(int position, CouponMoreListBean.CouponMoreList couponList) {
                                        // Receives the tapped coupon by its id; the receive
                                        // callback is replaced on each tap, and whichever one is
                                        // set when the reply arrives handles it.
                                        dataManager.receiveCoupon(GetCouponDialogActivity.this, couponList.id);
                                        dataManager.setReceiveCallback(new IDataCallBack() {
                                            @Override
                                            public void onSuccess(Object data) {
                                                // Success opens the dialog with type "0"; a click on
                                                // its close icon is the only click that dismisses
                                                // it.
                                                redPacketDialog = new GetCouponDialog(GetCouponDialogActivity.this, R.style.selfDefDialog, "0", new CustomDialogListener() {
                                                    @Override
                                                    public void OnClick(View view) {
                                                        switch (view.getId()) {
                                                            case R.id.iv_hongbao_close:
                                                                redPacketDialog.dismiss();
                                                                break;
                                                        }
                                                    }
                                                });
                                                redPacketDialog.show();
                                            }

                                            @Override
                                            public void onError(int errorCode, String errorMsg) {
                                                // Two refusal texts, already received and over the
                                                // per-person limit, open the same dialog with type
                                                // "1"; any other error is shown as a toast, with a
                                                // fixed fallback text when the message is empty.
                                                if (!StringUtils.isEmpty(errorMsg) && (errorMsg.contains("您已经领取过了")
                                                        || errorMsg.contains("红包领取个数超过每人限领"))) {
                                                    redPacketDialog = new GetCouponDialog(GetCouponDialogActivity.this, R.style.selfDefDialog, "1", new CustomDialogListener() {
                                                        @Override
                                                        public void OnClick(View view) {
                                                            switch (view.getId()) {
                                                                case R.id.iv_hongbao_close:
                                                                    redPacketDialog.dismiss();
                                                                    break;
                                                            }
                                                        }
                                                    });
                                                    redPacketDialog.show();
                                                } else {
                                                    if (StringUtils.isEmpty(errorMsg)) {
                                                        ToastUtils.show(GetCouponDialogActivity.this, "领取失败，请稍后再试~");
                                                    } else {
                                                        ToastUtils.show(GetCouponDialogActivity.this, errorMsg);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });
                            } else {
                                empty_view.setVisibility(View.VISIBLE);
                            }

                        }
                        // Advances after every non-null reply, including an empty extra page:
                        // loadFirstPage sets 1, its reply makes it 2, loadNextPage then asks for
                        // page 2, and that reply makes it 3.
                        pageNumber++;
                    }
                } else {
                    // A null reply shows the empty view without touching the list or pageNumber.
                    empty_view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoading();
                // An error shows the empty view only when no coupons are listed yet.
                if (coupons.isEmpty()) {
                    empty_view.setVisibility(View.VISIBLE);
                }
            }
        });

        couponAdapter = new GetCouponDialogAdapter(this, coupons);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void loadFirstPage() {
        if (dataManager != null) {
            loadingMore = false;
            mRecyclerView.refreshComplete(0);
            // Resets paging before the request so that the reply takes the replace branch and
            // restarts from page 1.
            pageNumber = 1;
            dataManager.requestMoreCoupons(this, pageNumber, 10, "", "", "", null, null, "", couponDefId, "", sortKey);
        }
    }

    @Override
    protected void loadNextPage() {
        if (dataManager != null) {
            dataManager.requestMoreCoupons(this, pageNumber, 10, "", "", "", null, null, "", couponDefId, "", sortKey);
            // Marks the reply to this request as an extra page to append.
            loadingMore = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dataManager != null) {
            // Has dataManager dispose of its pending work once the activity is destroyed.
            dataManager.disposeAll();
        }
    }
}

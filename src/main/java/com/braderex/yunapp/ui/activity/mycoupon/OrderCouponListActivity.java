/*
 * Shows the coupons that can apply to one order and returns the user's single pick to the caller.
 * initViews reads the order's couponJson and any coupons already chosen from the launching intent,
 * then requests the available coupons through MyCouponApi. On success it builds an
 * OrderCouponListAdapter, and tapping a row makes that row the only selected one and replaces
 * selectedCoupons. Both the close icon and the back key finish the screen with RESULT_OK, passing
 * selectedCoupons as "couponSelectData". onDestroy disposes the presenter's pending requests.
 */
package com.braderex.yunapp.ui.activity.mycoupon;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CouponOrderListBean;
import com.braderex.yunapp.ui.activity.mycoupon.presenter.MyCouponApi;
import com.braderex.yunapp.ui.adapter.OrderCouponListAdapter;
import com.braderex.yunapp.ui.dialog.CouponTipsDialog;
import com.braderex.yunapp.ui.dialog.patentrenew.CustomDialogListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderCouponListActivity extends CouponBaseActivity {
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.iv_coupon_tips)
    public ImageView iv_coupon_tips;
    @BindView(R.id.recycler_order_coupon)
    public RecyclerView recycler_order_coupon;

    private Intent intent;
    private CouponTipsDialog couponDialog;
    private OrderCouponListAdapter couponAdapter;
    private MyCouponApi presenter = new MyCouponApi();
    /**
     * getStringExtra returns null when the extra is absent, so this can be null by the time it is
     * sent in the request.
     */
    private String couponJson = "";
    /**
     * The list returned as the result. It starts empty and is filled either from the preselection
     * or from a row tap.
     */
    private List<CouponOrderListBean> selectedCoupons = new ArrayList<>();
    /**
     * Coupons that the caller had already chosen. getSerializableExtra returns null when the extra
     * is missing, which is why the later uses check for null.
     */
    private List<CouponOrderListBean> orderCoupons = new ArrayList<>();

    @Override
    public void initViews() {
        intent = getIntent();
        if (intent != null) {
            couponJson = intent.getStringExtra("couponJson");
            orderCoupons = (List<CouponOrderListBean>) intent.getSerializableExtra("orderCouponBean");
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The extra is put as Serializable, so the caller must read "couponSelectData"
                // back with getSerializableExtra.
                intent.putExtra("couponSelectData", (Serializable) selectedCoupons);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        iv_coupon_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponDialog = new CouponTipsDialog(OrderCouponListActivity.this, new CustomDialogListener() {
                    @Override
                    public void OnClick(View view) {
                    }
                });
                couponDialog.show();
            }
        });
        // Request the coupons available for this order
        presenter.requestAvailableCoupons(this, couponJson);
        // Each of the two callbacks below calls hideLoading, so the loading indicator ends on both
        // success and error.
        showLoading();
        presenter.setAvailableCallback(new IDataCallBack<List<CouponOrderListBean>>() {
            @Override
            public void onSuccess(List<CouponOrderListBean> list) {
                hideLoading();
                // A null or empty list shows the empty view and creates no adapter.
                if (null != list && list.size() > 0) {
                    empty_view.setVisibility(View.GONE);
                    recycler_order_coupon.setLayoutManager(new LinearLayoutManager(OrderCouponListActivity.this));
                    couponAdapter = new OrderCouponListAdapter(OrderCouponListActivity.this, list);
                    recycler_order_coupon.setAdapter(couponAdapter);
                    couponAdapter.setOnItemClickListener(new OrderCouponListAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClick(int position, List<CouponOrderListBean> orderCls) {
                            // Single selection. For example, with rows 0 to 2 and row 0 selected,
                            // tapping row 2 clears every flag, sets only row 2, and leaves
                            // selectedCoupons holding only row 2.
                            for (int i = 0; i < orderCls.size(); i++) {
                                orderCls.get(i).isSelected = false;
                            }
                            orderCls.get(position).isSelected = true;
                            //保存勾选的这个劵
                            selectedCoupons.clear();
                            // After a tap, the caller's preselection no longer applies, so it is
                            // emptied before it is handed to updateCoupons.
                            if (orderCoupons != null) {
                                orderCoupons.clear();
                            }
                            selectedCoupons.add(orderCls.get(position));
                            //更新适配器数据
                            couponAdapter.updateCoupons(orderCls, orderCoupons);
                        }
                    });
                    // Brings the caller's preselection into the result. If the user closes without
                    // tapping, the same coupons are returned.
                    if (orderCoupons != null && orderCoupons.size() > 0) {
                        selectedCoupons.addAll(orderCoupons);
                        couponAdapter.setSelectedCoupons(selectedCoupons);
                    }
                } else {
                    empty_view.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onError(int code, String msg) {
                hideLoading();
                // Nothing was added to selectedCoupons, so closing after an error returns an empty
                // list.
                empty_view.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_couponlist;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's pending requests so that no callback runs after the screen is
        // gone.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is consumed and finishes the screen; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns the same result as the close icon.
            Intent intent = new Intent();
            intent.putExtra("couponSelectData", (Serializable) selectedCoupons);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

package com.braderex.yunapp.ui.fragment.transaction;

/**
 * Order list of the completed orders (orderStatus "0"), tab 2 of MyOrderFragment.
 */
public class PaidOrderFragment extends MyOrderBaseFragment {

    @Override
    void refreshOrders() {
        mTabIndex = 2;
        mOrderType = "0";
        text_1.setText("您还没有已付款订单");
    }
}

package com.braderex.yunapp.ui.fragment.transaction;

/**
 * Order list of one status (orderStatus "1"), tab 1 of MyOrderFragment; like
 * TransactionBaseFragment, it reloads when shown after the static needReload flag was set.
 */
public class ToBePaidOrderFragment extends MyOrderBaseFragment {

    public static boolean needReload = false;

    @Override
    void refreshOrders() {
        mTabIndex = 1;
        mOrderType = "1";
        text_1.setText("您还没有待付款订单");
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        if (isVisibleToUser && needReload) {
            needReload = false;
            mRecyclerView.forceToRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        needReload = false;
    }
}

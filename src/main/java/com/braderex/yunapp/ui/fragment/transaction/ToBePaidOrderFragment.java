package com.braderex.yunapp.ui.fragment.transaction;

import android.os.Bundle;

/**
 * Order list of one status (orderStatus "1"), tab 1 of MyOrderFragment; like
 * TransactionBaseFragment, it reloads when shown after the static needReload flag was set.
 */
public class ToBePaidOrderFragment extends MyOrderBaseFragment {

    public static boolean needReload = false;

    private static int sLiveInstances = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sLiveInstances++;
    }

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
        // Reset once the last instance is gone so that a later instance does not reload from a stale flag.
        if (--sLiveInstances <= 0) {
            sLiveInstances = 0;
            needReload = false;
        }
    }
}

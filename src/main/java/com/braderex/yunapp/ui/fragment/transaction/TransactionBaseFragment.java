/*
 * Fragment that reads an order keyword and category from its arguments and forces its list to
 * refresh when it becomes visible while the static needReload flag is set. A static counter of
 * live instances lets onDestroy reset that flag once the last instance is gone.
 */
package com.braderex.yunapp.ui.fragment.transaction;

import android.os.Bundle;

public class TransactionBaseFragment extends MyOrderBaseFragment {

    public static TransactionBaseFragment newInstance(String param1, String param2) {
        TransactionBaseFragment fragment = new TransactionBaseFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counted here and decremented in onDestroy, so the count is shared by every instance of
        // this class.
        sLiveInstances++;
        if (getArguments() != null) {
            mOrderKeyword = getArguments().getString("param1");
            mOrderCategory = getArguments().getString("param2");
        }
    }

    @Override
    void refreshOrders() {
        mTabIndex = 0;
        text_1.setText("您还没有任何订单");
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser){
        if(isVisibleToUser && needReload){
            // Cleared before refreshing so a later visibility change does not reload a second
            // time.
            needReload = false;
            mRecyclerView.forceToRefresh();
        }
    }

    public static boolean needReload = false;

    private static int sLiveInstances = 0;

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

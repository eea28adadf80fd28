/*
 * Shows a paged list of coupons fetched through MyCouponApi with type 2 and page size 10. lazyLoad
 * and onRefreshData request page 1, while onLoadMoreData requests the current pageNumber. The
 * callback installed in initData either rebuilds the adapter from a fresh list or appends to the
 * shared coupons list, depending on the inherited needScrollToTop flag. pageNumber goes up by one
 * after every non-null response, so it names the next page to fetch. MyCouponApi drops any
 * response that arrives while no callback is set, so the callback from initData has to be in place
 * first.
 */
package com.braderex.yunapp.ui.activity.mycoupon;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.MyCouponPageListBean;
import com.braderex.yunapp.ui.activity.mycoupon.presenter.MyCouponApi;
import com.braderex.yunapp.ui.fragment.RefreshFragment2;

import java.util.ArrayList;
import java.util.List;

public class UsedCouponFragment extends RefreshFragment2{

    @BindView(R.id.empty_view)
    public LinearLayout emptyView;

    private MyCouponApi couponApi = new MyCouponApi();

    /**
     * Holds the coupons loaded so far; a further page adds to it, and a refresh clears and refills
     * it before a new adapter is built over it.
     */
    private List<MyCouponPageListBean.CouponListBean> coupons = new ArrayList<>();

    private MyCouponPageAdapter couponAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_used_coupon;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Restarts from page 1 on the first visible load; the callback moves pageNumber to 2 once
        // the response arrives.
        pageNumber = 1;
        couponApi.requestMyCoupons(getContext(), pageNumber, 10, 2);
        showLoading();
    }

    @Override
    public void initData() {
        super.initData();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        couponApi.setMyCouponCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                UsedCouponFragment.this.reloadData();
                hideLoading();
                MyCouponPageListBean data = (MyCouponPageListBean) o;
                if (data != null) {
                    // true means the response is a further page from onLoadMoreData and is
                    // appended; false means it came from a refresh or first load and replaces
                    // everything.
                    if (needScrollToTop) {
                        // An empty further page marks the end of the list, e.g. after 3 full pages
                        // the request for page 4 returns nothing and load-more stops.
                        if (data.list.size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            coupons.addAll(data.list);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Replace mode clears first so a refresh does not duplicate rows, then
                        // attaches a freshly built adapter.
                        coupons.clear();
                        coupons.addAll(data.list);
                        if (coupons.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            couponAdapter = new MyCouponPageAdapter(getContext(), coupons, "2");
                            adapter = new LRecyclerViewAdapter(couponAdapter);
                            mRecyclerView.setAdapter(adapter);
                        }
                    }
                    // Advances even after an empty page, so a later load-more asks for the page
                    // after it.
                    pageNumber+=1;
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                // Shows the empty view only when nothing is loaded yet, so a failed load-more
                // keeps the rows already on screen.
                if (coupons.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onRefreshData() {
        reloadData();
        if (couponApi != null) {
            // Cleared before the request so the response replaces the list instead of appending;
            // the pull indicator is closed right away rather than when the response arrives.
            needScrollToTop = false;
            mRecyclerView.refreshComplete(0);
            pageNumber = 1;
            couponApi.requestMyCoupons(getContext(), pageNumber, 10, 2);
        }
    }

    @Override
    protected void onLoadMoreData() {
        if (couponApi != null) {
            couponApi.requestMyCoupons(getContext(), pageNumber, 10, 2);
            // Set after the request starts but before its response, which is delivered later on
            // the main thread, so the callback appends this page.
            needScrollToTop = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the indicator shown by lazyLoad if the fragment stops before a response comes
        // back.
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposeAll also nulls the callback, so a late response finds no listener and does not
        // touch this fragment's views.
        if (couponApi != null) {
            couponApi.disposeAll();
        }
    }
}

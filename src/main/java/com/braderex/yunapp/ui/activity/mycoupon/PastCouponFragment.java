/*
 * Lists expired coupons, type 3, in pages of 10, using MyCouponApi and a MyCouponPageAdapter
 * wrapped in LRecyclerViewAdapter. lazyLoad and pull-to-refresh reset pageNumber to 1 and request
 * a page, while load-more requests the current pageNumber. A single callback handles every
 * response and uses needScrollToTop to decide between appending to the list (load-more) and
 * replacing it. pageNumber increases after each non-null response.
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

public class PastCouponFragment extends RefreshFragment2 {

    @BindView(R.id.empty_view)
    public LinearLayout emptyView;

    private MyCouponApi presenter = new MyCouponApi();
    /**
     * Shared with the adapter, which keeps this same list, so appended items appear after
     * notifyDataSetChanged.
     */
    private List<MyCouponPageListBean.CouponListBean> coupons = new ArrayList<>();
    private MyCouponPageAdapter couponAdapter;

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        pageNumber = 1;
        // The arguments are the page, a page size of 10 and coupon type 3. Type 3 matches the "3"
        // given to the adapter.
        presenter.requestMyCoupons(getContext(), pageNumber, 10, 3);
        showLoading();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        super.initData();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // One callback serves lazyLoad, refresh and load-more. needScrollToTop, as it stands when
        // the response arrives, chooses the path.
        presenter.setMyCouponCallback(new IDataCallBack<MyCouponPageListBean>() {
            @Override
            public void onSuccess(MyCouponPageListBean bean) {
                reloadData();
                hideLoading();
                if (bean != null) {
                    if (needScrollToTop){
                        // An empty page during load-more marks the list as finished and leaves the
                        // rows as they are.
                        if (bean.list.size() == 0){
                            mRecyclerView.setNoMore(true);
                        }else {
                            coupons.addAll(bean.list);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // A first page replaces the list and builds new adapters. When the page is
                        // empty, the empty view is shown and any earlier adapter stays attached.
                        coupons.clear();
                        coupons.addAll(bean.list);
                        if (coupons.size() == 0){
                            emptyView.setVisibility(View.VISIBLE);
                        }else {
                            emptyView.setVisibility(View.GONE);
                            couponAdapter = new MyCouponPageAdapter(getContext(), coupons, "3");
                            adapter = new LRecyclerViewAdapter(couponAdapter);
                            mRecyclerView.setAdapter(adapter);
                        }
                    }
                    // Incremented after any non-null response, even an empty one. For example, the
                    // first load requests page 1 and success makes pageNumber 2, which is what the
                    // next load-more then requests.
                    pageNumber++;
                }else{
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onError(int code, String msg) {
                hideLoading();
                // Rows that are already loaded stay on screen, and the empty view appears only
                // when nothing has been loaded.
                if (coupons.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onRefreshData() {
        reloadData();
        if (presenter != null) {
            // Set before the request so that its response replaces the list instead of appending
            // to it. refreshComplete runs right away, before the response arrives.
            needScrollToTop = false;
            mRecyclerView.refreshComplete(0);
            pageNumber = 1;
            presenter.requestMyCoupons(getContext(), pageNumber, 10, 3);
        }
    }

    @Override
    protected void onLoadMoreData() {
        if (presenter != null) {
            presenter.requestMyCoupons(getContext(), pageNumber, 10, 3);
            // Set after the request has started. The callback reads this flag only when the
            // response arrives.
            needScrollToTop = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_past_coupon;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides any loading indicator left showing when the fragment stops.
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null){
            // Disposes the pending requests so that callbacks no longer touch the views after the
            // fragment is destroyed.
            presenter.disposeAll();
        }
    }

}

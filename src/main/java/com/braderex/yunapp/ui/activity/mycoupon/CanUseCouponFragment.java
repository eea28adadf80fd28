/*
 * Shows the user's usable coupons in a paged, pull-to-refresh list and opens a follow-up screen
 * when a coupon's use button is tapped. Every request goes through MyCouponApi with a page size of
 * 10 and a fixed last argument of 1, and all responses come back through the single callback
 * registered in initData. The inherited needScrollToTop flag tells that callback whether a
 * response is a next page to append (set by onLoadMoreData) or a first page that replaces the list
 * (cleared by onRefreshData). pageNumber always holds the page to ask for next and is advanced
 * after each non-null response.
 */
package com.braderex.yunapp.ui.activity.mycoupon;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CouponMoreListBean;
import com.braderex.yunapp.bean.MyCouponPageListBean;
import com.braderex.yunapp.ui.activity.mycoupon.presenter.MyCouponApi;
import com.braderex.yunapp.ui.fragment.RefreshFragment2;

import java.util.ArrayList;
import java.util.List;

public class CanUseCouponFragment extends RefreshFragment2 {
    @BindView(R.id.empty_view)
    public LinearLayout emptyView;
    /**
     * Created with the fragment and disposed in onDestroy; the null checks below guard the calls
     * that use it.
     */
    private MyCouponApi couponPresenter = new MyCouponApi();
    private MyCouponPageAdapter couponAdapter;
    /**
     * Backing list shared with the adapter, so appending here and calling notifyDataSetChanged is
     * enough to show a new page.
     */
    private List<MyCouponPageListBean.CouponListBean> couponList=new ArrayList<>();
    /**
     * One instance reused for every tap; its fields are overwritten from the tapped coupon before
     * it is sent as an extra.
     */
    private CouponMoreListBean.CouponMoreList selectedCoupon = new CouponMoreListBean.CouponMoreList();
    @Override
    public int getLayoutId() {
        return R.layout.fragment_can_use_coupon;
    }
    @Override
    public void initView() {

    }
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        pageNumber = 1;
        couponPresenter.requestMyCoupons(getContext(), pageNumber, 10, 1);
        showLoading();
    }
    @Override
    public void initData() {
        super.initData();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The callback must be registered here, before any response can arrive, or results of the
        // first request would be dropped.
        couponPresenter.setMyCouponCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                reloadData();
                hideLoading();
                MyCouponPageListBean bean = (MyCouponPageListBean) data;
                if (bean != null) {
                    // Next-page response: an empty page turns on the list's no-more state,
                    // otherwise items are appended to the existing list.
                    if (needScrollToTop) {//分页
                        if(bean.list.size()==0){
                            mRecyclerView.setNoMore(true);
                        }else{
                            couponList.addAll(bean.list);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {//刷新页面
                        // First-page response: the list is rebuilt, and a fresh adapter and click
                        // listener are attached only when there is something to show.
                        couponList.clear();
                        couponList.addAll(bean.list);
                        if (couponList.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            // The string "1" is a fixed mode argument of MyCouponPageAdapter.
                            couponAdapter = new MyCouponPageAdapter(getContext(), couponList, "1");
                            //wrapper
                            adapter = new LRecyclerViewAdapter(couponAdapter);
                            mRecyclerView.setAdapter(adapter);
                            couponAdapter.setOnUseClickListener(new MyCouponPageAdapter.OnUseClickListener() {
                                @Override
                                public void OnClick(int position, MyCouponPageListBean.CouponListBean bean) {
                                    selectedCoupon.id = bean.id;
                                    selectedCoupon.thresholdAmount = bean.thresholdAmount;
                                    selectedCoupon.endTime = bean.endTime;
                                    selectedCoupon.couponAmount = bean.couponAmount;
                                    // Opens CouponSeekServerActivity with the chosen coupon under
                                    // "couponMoreList" and the marker "2" under "whichPage".
                                    Intent intent = new Intent(getContext(), CouponSeekServerActivity.class);
                                    intent.putExtra("couponMoreList", selectedCoupon);
                                    intent.putExtra("whichPage", "2");

                                    startActivity(intent);
                                }
                            });
                        }
                    }
                    // Runs for empty pages too; for example, a refresh asks for page 1 and leaves
                    // pageNumber at 2, so the next load-more asks for page 2 and leaves 3.
                    pageNumber++;
                }else {
                    emptyView.setVisibility(View.VISIBLE);
                }

            }
            @Override
            public void onError(int code, String message) {
                hideLoading();
                // The empty view is shown on error only when nothing is listed yet, so a failed
                // next page keeps the coupons already on screen.
                if (couponList.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                }

            }
        });

    }


    @Override
    protected void onRefreshData() {
        reloadData();
        if (couponPresenter != null) {
            needScrollToTop = false;
            mRecyclerView.refreshComplete(0);
            pageNumber = 1;
            couponPresenter.requestMyCoupons(getContext(), pageNumber, 10, 1);
        }

    }

    @Override
    protected void onLoadMoreData() {
        // Asks for the current pageNumber and marks the coming response as a next page to append.
        if (couponPresenter != null) {
            couponPresenter.requestMyCoupons(getContext(), pageNumber, 10, 1);
            needScrollToTop = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses the loading dialog when the fragment stops, so it does not stay up while the
        // fragment is hidden.
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (couponPresenter != null) {
            couponPresenter.disposeAll();
        }
    }

}

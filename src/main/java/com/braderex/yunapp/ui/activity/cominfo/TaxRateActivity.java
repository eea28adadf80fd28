/*
 * Lists a company's tax credit ratings, one row per year. initViews attaches an adapter to a
 * RecyclerView over the ratings list. initData then asks CreditRatingPresenter for the ratings of
 * the company id passed in. The reply callback clears and refills that same list rather than
 * replacing it, then calls notifyDataSetChanged. onDestroy disposes the presenter.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CreditRatingBean;
import com.braderex.yunapp.presenter.CreditRatingPresenter;
import com.braderex.yunapp.ui.adapter.cominfo.CreditRatingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 纳税信用评级 of the company from the "id" extra: one row per rating year.
 */
public class TaxRateActivity extends BaseActivity {

    private CreditRatingPresenter presenter;
    /**
     * Handed to the adapter in initViews, then only cleared and refilled, never reassigned.
     */
    private List<CreditRatingBean.RatingListBean> ratings = new ArrayList<>();
    private CreditRatingAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.tax_rating_layout;
    }

    @Override
    public void initViews() {
        RecyclerView ratingList = (RecyclerView) findViewById(R.id.product_info_rc);
        ratingList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CreditRatingAdapter(this, ratings);
        ratingList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        String companyId = getIntent().getStringExtra("id");
        presenter = new CreditRatingPresenter();
        // The callback is registered before loadCreditRating is called, so a reply always finds a
        // handler.
        presenter.setCreditRatingCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                CreditRatingBean bean = (CreditRatingBean) data;
                // Clearing first makes each reply replace the rows instead of appending to them; a
                // null bean or null list leaves the list empty.
                ratings.clear();
                if (bean != null && bean.list != null) {
                    ratings.addAll(bean.list);
                }
                adapter.notifyDataSetChanged();
                // An empty result, including a null reply, shows this toast over the empty list.
                if (ratings.isEmpty()) {
                    ToastUtils.show(getApplicationContext(), "暂无纳税信用评级信息");
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On error the spinner hides, but the list keeps what it showed and no message
                // appears.
                hideLoading();
            }
        });
        // Without an id nothing is requested and no spinner shows, so the list stays empty.
        if (companyId != null) {
            showLoading();
            // The last two arguments are the page number and size of the rating request.
            presenter.loadCreditRating(companyId, this, "1", "20");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null only if the activity is destroyed before initData has run.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}

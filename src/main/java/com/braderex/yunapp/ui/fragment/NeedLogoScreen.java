/*
 * Lists brands linked to one company in a RecyclerView, ten per page, and opens a brand detail
 * screen on tap. onAttach asks the EnterprisePresenter for page 1, passing the company id, a fixed
 * "2" and the org code. Each pull-up asks for the next page, and replies arrive in onDataLoaded or
 * onError. Pull-down refresh does nothing but close its spinner, so after the first load the list
 * only grows. isLoadMore decides whether a reply is appended to brandList or replaces it.
 */
package com.braderex.yunapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.OnItemClickListener;
import com.braderex.yunapp.model.CompanyInfoDetailEntity;
import com.braderex.yunapp.model.NeedBrandEntity;
import com.braderex.yunapp.presenter.EnterprisePresenter;
import com.braderex.yunapp.presenter.callback.DataCallback;
import com.braderex.yunapp.ui.activity.LogoInfoActivity;
import com.braderex.yunapp.ui.adapter.NeedBrandAdapter;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

import java.util.List;

public class NeedLogoScreen extends BaseFragment implements OnItemClickListener, DataCallback<NeedBrandEntity> {

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    @BindView(R.id.filter_btn_txt)
    public TextView filterBtn;//筛选按钮

    @BindView(R.id.data_nub_txt)
    public TextView data_nub_txt;

    /**
     * Package-private, so that NeedLogoScreen_ViewBinding in the same package can assign it.
     */
    @BindView(R.id.refresh_view)
    SHSwipeRefreshLayout refreshView;//下拉刷新view

    private NeedBrandAdapter adapter;
    private EnterprisePresenter presenter;
    private List<NeedBrandEntity.ListBean> brandList;//所有数据

    /**
     * Once onLoading sets it, nothing in this class clears it, so every later reply is handled as
     * a load-more.
     */
    private boolean isLoadMore;
    /**
     * Starts at 2 because onAttach fetches page 1 without touching this counter. It rises only on
     * load-more replies: the first pull-up asks for 2, and its reply makes it 3.
     */
    private int page = 2;

    public static Fragment newInstance(Bundle bundle) {
        NeedLogoScreen fragment = new NeedLogoScreen();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter = new EnterprisePresenter(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            CompanyInfoDetailEntity entity = (CompanyInfoDetailEntity) bundle.getParcelable("companyinfo");
            if (entity != null) {
                presenter.loadNeedBrandList(entity.getEnterprise().getId(), "2", entity.getEnterprise().getOrgCode(), "1", "10", getActivity());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onItemClick(View view, int position) {
        //进入品牌详情
        Intent intent = new Intent(getActivity(), LogoInfoActivity.class);
        // The id is regNo, an underscore, and typeNum written as a decimal integer. The screen is
        // opened without a request code, so no result comes back to update the row.
        intent.putExtra("id", brandList.get(position).getRegNo() + "_" + Integer.valueOf(brandList.get(position).getTypeNum()));
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onDataLoaded(NeedBrandEntity brandinfo) {
        // Only a load-more reply moves page forward, right after the pull-up spinner stops.
        if (refreshView != null && !isLoadMore) {
            refreshView.finishRefresh();
        } else if (isLoadMore) {
            refreshView.finishLoadmore();
            page++;
        }

        if (brandinfo != null) {
            // A reply is appended when a list and an adapter already exist. The first reply, or a
            // load-more reply that arrives before one, builds a new adapter and sets the total
            // count.
            if (isLoadMore && brandList != null && adapter != null) {
                brandList.addAll(brandinfo.getList());
                adapter.notifyDataSetChanged();
            } else {
                brandList = brandinfo.getList();
                adapter = new NeedBrandAdapter(getActivity(), brandList);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
                data_nub_txt.setText(brandinfo.getCount() + "");
            }
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onError(String errMsg) {
        // Only the pull-up spinner is stopped here, because pull-down refresh is disabled. The
        // toast is skipped once the fragment is no longer attached to an activity.
        if (refreshView != null && isLoadMore) {
            refreshView.finishLoadmore();
        }
        if (getActivity() != null) {
            Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initView() {
        filterBtn.setVisibility(View.INVISIBLE);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        // Pull-down refresh is switched off, and onRefresh below only closes its spinner without
        // loading anything.
        refreshView.setRefreshEnable(false);
        refreshView.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshView.finishRefresh();
            }

            @Override
            public void onLoading() {
                if (presenter != null) {
                    Bundle bundle = getArguments();
                    if (bundle != null) {
                        CompanyInfoDetailEntity entity = (CompanyInfoDetailEntity) bundle.getParcelable("companyinfo");
                        if (entity != null) {
                            // Sends the current page, then marks the request as load-more. Nothing
                            // is sent, and isLoadMore stays as it was, when the arguments or the
                            // company are missing.
                            presenter.loadNeedBrandList(entity.getEnterprise().getId(), "2", entity.getEnterprise().getOrgCode(), page + "", "10", getActivity());
                            isLoadMore = true;
                        }
                    }
                }
            }

            @Override
            public void onRefreshPulStateChange(float fraction, int maxDistance) {

            }

            @Override
            public void onLoadmorePullStateChange(float fraction, int maxDistance) {

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onLoadComplete() {

    }
}

package com.braderex.yunapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.ItemClickListener;
import com.braderex.yunapp.model.CompanyInfoDetailEntity;
import com.braderex.yunapp.model.ProductCopyrightEntity;
import com.braderex.yunapp.presenter.CompanyDetailPresenter;
import com.braderex.yunapp.presenter.view.DataView2;
import com.braderex.yunapp.ui.activity.CopyRightInfoActivity;
import com.braderex.yunapp.ui.adapter.CopyRightAdapter;
import com.braderex.yunapp.ui.adapter.base.wrapper.EmptyWrapperAdapter;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

import java.util.List;

public class WorkCopyRightScreen extends BaseFragment implements ItemClickListener, DataView2<ProductCopyrightEntity> {

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.filter_btn_txt)
    public TextView filterBtn;
    @BindView(R.id.data_nub_txt)
    public TextView data_nub_txt;
    @BindView(R.id.refresh_view)
    SHSwipeRefreshLayout refreshView;
    private CompanyDetailPresenter companyDetailPresenter;
    private boolean isLoadMore;
    /**
     * page is the next page for load-more. It starts at 2 because onAttach already fetched "1",
     * and it advances on each load-more response.
     */
    private int page = 2;
    private CopyRightAdapter adapter;
    /**
     * entity holds the latest non-null response. onItemClick opens a detail screen only while
     * entity and its list are non-null.
     */
    private ProductCopyrightEntity entity;
    private List<ProductCopyrightEntity.ProductCopyright> copyrights;

    public static WorkCopyRightScreen newInstance(Bundle bundle) {
        WorkCopyRightScreen screen = new WorkCopyRightScreen();
        screen.setArguments(bundle);
        return screen;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The first page is requested as soon as the presenter exists. Without the "companyinfo"
        // parcel no request is made, and onLoading checks the same parcel.
        companyDetailPresenter = new CompanyDetailPresenter(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            CompanyInfoDetailEntity infoDetailEntity = bundle.getParcelable("companyinfo");
            if (infoDetailEntity != null) {
                companyDetailPresenter.loadProductCopyrights(infoDetailEntity.getEnterprise().getOrgName(), "1", "10", getActivity());
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (entity != null && entity.getList() != null) {
            ProductCopyrightEntity.ProductCopyright copyRight = copyrights.get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("from_screen", 2);
            bundle.putSerializable("copyRight_info", copyRight);
            Intent intent = new Intent(getActivity(), CopyRightInfoActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void showData(ProductCopyrightEntity copyrightEntity) {

        // A first-page response closes only the refresh indicator. After a load-more, the
        // load-more indicator closes and page advances, for example from 2 to 3, so the next
        // onLoading asks for "3". isLoadMore is never cleared on success, so every later response
        // is handled as a load-more.
        if (refreshView != null && !isLoadMore) {
            refreshView.finishRefresh();
        } else if (isLoadMore) {
            refreshView.finishLoadmore();
            page++;
        }

        if (copyrightEntity != null) {
            entity = copyrightEntity;
            if (isLoadMore) {
                if (copyrights != null && copyrightEntity.getList() != null) {
                    copyrights.addAll(copyrightEntity.getList());
                    adapter.notifyDataSetChanged();
                }
            } else {
                copyrights = copyrightEntity.getList();
                adapter = new CopyRightAdapter(getActivity(), copyrights);
                adapter.setOnItemClickListener(this);
                recyclerView.setAdapter(adapter);
                // The count shown is the response's getCount(), and it is set only from a
                // first-page response.
                data_nub_txt.setText(copyrightEntity.getCount() + "");

                // The wrapper replaces the bare adapter set just above as the list's adapter, with
                // empty_layout_known as its empty view.
                EmptyWrapperAdapter emptyWrapperAdapter = new EmptyWrapperAdapter<>(adapter);
                emptyWrapperAdapter.setEmptyView(R.layout.empty_layout_known);
                recyclerView.setAdapter(emptyWrapperAdapter);
            }
        }
    }

    @Override
    protected void onUserVisibleChanged(boolean isVisibleToUser) {
        super.onUserVisibleChanged(isVisibleToUser);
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
    public void initView() {
        filterBtn.setVisibility(View.INVISIBLE);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Pull-down refresh is turned off. Only onLoading() loads data, fetching the next
        // page with the same size "10" as the first request.
        refreshView.setRefreshEnable(false);
        refreshView.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down refresh is disabled, so this callback only closes the indicator.
                refreshView.finishRefresh();
            }

            @Override
            public void onRefreshPulStateChange(float percent, int firstHeaderHeight) {

            }

            @Override
            public void onLoadmorePullStateChange(float percent, int secondHeaderHeight) {

            }

            @Override
            public void onLoading() {
                if (companyDetailPresenter != null) {
                    Bundle bundle = getArguments();
                    if (bundle != null) {
                        CompanyInfoDetailEntity infoDetailEntity = bundle.getParcelable("companyinfo");
                        if (infoDetailEntity != null) {
                            companyDetailPresenter.loadProductCopyrights(infoDetailEntity.getEnterprise().getOrgName(), "" + page, "10", getActivity());
                            isLoadMore = true;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showDataError(String error) {
        if (refreshView != null) {
            if (isLoadMore) {
                refreshView.finishLoadmore();
            } else {
                refreshView.finishRefresh();
            }
        }
        // An error leaves page unchanged, so the next load-more asks for the same page again.
        isLoadMore = false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}

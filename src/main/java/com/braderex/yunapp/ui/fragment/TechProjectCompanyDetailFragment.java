/*
 * A fragment that shows one company's technology project list in a paged RecyclerView with a total
 * count above it. onAttach builds the presenter and sends the first request. initViews hides the
 * filter button, turns off pull-to-refresh and hooks load-more to request pageIndex. The replies
 * arrive in showData and showError, which share pageIndex and isLoadingMore with the listener to
 * decide whether rows are replaced or appended. A row click opens TecProDetailActivity with that
 * project's id, first apply date, province and city.
 */
package com.braderex.yunapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.view.DataView2;
import com.braderex.yunapp.presenter.CompanyDetailPresenter;
import com.braderex.yunapp.model.CompanyInfoDetailEntity;
import com.braderex.yunapp.model.TechProItemEntity;
import com.braderex.yunapp.ui.adapter.TechProjectAdapter;
import com.braderex.yunapp.ui.activity.TecProDetailActivity;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

import java.util.ArrayList;

/**
 * 科技专项顶部公司-专项信息
 */

public class TechProjectCompanyDetailFragment extends BaseFragment implements DataView2<TechProItemEntity>, TechProjectAdapter.OnItemClickListener {

    @BindView(R.id.list_view)
    public RecyclerView mRecy;

    @BindView(R.id.data_nub_txt)
    public TextView data_nub_txt;

    @BindView(R.id.filter_btn_txt)
    public TextView filterBtn;

    @BindView(R.id.refresh_view)
    public SHSwipeRefreshLayout mSwiperefresh;

    /**
     * Starts at 1 and grows by one per load-more reply. Example: onAttach sends "0", the first
     * load-more sends "1", its reply makes pageIndex 2, and the next load-more sends "2".
     */
    private int pageIndex = 1;
    /**
     * Read by both listener callbacks and by showData, where it adds an adapter.clear() on a plain
     * load.
     */
    private boolean isFirstPage;
    private TechProjectAdapter adapter;
    //请求数据
    private CompanyDetailPresenter presenter;
    /**
     * Set true once a load-more request is sent, and cleared by showData or showError. While it is
     * true, the next reply appends rows instead of replacing them.
     */
    private boolean isLoadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view;
    }

    /**
     * The bundle is expected to carry a CompanyInfoDetailEntity under "companyinfo". Without it,
     * onAttach and the listener send no request.
     */
    public static Fragment newInstance(Bundle data) {
        TechProjectCompanyDetailFragment fragment = new TechProjectCompanyDetailFragment();
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * The presenter is built and the first list requested here, with page "0" and page size "10".
     * Later load-more requests send the current pageIndex.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter is built here rather than in initViews, so it already exists when the
        // listener's presenter != null checks run.
        presenter = new CompanyDetailPresenter(this);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            final CompanyInfoDetailEntity companyInfo = bundle.getParcelable("companyinfo");
            if (companyInfo != null) {
                presenter.loadTechProjects(companyInfo.getEnterprise().getOrgName(), companyInfo.getEnterprise().getId(), "0", "10", getActivity());//第一次0
            }
        }

    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initViews() {
        // INVISIBLE hides the filter text but keeps its space in the layout.
        filterBtn.setVisibility(View.INVISIBLE);
        // Pull-to-refresh is turned off. The listener below still defines both the refresh
        // callback onRefresh() and the load-more callback onLoading().
        mSwiperefresh.setRefreshEnable(false);//不使用刷新
        // Both callbacks read "companyinfo" from the arguments again on every call. Refresh sends
        // page "1" and load-more sends pageIndex, each with size "10", whatever isFirstPage holds.
        mSwiperefresh.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenter != null) {
                    if (isFirstPage) {
                        final Bundle bundle = getArguments();
                        if (bundle != null) {
                            final CompanyInfoDetailEntity companyInfo = bundle.getParcelable("companyinfo");
                            if (companyInfo != null) {
                                presenter.loadTechProjects(companyInfo.getEnterprise().getOrgName(), companyInfo.getEnterprise().getId(), "1", "10", getActivity());
                            }
                        }

                    } else {
                        final Bundle bundle = getArguments();
                        if (bundle != null) {
                            final CompanyInfoDetailEntity companyInfo = bundle.getParcelable("companyinfo");
                            if (companyInfo != null) {
                                presenter.loadTechProjects(companyInfo.getEnterprise().getOrgName(), companyInfo.getEnterprise().getId(), "1", "10", getActivity());
                            }
                        }
                    }

                }

            }

            @Override
            public void onRefreshPulStateChange(float percent, int upOrDown) {

            }

            @Override
            public void onLoading() {
                if (presenter != null) {
                    if (isFirstPage) {
                        final Bundle bundle = getArguments();
                        if (bundle == null) {
                            return;
                        }
                        final CompanyInfoDetailEntity companyInfo = bundle.getParcelable("companyinfo");
                        if (companyInfo == null) {
                            return;
                        }
                        presenter.loadTechProjects(companyInfo.getEnterprise().getOrgName(), companyInfo.getEnterprise().getId(), String.valueOf(pageIndex), "10", getActivity());
                    } else {
                        final Bundle bundle = getArguments();
                        if (bundle == null) {
                            return;
                        }
                        final CompanyInfoDetailEntity companyInfo = bundle.getParcelable("companyinfo");
                        if (companyInfo == null) {
                            return;
                        }
                        presenter.loadTechProjects(companyInfo.getEnterprise().getOrgName(), companyInfo.getEnterprise().getId(), String.valueOf(pageIndex), "10", getActivity());
                    }

                    // This is set only after a request goes out. The early returns above skip it,
                    // so a load-more without company info leaves the flag unchanged.
                    isLoadingMore = true;
                }
            }

            @Override
            public void onLoadmorePullStateChange(float percent, int upOrDown) {

            }
        });
        // The adapter lives for the whole view. showData clears or extends it and never replaces
        // it.
        adapter = new TechProjectAdapter(getContext());
        mRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener(this);
        mRecy.setAdapter(adapter);
    }

    @Override
    public void onDestroyViewStub() {

    }

    @Override
    public void initData() {

    }


    @Override
    public void showError(String error) {
        // Only a failed load-more is handled: the flag is reset and the load-more spinner stops. A
        // failed plain load changes nothing, and the error text is not displayed.
        if (isLoadingMore) {
            isLoadingMore = false;
            if (mSwiperefresh != null) {
                mSwiperefresh.finishLoadmore();
            }
        }
    }

    @Override
    public void showData(TechProItemEntity data) {
        // A plain load calls finishRefresh() and clears the rows before adding new ones. A load-more calls finishLoadmore()
        // and advances pageIndex, so new rows are appended.
        if ((mSwiperefresh != null) && !isLoadingMore) {
            mSwiperefresh.finishRefresh();
            adapter.clear();
        } else if (isLoadingMore) {
            pageIndex++;
            mSwiperefresh.finishLoadmore();
        }

        // When mSwiperefresh is null the first branch above is skipped. This is then the only
        // clear on a plain load, and only if isFirstPage is set.
        if (!isLoadingMore) {
            if (isFirstPage) {
                adapter.clear();
            }
        }
        // Reset before the rows are applied, so the next reply counts as a plain load unless
        // another load-more has started.
        isLoadingMore = false;

        // On a plain load the adapter was already cleared, so a null reply leaves an empty list.
        // On a load-more, a null reply keeps the rows.
        if (data != null) {
            // The list is cast to a raw ArrayList, so getList() must return an ArrayList at
            // runtime. The count text shows the reply's getCount(), not the number of rows held.
            adapter.addData((ArrayList) data.getList());
            data_nub_txt.setText("" + data.getCount());
        }
    }


    //列表跳转页面
    private String applyDate;

    /**
     * Only the first entry of getApplyDates() is passed on. If the list is empty or that entry is
     * null, the click does nothing.
     */
    @Override
    public void onItemClick(TechProItemEntity.ListBean data) {
        //跳转到详情
        Intent intent = new Intent(getContext(), TecProDetailActivity.class);
        if (!data.getApplyDates().isEmpty() && data.getApplyDates().get(0) != null) {
            applyDate = data.getApplyDates().get(0).toString();
            // The id is sent as a string and the date as its toString() form, together with
            // province and city, for TecProDetailActivity to read.
            intent.putExtra("tecProId", String.valueOf(data.getId()));
            Log.e("TAG", data.getId() + "------------");
            intent.putExtra("time", applyDate);
            intent.putExtra("province", data.getProvince());
            intent.putExtra("city", data.getCity());
            startActivity(intent);
        }
    }
}

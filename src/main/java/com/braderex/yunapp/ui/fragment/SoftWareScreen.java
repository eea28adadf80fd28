package com.braderex.yunapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.ItemClickListener;
import com.braderex.yunapp.presenter.view.DataView2;
import com.braderex.yunapp.presenter.CompanyDetailPresenter;
import com.braderex.yunapp.model.CompanyInfoDetailEntity;
import com.braderex.yunapp.model.SoftwareCopyrightEntity;
import com.braderex.yunapp.ui.adapter.CopyrightAdapter;
import com.braderex.yunapp.ui.activity.CopyRightInfoActivity;
import com.braderex.yunapp.ui.adapter.common.wrapper.EmptyWrapperAdapter;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

import java.util.List;

public class SoftWareScreen extends BaseFragment implements ItemClickListener, DataView2<SoftwareCopyrightEntity> {


    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    @BindView(R.id.data_nub_txt)
    public TextView data_nub_txt;

    @BindView(R.id.filter_btn_txt)
    public TextView filterBtn;

    @BindView(R.id.refresh_view)
    SHSwipeRefreshLayout refreshView;

    private CompanyDetailPresenter presenter;

    private CopyrightAdapter adapter;

    /**
     * Next page to request on load-more; it starts at 2 because onAttach already asks for page
     * "1", and it goes up by one each time a load-more result arrives.
     */
    private int page = 2;

    private SoftwareCopyrightEntity entity;

    private boolean loadingMore;

    /**
     * Same list object the adapter was built with, so addAll followed by notifyDataSetChanged
     * shows appended pages.
     */
    List<SoftwareCopyrightEntity.SoftweareCoryright> copyrights;

    public static SoftWareScreen newInstance(Bundle args) {
        // The Bundle should carry a CompanyInfoDetailEntity under "companyinfo"; without it no
        // data is ever requested.
        SoftWareScreen fragment = new SoftWareScreen();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The presenter is built here so the first request starts as soon as the fragment is
        // attached, before initView runs.
        presenter = new CompanyDetailPresenter(this);
        Bundle args = getArguments();
        if (args != null) {
            CompanyInfoDetailEntity infoDetailEntity = args.getParcelable("companyinfo");
            if (infoDetailEntity != null) {
                presenter.loadSoftwareCopyrights(infoDetailEntity.getEnterprise().getOrgName(), "1", "10", getActivity());
            }
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view;
    }

    @Override
    public void initView() {
        // Filtering is not offered here, so the shared layout's filter button is hidden.
        filterBtn.setVisibility(View.INVISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Pull-down refresh is turned off, and onRefresh() only stops the refresh indicator. onLoading() requests
        // the next page.
        refreshView.setRefreshEnable(false);
        refreshView.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshView.finishRefresh();
            }

            @Override
            public void onRefreshPulStateChange(float percent, int dis) {

            }

            @Override
            public void onLoading() {
                if (presenter != null) {
                    Bundle args = getArguments();
                    if (args != null) {
                        CompanyInfoDetailEntity infoDetailEntity = args.getParcelable("companyinfo");
                        if (infoDetailEntity != null) {
                            // Example: after the first page, page is 2 and this asks for page "2";
                            // showCopyrights then sets page to 3. If the request fails, page stays
                            // at 2 and the next pull asks for the same page again.
                            presenter.loadSoftwareCopyrights(infoDetailEntity.getEnterprise().getOrgName(), page + "", "10", getActivity());
                            loadingMore = true;
                        }
                    }
                }
            }

            @Override
            public void onLoadmorePullStateChange(float percent, int dis) {

            }
        });
    }

    @Override
    protected void onSetup() {
        super.onSetup();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (entity != null) {
            if (entity.getList() != null) {
                Bundle args = new Bundle();
                args.putSerializable("copyRight_info", copyrights.get(position));
                args.putInt("from_screen", 1);
                Intent intent = new Intent(getActivity(), CopyRightInfoActivity.class);
                intent.putExtras(args);
                startActivity(intent);
            }
        }

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onLoadFinish() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showCopyrights(SoftwareCopyrightEntity copyrightEntity) {
        if (refreshView != null && !loadingMore) {
            refreshView.finishRefresh();
        } else if (loadingMore) {
            refreshView.finishLoadmore();
            page = page + 1;

        }
        if (copyrightEntity != null) {
            this.entity = copyrightEntity;
            if (loadingMore) {
                if (copyrights != null && copyrightEntity.getList() != null) {
                    // The append is skipped if either list is null, so that page is lost while
                    // page has still moved forward.
                    copyrights.addAll(copyrightEntity.getList());
                    adapter.notifyDataSetChanged();
                }
            } else {
                // First load: the new list replaces the old one and a new adapter is built on it.
                copyrights = copyrightEntity.getList();

                adapter = new CopyrightAdapter(getActivity(), copyrights);
                adapter.setItemClickListener(SoftWareScreen.this);
                recyclerView.setAdapter(adapter);
                // Shows the count reported in the result, which can be larger than the number of
                // rows loaded so far.
                data_nub_txt.setText(copyrightEntity.getCount() + "");
                // The wrapper replaces the adapter set two lines above and shows
                // empty_layout_known when the list has no rows; clicks still come from the inner
                // adapter, whose listener is this fragment.
                EmptyWrapperAdapter emptyWrapperAdapter = new EmptyWrapperAdapter(adapter);
                emptyWrapperAdapter.setEmptyLayout(R.layout.empty_layout_known);
                recyclerView.setAdapter(emptyWrapperAdapter);
            }
        }

    }

    @Override
    public void onNetworkError() {
        // Only a load-more request stops an indicator here; after a first-load failure the list
        // stays empty.
        if (refreshView != null && loadingMore) {
            refreshView.finishLoadmore();
        }
    }

    @Override
    public void onError(String errMsg) {
        if (refreshView != null && loadingMore) {
            refreshView.finishLoadmore();
        }
        // The toast is skipped when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
        }
    }
}

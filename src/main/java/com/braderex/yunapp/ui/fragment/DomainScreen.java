/*
 * Shows a company's domain records in a paged list with load-more, fed by CompanyDetailPresenter.
 * onAttach reads the company from the "companyinfo" argument and asks for page 1 by organisation
 * name, and load-more asks for pageNum with the same name. Results arrive in a(EntDomainEntity):
 * the first one builds the adapter, count text and empty-state wrapper, and later load-more
 * results append to the same domains list. Tapping a row opens DomainInfoActivity with that
 * record.
 */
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
import com.braderex.yunapp.model.EntDomainEntity;
import com.braderex.yunapp.presenter.CompanyDetailPresenter;
import com.braderex.yunapp.presenter.view.DataView2;
import com.braderex.yunapp.ui.activity.DomainInfoActivity;
import com.braderex.yunapp.ui.adapter.DomainAdapter;
import com.braderex.yunapp.ui.adapter.base.wrapper.EmptyWrapperAdapter;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

import java.util.List;

public class DomainScreen extends BaseFragment implements ItemClickListener, DataView2<EntDomainEntity> {

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SHSwipeRefreshLayout refreshView;
    @BindView(R.id.data_nub_txt)
    public TextView data_nub_txt;
    @BindView(R.id.filter_btn_txt)
    public TextView filterBtn;
    /**
     * Set true once a load-more request is sent and never reset afterwards, so from then on each
     * result is treated as an append.
     */
    private boolean loadingMore;
    /**
     * This starts at 2 because page 1 is already requested in onAttach. It advances only when a
     * load-more result arrives.
     */
    private int pageNum = 2;

    private DomainAdapter domainAdapter;
    /**
     * The same list object the adapter shows; appends go into it, so notifyDataSetChanged is
     * enough to redraw the rows.
     */
    private List<EntDomainEntity.ListBean> domains;
    private CompanyDetailPresenter domainPresenter;
    private EntDomainEntity domainData;

    public static DomainScreen newInstance(Bundle bundle) {
        DomainScreen fragment = new DomainScreen();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        domainPresenter = new CompanyDetailPresenter(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            CompanyInfoDetailEntity companyInfoDetailEntity = bundle.getParcelable("companyinfo");
            if (companyInfoDetailEntity != null) {
                domainPresenter.e(companyInfoDetailEntity.getEnterprise().getOrgName(), "1", "10", getActivity());
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view;
    }

    @Override
    public void onItemClick(View view, int position) {

        Intent intent = new Intent(getActivity(), DomainInfoActivity.class);
        intent.putExtra("list", domains.get(position));
        startActivity(intent);

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void c_() {

    }

    @Override
    public void initViews() {
        filterBtn.setVisibility(View.INVISIBLE);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Pull-down refresh is turned off, and its callback only calls refreshView.finishRefresh().
        refreshView.setRefreshEnable(false);
        refreshView.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshView.finishRefresh();
            }

            @Override
            public void onLoading() {

                // Requests the next page for the same organisation; loadingMore is set only when a
                // request was actually sent.
                if (domainPresenter != null) {
                    Bundle bundle = getArguments();
                    if (bundle != null) {
                        CompanyInfoDetailEntity companyInfoDetailEntity = bundle.getParcelable("companyinfo");
                        if (companyInfoDetailEntity != null) {
                            domainPresenter.e(companyInfoDetailEntity.getEnterprise().getOrgName(), "" + pageNum, "10", getActivity());
                            loadingMore = true;
                        }
                    }

                }
            }

            @Override
            public void onRefreshPulStateChange(float distanceY, int moveMode) {

            }

            @Override
            public void onLoadmorePullStateChange(float distanceY, int moveMode) {

            }
        });
    }

    @Override
    public void j_() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void a_(String msg) {

    }


    @Override
    public void a(EntDomainEntity data) {

        // A load-more result stops the load-more spinner and advances pageNum even when data is
        // null. For example, the first load-more asks for page 2, and its result moves pageNum to
        // 3.
        if (refreshView != null && !loadingMore) {
            refreshView.finishRefresh();
        } else if (loadingMore) {
            refreshView.finishLoadmore();
            pageNum++;
        }

        if (data != null) {
            domainData = data;
            // Appending needs an existing list and adapter. Otherwise the data rebuilds the
            // adapter, shows data.getCount(), and then replaces the plain adapter with an
            // EmptyWrapperAdapter so an empty list shows the empty layout.
            if (loadingMore && domains != null && domainAdapter != null) {
                domains.addAll(data.getList());
                domainAdapter.notifyDataSetChanged();
            } else {
                domains = data.getList();
                domainAdapter = new DomainAdapter(getActivity(), domains);
                domainAdapter.setOnItemClickListener(this);
                recyclerView.setAdapter(domainAdapter);
                data_nub_txt.setText(data.getCount() + "");
                EmptyWrapperAdapter emptyWrapperAdapter = new EmptyWrapperAdapter<>(domainAdapter);
                emptyWrapperAdapter.setEmptyView(R.layout.empty_layout_known);
                recyclerView.setAdapter(emptyWrapperAdapter);

            }
        }

    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);

    }

    @Override
    protected void loadData() {
        super.loadData();
    }
}

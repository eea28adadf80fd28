/*
 * Shows a paged list of domain entries for the company passed in the arguments under
 * "companyinfo", requested ten at a time by organisation name through SearchDataPresenter.
 * initView registers the callback that receives every page, and lazyLoad, loadFirstPage and
 * loadNextPage issue the requests. The callback replaces domainList or appends to it depending on
 * isLoadMore. pageNum is shared state: each request sends its current value and each non-null
 * response advances it. Tapping a row opens DomainInfoActivity with that row's entry.
 */
package com.braderex.yunapp.ui.fragment.companydetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.EntDomainEntity;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;
import com.braderex.yunapp.presenter.SearchDataPresenter;
import com.braderex.yunapp.ui.activity.DomainInfoActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment;
import com.braderex.yunapp.ui.adapter.DomainAdapter;
import com.braderex.yunapp.ui.mine.CompanyInfoDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class DomainScreen extends RefreshFragment implements RecyclerViewItemClickListener {
    @BindView(R.id.data_nub_txt)
    public TextView data_nub_txt;
    @BindView(R.id.filter_btn_txt)
    public TextView filterBtn;
    private SearchDataPresenter presenter;
    /**
     * Next page to request, sent as a string. It starts at 1, loadFirstPage resets it to 1, and it
     * is incremented after every non-null response, including an empty one.
     */
    private Integer pageNum = 1;
    /**
     * Chooses how the next response is merged: true appends to domainList, false clears it and
     * builds new adapters.
     */
    private boolean isLoadMore;
    private DomainAdapter adapter;
    /**
     * Mutated in place by the callback; onItemClick reads rows from it by list index.
     */
    private List<EntDomainEntity.ListBean> domainList = new ArrayList<>();

    @Override
    public void initView() {
        presenter = new SearchDataPresenter();
        // The presenter and its callback must exist before any load call. loadFirstPage and
        // loadNextPage do nothing while presenter is still null.
        presenter.setEntDomainCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleDomainList((EntDomainEntity) data);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Failure only ends the refresh. domainList and pageNum stay as they were, so a
                // retried next-page request asks for the same page again.
                finishRefresh();
            }

            public void handleDomainList(EntDomainEntity data) {
                // The refresh is ended first, so it also ends when data is null.
                finishRefresh();
                if (data != null) {
                    if (isLoadMore) {
                        // An empty page during load-more marks the end of the list; pageNum is
                        // still advanced below.
                        if (data.getList().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        }  else {
                            domainList.addAll(data.getList());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A first-page response replaces the contents and wires new adapters. The
                        // total count from the response goes into data_nub_txt, e.g. a count of 37
                        // shows "37" while only ten rows are loaded.
                        domainList.clear();
                        domainList.addAll(data.getList());
                        adapter = new DomainAdapter(getActivity(), domainList);
                        adapter.setOnItemClickListener(DomainScreen.this);
                        recyclerAdapter = new LRecyclerViewAdapter(adapter);
                        mRecyclerView.setAdapter(recyclerAdapter);
                        data_nub_txt.setText(data.getCount()+"");
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout_known, null);
                        mRecyclerView.setEmptyView(view);
                        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                        mRecyclerView.setAdapter(lRecyclerViewAdapter);
                    }
                    pageNum++;
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        filterBtn.setVisibility(View.INVISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public static DomainScreen newInstance(Bundle bundle) {
        DomainScreen domainScreen = new DomainScreen();
        domainScreen.setArguments(bundle);
        return domainScreen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view;
    }

    @Override
    protected void lazyLoad() {
        // Sends whatever pageNum holds (1 on first show) and leaves isLoadMore untouched, so the
        // reply is merged according to the flag's current value.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        CompanyInfoDetailEntity entity = bundle.getParcelable("companyinfo");
        if (entity == null){
            return;
        }
        presenter.loadEntDomains(entity.getEnterprise().getOrgName(), pageNum.toString(), "10", getActivity());
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because presenter is only assigned in initView.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }

    @Override
    protected void loadFirstPage() {
        if (presenter != null) {
            isLoadMore = false;
            // isLoadMore is cleared first so the response replaces the list, and
            // refreshComplete(0) is called before the request goes out.
            mRecyclerView.refreshComplete(0);
            Bundle bundle = getArguments();
            if (bundle != null) {
                CompanyInfoDetailEntity entity = bundle.getParcelable("companyinfo");
                if (entity != null) {
                    pageNum = 1;
                    presenter.loadEntDomains(entity.getEnterprise().getOrgName(), pageNum.toString(), "10", getActivity());
                }
            }
        }
    }

    @Override
    protected void loadNextPage() {
        if (presenter != null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                CompanyInfoDetailEntity entity = bundle.getParcelable("companyinfo");
                if (entity != null) {
                    // Requests the page pageNum points to: after pages 1 and 2 have arrived it
                    // sends "3". isLoadMore is then set so the reply is appended.
                    presenter.loadEntDomains(entity.getEnterprise().getOrgName(), pageNum.toString(), "10", getActivity());
                    isLoadMore = true;
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), DomainInfoActivity.class);
        // The list index is position minus one, e.g. position 1 reads domainList.get(0).
        intent.putExtra("list", domainList.get(position - 1));
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onItemSubViewClick(View view, int position) {

    }
}

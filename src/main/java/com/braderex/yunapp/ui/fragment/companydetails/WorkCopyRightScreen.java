package com.braderex.yunapp.ui.fragment.companydetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.bean.ProductCopyrightEntity;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;
import com.braderex.yunapp.presenter.SearchDataPresenter;
import com.braderex.yunapp.ui.activity.CopyRightInfoActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment;
import com.braderex.yunapp.ui.adapter.ProductCopyrightAdapter;
import com.braderex.yunapp.ui.mine.CompanyInfoDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description： 作品著作权界面
 */

public class WorkCopyRightScreen extends RefreshFragment implements RecyclerViewItemClickListener {

    @BindView(R.id.list_view)
    public LRecyclerView recyclerView;
    @BindView(R.id.data_nub_txt)
    public TextView data_nub_txt;
    @BindView(R.id.filter_btn_txt)
    public TextView filterBtn;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * and the click handler always index the same data.
     */
    private List<ProductCopyrightEntity.ProductCopyright> copyrightList = new ArrayList<>();
    private ProductCopyrightAdapter copyrightAdapter;

    private ProductCopyrightEntity copyrightEntity;
    /**
     * Next page to request. loadFirstPage resets it to 1, and every non-null result advances it by
     * one.
     */
    private Integer pageIndex = 1;

    private SearchDataPresenter presenter;
    private boolean isLoadMore;

    @Override
    public void initView() {
        presenter = new SearchDataPresenter();
        presenter.setProductCopyrightCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleResult((ProductCopyrightEntity) o);
            }

            private void handleResult(ProductCopyrightEntity entity) {
                // The refresh and load indicators are stopped first, on both the success and error
                // paths, even when the result is null.
                finishRefresh();
                if (entity != null) {
                    if (isLoadMore) {
                        // An empty page marks the end of the list and adds nothing. This check
                        // expects getList() to be non-null.
                        if (entity.getList().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            copyrightList.addAll(entity.getList());
                            copyrightAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // For a first page, the old rows are dropped and a new adapter is built
                        // around the same list. The count label and the empty-state view are set
                        // here, so they are refreshed only on first-page loads.
                        copyrightList.clear();
                        copyrightList.addAll(entity.getList());
                        copyrightAdapter = new ProductCopyrightAdapter(getActivity(), copyrightList);
                        copyrightAdapter.setOnItemClickListener(WorkCopyRightScreen.this);
                        recyclerAdapter = new LRecyclerViewAdapter(copyrightAdapter);
                        mRecyclerView.setAdapter(recyclerAdapter);
                        data_nub_txt.setText(entity.getCount() + "");
                        View viewEmpty = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout_known, null);
                        mRecyclerView.setEmptyView(viewEmpty);
                        LRecyclerViewAdapter emptyAwareAdapter = new LRecyclerViewAdapter(copyrightAdapter);
                        mRecyclerView.setAdapter(emptyAwareAdapter);
                    }
                    // The counter advances even after an empty page. For example, a first page
                    // moves it from 1 to 2, and an empty second page moves it to 3 while setting
                    // no-more.
                    pageIndex++;
                }
            }

            @Override
            public void onError(int code, String msg) {
                finishRefresh();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        filterBtn.setVisibility(View.INVISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void loadFirstPage() {
        if (presenter != null) {
            isLoadMore = false;
            mRecyclerView.refreshComplete(0);
            Bundle bundle = getArguments();
            if (bundle != null) {
                CompanyInfoDetailEntity entity = bundle.getParcelable("companyinfo");
                if (entity != null) {
                    // Restarting at page 1 makes a refresh fetch from the top, whatever pages were
                    // loaded before.
                    pageIndex = 1;
                    presenter.loadProductCopyrights(entity.getEnterprise().getOrgName(), pageIndex.toString(), "10", getActivity());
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
                    // The flag is set only after the arguments check passes, so a missing entity
                    // leaves the previous mode unchanged.
                    isLoadMore = true;
                    presenter.loadProductCopyrights(entity.getEnterprise().getOrgName(), pageIndex.toString(), "10", getActivity());
                }
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // This request uses the current pageIndex and leaves isLoadMore untouched. On the first
        // run those are 1 and false, so the result is handled as a first page. It also relies on
        // initView having created the presenter.
        Bundle bundle = getArguments();
        if (bundle != null) {
            CompanyInfoDetailEntity entity = bundle.getParcelable("companyinfo");
            if (entity != null) {
                presenter.loadProductCopyrights(entity.getEnterprise().getOrgName(), pageIndex.toString(), "10", getActivity());
            }
        }
    }

    public static WorkCopyRightScreen newInstance(Bundle bundle) {
        WorkCopyRightScreen fragment = new WorkCopyRightScreen();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (copyrightList == null || copyrightList.size() == 0) {
            return;
        }
        ProductCopyrightEntity.ProductCopyright dataBean = copyrightList.get(position - 1);
        Bundle bundle = new Bundle();
        bundle.putInt("from_screen", 2);
        bundle.putSerializable("copyRight_info", dataBean);

        Intent intent = new Intent(getActivity(), CopyRightInfoActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onItemSubViewClick(View view, int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's work when the fragment is destroyed.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}

/*
 * Shows a paged list of trademark entries for the company under "companyinfo", requested ten per
 * page by enterprise id together with the organisation code and the fixed value "2". initView
 * installs the presenter callback that fills brandList, and lazyLoad, loadFirstPage and
 * loadNextPage send the requests. isLoadMore decides whether a reply is appended or replaces the
 * list. pageNum advances after each non-null reply and is reset to 1 on refresh. Tapping a row
 * opens LogoInfoActivity with a composite id and type "2".
 */
package com.braderex.yunapp.ui.fragment.companydetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.NeedBrandEntity;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;
import com.braderex.yunapp.presenter.SearchDataPresenter;
import com.braderex.yunapp.ui.activity.LogoInfoActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment;
import com.braderex.yunapp.ui.adapter.NeedLogoAdapter;
import com.braderex.yunapp.ui.mine.CompanyInfoDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class NeedLogoScreen extends RefreshFragment implements RecyclerViewItemClickListener {
    @BindView(R.id.data_nub_txt)
    public TextView data_nub_txt;
    private SearchDataPresenter presenter;
    @BindView(R.id.filter_btn_txt)
    public TextView filterBtn;
    private List<NeedBrandEntity.ListBean> brandList = new ArrayList<>();
    /**
     * Next page to request, sent as a string; it starts at 1.
     */
    private Integer pageNum = 1;
    /**
     * Set before the request in loadNextPage and cleared in loadFirstPage; lazyLoad leaves it as
     * it is.
     */
    private boolean isLoadMore = false;


    private NeedLogoAdapter adapter;

    @Override
    public void initView() {
        presenter = new SearchDataPresenter();
        presenter.setNeedBrandCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleBrandList((NeedBrandEntity) data);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Failure only ends the refresh. No message is shown and the paging state stays as
                // it was.
                finishRefresh();
            }

            public void handleBrandList(NeedBrandEntity data) {
                finishRefresh();
                if (data != null) {
                    if (isLoadMore) {
                        // An empty load-more page flags the end of the data, and pageNum still
                        // advances.
                        if (data.getList().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        }  else {
                            brandList.addAll(data.getList());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Replace path: a new NeedLogoAdapter and wrapper are built over the
                        // refilled list, and data_nub_txt shows the total count from the response.
                        brandList.clear();
                        brandList.addAll(data.getList());
                        adapter = new NeedLogoAdapter(getActivity(), brandList);
                        recyclerAdapter = new LRecyclerViewAdapter(adapter);
                        mRecyclerView.setAdapter(recyclerAdapter);
                        data_nub_txt.setText(data.getCount()+"");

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

    @Override
    protected void loadFirstPage() {
        if (presenter != null) {
            isLoadMore = false;
            mRecyclerView.refreshComplete(0);
            Bundle bundle = getArguments();
            if (bundle != null) {
                CompanyInfoDetailEntity entity = bundle.getParcelable("companyinfo");
                if (entity != null) {
                    pageNum = 1;
                    // Resets pageNum so this request and the replacing reply start from page 1.
                    presenter.loadNeedBrands(entity.getEnterprise().getId(), "2", entity.getEnterprise().getOrgCode(), pageNum.toString(),"10", getActivity());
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
                    isLoadMore = true;
                    // Sends the current pageNum, e.g. "2" after the first reply has arrived.
                    presenter.loadNeedBrands(entity.getEnterprise().getId(), "2", entity.getEnterprise().getOrgCode(), pageNum.toString(), "10", getActivity());
                }
            }
        }
    }

    @Override
    protected void lazyLoad() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            CompanyInfoDetailEntity entity = bundle.getParcelable("companyinfo");
            // On the first show pageNum is 1 and isLoadMore is false, so the reply replaces the
            // list.
            if (entity != null)
                presenter.loadNeedBrands(entity.getEnterprise().getId(), "2", entity.getEnterprise().getOrgCode(), pageNum.toString(),"10", getActivity());
        }
    }

    public static Fragment newInstance(@NonNull Bundle args) {
        NeedLogoScreen needLogoScreen = new NeedLogoScreen();
        needLogoScreen.setArguments(args);
        return needLogoScreen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), LogoInfoActivity.class);
        // id 由注册号和类别号拼接而成
        intent.putExtra("id", brandList.get(position - 1).getRegNo() + "_" + Integer.valueOf(brandList.get(position - 1).getTypeNum()));
        intent.putExtra("type", "2");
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
        // Guarded because presenter is only created in initView.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}

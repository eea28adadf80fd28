package com.braderex.yunapp.ui.fragment.companydetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.yunapp.model.SoftwareCopyrightEntity;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;
import com.braderex.yunapp.presenter.SearchDataPresenter;
import com.braderex.yunapp.ui.activity.CopyRightInfoActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment;
import com.braderex.yunapp.ui.adapter.SoftwareCopyrightAdapter;
import com.braderex.yunapp.ui.mine.CompanyInfoDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class SoftWareScreen extends RefreshFragment implements RecyclerViewItemClickListener {
    private SoftwareCopyrightAdapter adapter;
    /**
     * Package-private list shared with every adapter built on it; it is cleared and refilled
     * rather than replaced.
     */
    List<SoftwareCopyrightEntity.SoftweareCoryright> copyrightList = new ArrayList<>();
    private SoftwareCopyrightEntity copyrightEntity;
    private SearchDataPresenter presenter;
    @BindView(R.id.data_nub_txt)
    public TextView data_nub_txt;
    @BindView(R.id.filter_btn_txt)
    public TextView filterBtn;
    /**
     * Reset to 1 for a first page and raised after each non-null result, so it always names the
     * page the next load-more will send.
     */
    private Integer pageIndex = 1;//页码
    private boolean isLoadMore;

    @Override
    public void initView() {
        presenter = new SearchDataPresenter();
        presenter.setSoftwareCopyrightCallBack(new IDataCallBack<SoftwareCopyrightEntity>() {
            @Override
            public void onSuccess(SoftwareCopyrightEntity bean) {
                handleListResult(bean);
            }
            @Override
            public void onError(int code, String msg) {
                finishRefresh();
            }
            // finishRefresh runs first, so the indicator stops even when the result is null.
            public void handleListResult(SoftwareCopyrightEntity entity) {
                finishRefresh();
                if (entity != null){
                    if (isLoadMore){
                        // An empty page during load-more ends paging; pageIndex still rises by
                        // one.
                        if (entity.getList().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            copyrightList.addAll(entity.getList());
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        copyrightList.clear();
                        copyrightList.addAll(entity.getList());
                        adapter = new SoftwareCopyrightAdapter(getActivity(), copyrightList);
                        // The fragment registers itself on each new adapter, which is how taps
                        // reach onItemClick below.
                        adapter.setOnItemClickListener(SoftWareScreen.this);
                        recyclerAdapter = new LRecyclerViewAdapter(adapter);
                        mRecyclerView.setAdapter(recyclerAdapter);
                        data_nub_txt.setText(entity.getCount() + "");
                    }
                    pageIndex++;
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
    protected void lazyLoad() {
        Bundle bundle = getArguments();
        CompanyInfoDetailEntity companyInfoDetailEntity = bundle.getParcelable("companyinfo");
        if (companyInfoDetailEntity == null || bundle == null) return;
        presenter.loadSoftwareCopyrights(companyInfoDetailEntity.getEnterprise().getOrgName(),pageIndex+"","10",getActivity());
    }

    /**
     * Resets the flag and the page to 1, then calls refreshComplete before the new request is
     * sent.
     */
    @Override
    protected void loadFirstPage() {
        if (presenter != null){
            isLoadMore = false;
            mRecyclerView.refreshComplete(0);
            Bundle bundle = getArguments();
            if (bundle != null){
                CompanyInfoDetailEntity companyInfoDetailEntity = bundle.getParcelable("companyinfo");
                if (companyInfoDetailEntity != null){
                    pageIndex = 1;
                    presenter.loadSoftwareCopyrights(companyInfoDetailEntity.getEnterprise().getOrgName(),pageIndex+"","10",getActivity());
                }
            }
        }
    }

    /**
     * Marks the answer as an append and sends the page the last result left in pageIndex.
     */
    @Override
    protected void loadNextPage() {
        if (presenter != null){
            Bundle bundle = getArguments();
            if (bundle != null){
                CompanyInfoDetailEntity companyInfoDetailEntity = bundle.getParcelable("companyinfo");
                if (companyInfoDetailEntity != null){
                    isLoadMore=true;
                    presenter.loadSoftwareCopyrights(companyInfoDetailEntity.getEnterprise().getOrgName(),pageIndex+"","10",getActivity());
                }
            }
        }
    }

    /**
     * The bundle must hold the company under "companyinfo", or every load method returns without a
     * request.
     */
    public static SoftWareScreen newInstance(Bundle bundle) {
        SoftWareScreen screen = new SoftWareScreen();
        screen.setArguments(bundle);
        return screen;
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view;
    }
    /**
     * Taps are ignored while the list is empty. Position 1 maps to entry 0 because the wrapping
     * adapter's header row comes first. The detail screen receives the entry and from_screen 1.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (copyrightList == null || copyrightList.size() == 0) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("copyRight_info", copyrightList.get(position - 1));//position要-1.
        bundle.putInt("from_screen", 1);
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

    /**
     * The presenter's disposeAll runs only if initView created a presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null){
            presenter.disposeAll();
        }
    }
}

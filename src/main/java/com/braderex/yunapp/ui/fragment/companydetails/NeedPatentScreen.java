/*
 * Shows one company's patents as a paged pull-to-refresh list, with the company read from the
 * "companyinfo" argument. initView creates the presenter and its result callback, and lazyLoad,
 * loadFirstPage and loadNextPage all request pages of ten through it using the enterprise id, the
 * fixed type "3", the org code and pageIndex. Each result either replaces the list and rebuilds
 * both adapters or appends to it, as chosen by isLoadMore before the request, and then advances
 * pageIndex. onDestroy calls the presenter's disposeAll.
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
import com.braderex.yunapp.bean.NeedPatentEntity;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;
import com.braderex.yunapp.presenter.SearchDataPresenter;
import com.braderex.yunapp.ui.activity.PatentInfoActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment;
import com.braderex.yunapp.ui.adapter.NeedPatentAdapter;
import com.braderex.yunapp.ui.mine.CompanyInfoDetailEntity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class NeedPatentScreen extends RefreshFragment implements RecyclerViewItemClickListener{

    /**
     * Replaced by a new instance on each first-page result; later pages only notify it.
     */
    private NeedPatentAdapter adapter;
    /**
     * Backing list handed to every adapter; it is cleared and refilled in place, so adapters built
     * earlier still point at the same instance.
     */
    private List<NeedPatentEntity.ListBean> patentList = new ArrayList<>();
    private SearchDataPresenter presenter;
    @BindView(R.id.data_nub_txt)
    public TextView data_nub_txt;
    @BindView(R.id.filter_btn_txt)
    public TextView filterBtn;
    /**
     * The page to request next, starting at 1: reset before a first-page load and raised by one
     * after each non-null result, so once pages 1 and 2 have loaded it holds 3.
     */
    private Integer pageIndex = 1;//页码
    /**
     * Set by the load methods before sending a request and read when the answer arrives, to decide
     * between replacing and appending.
     */
    private boolean isLoadMore;
    @Override
    public void initView() {
        presenter = new SearchDataPresenter();
        // Both the success and error paths call finishRefresh, so the refresh or load-more
        // indicator stops either way.
        presenter.setNeedPatentCallBack(new IDataCallBack<NeedPatentEntity>() {
            @Override
            public void onSuccess(NeedPatentEntity bean) {
                handleListResult(bean);
            }

            @Override
            public void onError(int code, String msg) {
                finishRefresh();
            }

            public void handleListResult(NeedPatentEntity entity) {
                finishRefresh();
                if (entity != null){
                    if (isLoadMore){
                        // An empty page while loading more marks the end of the data, so the list
                        // stops offering further pages.
                        if (entity.getList().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            patentList.addAll(entity.getList());
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        // A first page rebuilds the adapters around the same list and shows the
                        // response's total count in the label.
                        patentList.clear();
                        patentList.addAll(entity.getList());
                        adapter = new NeedPatentAdapter(getActivity(), patentList);
                        recyclerAdapter = new LRecyclerViewAdapter(adapter);
                        mRecyclerView.setAdapter(recyclerAdapter);
                        data_nub_txt.setText(entity.getCount() + "");
                    }
                    // Runs for first pages and later pages alike: a first-page request sent with 1
                    // leaves 2 for the next loadNextPage.
                    pageIndex++;
                }
            }
        });
    }
    /**
     * The args become the fragment's arguments and must carry the company under "companyinfo" for
     * any load to be sent.
     */
    public static Fragment newInstance(@NonNull Bundle args) {
        Fragment fragment = new NeedPatentScreen();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initData() {
        super.initData();
        // INVISIBLE hides the filter button but keeps its space in the layout.
        filterBtn.setVisibility(View.INVISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
    }
    /**
     * Requests the current pageIndex without setting isLoadMore, so the result counts as a first
     * page unless an earlier load-more left the flag true.
     */
    @Override
    protected void lazyLoad() {
        Bundle bundle = getArguments();
        CompanyInfoDetailEntity companyInfoDetailEntity = bundle.getParcelable("companyinfo");
        if (companyInfoDetailEntity == null || bundle == null) return;
        presenter.loadNeedPatents(companyInfoDetailEntity.getEnterprise().getId(),"3",companyInfoDetailEntity.getEnterprise().getOrgCode(),pageIndex+"","10",getActivity());
    }

    /**
     * Resets the flag before the request and the page just before sending, and calls
     * refreshComplete before the answer arrives; nothing is sent if the presenter, the arguments
     * or the company is missing.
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
                    presenter.loadNeedPatents(companyInfoDetailEntity.getEnterprise().getId(),"3",companyInfoDetailEntity.getEnterprise().getOrgCode(),pageIndex+"","10",getActivity());
                }
            }
        }
    }

    /**
     * Sends pageIndex as it stands, which the previous result has already advanced.
     */
    @Override
    protected void loadNextPage() {
        if (presenter != null){
            Bundle bundle = getArguments();
            if (bundle != null){
                CompanyInfoDetailEntity companyInfoDetailEntity = bundle.getParcelable("companyinfo");
                if (companyInfoDetailEntity != null){
                    isLoadMore=true;
                    presenter.loadNeedPatents(companyInfoDetailEntity.getEnterprise().getId(),"3",companyInfoDetailEntity.getEnterprise().getOrgCode(),pageIndex+"","10",getActivity());
                }
            }
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view;
    }
    /**
     * Opens the patent detail screen with the entry's new patent number as "patent_id" and type
     * "2". The list index is position minus one, because the wrapping list adapter places its
     * header row first.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent  = new Intent(getActivity(),PatentInfoActivity.class);
        Bundle bundle = new Bundle();
        if (patentList != null) {
            bundle.putString("patent_id",patentList.get(position - 1).getPatentNoNew());
        }
        bundle.putString("type", "2");
        bundle.putString("bottomType", "0");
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

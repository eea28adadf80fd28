/*
 * Lists patents linked to one company in a RecyclerView, ten per page, and opens
 * PatentInfoActivity for the tapped row. onAttach asks the EnterprisePresenter for page 1, passing
 * the company id, a fixed "3" and the org code. Each pull-up asks for the next page, and replies
 * arrive in onDataLoaded or onError. onDataLoaded appends to patentList or replaces it depending
 * on isLoadMore. Pull-down refresh only closes its spinner, so after the first load the list only
 * grows.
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
import com.braderex.yunapp.model.NeedPatentEntity;
import com.braderex.yunapp.presenter.EnterprisePresenter;
import com.braderex.yunapp.presenter.callback.DataCallback;
import com.braderex.yunapp.ui.activity.PatentInfoActivity;
import com.braderex.yunapp.ui.adapter.NeedPatentAdapter;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

import java.util.List;

public class NeedPatentScreen extends BaseFragment implements OnItemClickListener, DataCallback<NeedPatentEntity> {

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    @BindView(R.id.filter_btn_txt)
    public TextView filterBtn;//筛选按钮

    @BindView(R.id.data_nub_txt)
    public TextView data_nub_txt;

    /**
     * Package-private, so that NeedPatentScreen_ViewBinding in the same package can assign it.
     */
    @BindView(R.id.refresh_view)
    SHSwipeRefreshLayout refreshView;//下拉刷新view

    private NeedPatentAdapter adapter;
    private EnterprisePresenter presenter;
    private List<NeedPatentEntity.ListBean> patentList;//所有数据

    /**
     * Set by onLoading and never cleared in this class, so every reply after the first pull-up is
     * appended.
     */
    private boolean isLoadMore;
    /**
     * Starts at 2 because onAttach fetches page 1 without touching this counter. Each load-more
     * reply adds one: the first pull-up asks for 2, and its reply makes it 3.
     */
    private int page = 2;

    public static Fragment newInstance(Bundle bundle) {
        NeedPatentScreen fragment = new NeedPatentScreen();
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
                presenter.loadNeedPatentList(entity.getEnterprise().getId(), "3", entity.getEnterprise().getOrgCode(), "1", "10", getActivity());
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
        //进入专利详情
        Intent intent = new Intent(getActivity(), PatentInfoActivity.class);
        Bundle bundle = new Bundle();
        // When patentList is null, no patent_id is added, and the detail screen still opens with
        // only type and bottomType.
        if (patentList != null && patentList != null){
            bundle.putString("patent_id", patentList.get(position).getPatentNoNew());
        }
        bundle.putString("type","2");
        bundle.putString("bottomType","0");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onDataLoaded(NeedPatentEntity patentinfo) {
        // Only a load-more reply moves page forward, right after the pull-up spinner stops.
        if (refreshView != null && !isLoadMore) {
            refreshView.finishRefresh();
        } else if (isLoadMore) {
            refreshView.finishLoadmore();
            page++;
        }

        if (patentinfo != null) {

            // A reply is appended when a list and an adapter already exist. The first reply, or a
            // load-more reply that arrives before one, builds a new adapter and sets the total
            // count from the reply.
            if (isLoadMore && patentList != null && adapter != null) {
                patentList.addAll(patentinfo.getList());
                adapter.notifyDataSetChanged();
            } else {
                patentList = patentinfo.getList();
                adapter = new NeedPatentAdapter(getActivity(), patentList);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
                data_nub_txt.setText(patentinfo.getCount() + "");
            }
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onError(String errMsg) {
        // Only the pull-up spinner is stopped, because refresh is disabled. The toast is skipped
        // when the fragment has no activity.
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


        // Pull-down refresh is switched off, and onRefresh below only closes its spinner.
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
                            // Sends the current page, then marks the request as load-more. Missing
                            // arguments or a missing company send nothing and leave isLoadMore
                            // unchanged.
                            presenter.loadNeedPatentList(entity.getEnterprise().getId(), "3", entity.getEnterprise().getOrgCode(), page + "", "10", getActivity());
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

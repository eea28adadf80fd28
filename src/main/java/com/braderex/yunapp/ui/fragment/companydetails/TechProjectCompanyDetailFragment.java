/*
 * Shows the technology projects of one company as a paged list of ten rows per page, using the
 * "companyinfo" parcelable from the fragment arguments. onAttach builds a SearchDataPresenter,
 * registers the callback that fills the adapter, and requests page 1 straight away. initData later
 * wires up the list, the adapter and the refresh and load-more listeners. The shared isLoadMore
 * flag tells the callback whether to clear the adapter or append to it, and pageIndex counts the
 * pages received so load-more can ask for the next one. Tapping a row opens TecProDetailActivity
 * with the project's id, first apply date, province and city.
 */
package com.braderex.yunapp.ui.fragment.companydetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.LogUtil2;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.TechProItemEntity;
import com.braderex.yunapp.presenter.SearchDataPresenter;
import com.braderex.yunapp.ui.activity.TecProDetailActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment;
import com.braderex.yunapp.ui.adapter.TecProListAdatper;
import com.braderex.yunapp.ui.mine.CompanyInfoDetailEntity;

import java.util.ArrayList;

public class TechProjectCompanyDetailFragment extends RefreshFragment implements TecProListAdatper.OnItemClickListener {
    private TecProListAdatper adapter;
    /**
     * Next page to request. It starts at 1, and the success callback adds one for each non-null
     * result, so it holds 2 once the first page has arrived.
     */
    private Integer pageIndex = 1;
    private SearchDataPresenter presenter;
    /**
     * True only while a load-more request is in flight. Both the success and error callbacks set
     * it back to false, so the next result is treated as a fresh load unless a listener sets it
     * again.
     */
    private boolean isLoadMore;
    @BindView(R.id.list_view)
    public LRecyclerView mRecy;
    @BindView(R.id.data_nub_txt)
    public TextView data_nub_txt;
    @BindView(R.id.filter_btn_txt)
    public TextView filterBtn;
    private boolean isCompanyMode;//如果这个值没有赋值，默认false
    /**
     * Holds the first apply date of the row opened most recently; it is written only when a detail
     * screen is actually launched.
     */
    private String applyTime;

    public static Fragment newInstance(@NonNull Bundle bundle) {
        TechProjectCompanyDetailFragment fragment = new TechProjectCompanyDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter and callback are created here, before any view is bound, so that the first
        // request below can start as soon as the fragment is attached.
        presenter = new SearchDataPresenter();
        presenter.setTechProItemCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleResult((TechProItemEntity) o);
            }

            private void handleResult(TechProItemEntity entity) {
                // A fresh load stops the refresh indicator and empties the adapter, so the new
                // page replaces the old rows. A load-more only stops the indicator and keeps the
                // existing rows. This callback expects initData to have already created the
                // adapter.
                if (mRecy != null && !isLoadMore) {
                    mRecy.refreshComplete(0);
                    adapter.clear();
                } else if (isLoadMore) {
                    mRecy.refreshComplete(0);
                }

                if (!isLoadMore) {
                    if (isCompanyMode) {
                        adapter.clear();
                    }
                }
                isLoadMore = false;

                // A null result leaves the list and the page counter unchanged. Otherwise the rows
                // are appended, the total count is shown, and pageIndex moves on, for example from
                // 1 to 2 after the first page.
                if (entity != null) {
                    adapter.addItems((ArrayList<TechProItemEntity.ListBean>) entity.getList());
                    data_nub_txt.setText(entity.getCount() + "");
                    pageIndex++;
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Clearing the flag on failure keeps the next successful result from being treated
                // as an append.
                isLoadMore = false;
                if (mRecy != null) {
                    mRecy.refreshComplete(0);
                }
            }
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            CompanyInfoDetailEntity entity = bundle.getParcelable("companyinfo");
            if (entity != null) {
                // Initial request for page "1" with page size "10", keyed by the enterprise's org
                // name and id.
                presenter.loadTechProjects(entity.getEnterprise().getOrgName(), entity.getEnterprise().getId(), "1", "10", getActivity());
            }
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        super.initData();

        filterBtn.setVisibility(View.INVISIBLE);

        // The pull-down gesture is switched off for this list.
        mRecy.setPullRefreshEnabled(false);
        //下来刷新
        mRecy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenter != null) {
                    isLoadMore = false;
                    if (isCompanyMode) {
                        Bundle bundle = getArguments();
                        if (bundle != null) {
                            CompanyInfoDetailEntity entity = bundle.getParcelable("companyinfo");
                            if (entity != null) {
                                presenter.loadTechProjects(entity.getEnterprise().getOrgName(), entity.getEnterprise().getId(), "1", "10", getActivity());
                            }
                        }

                    } else {
                        Bundle bundle = getArguments();
                        if (bundle != null) {
                            CompanyInfoDetailEntity entity = bundle.getParcelable("companyinfo");
                            if (entity != null) {
                                presenter.loadTechProjects(entity.getEnterprise().getOrgName(), entity.getEnterprise().getId(), "1", "10", getActivity());
                            }
                        }
                    }

                }
            }
        });
        //上啦加载更多
        mRecy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (presenter != null) {
                    // With company mode on, page "1" is requested again. The other branch asks for
                    // pageIndex, so after two pages have loaded it requests page "3".
                    isLoadMore = true;
                    if (isCompanyMode) {
                        Bundle bundle = getArguments();
                        if (bundle != null) {
                            CompanyInfoDetailEntity entity = bundle.getParcelable("companyinfo");
                            if (entity != null) {
                                presenter.loadTechProjects(entity.getEnterprise().getOrgName(), entity.getEnterprise().getId(), "1", "10", getActivity());
                            }
                        }
                    } else {
                        Bundle bundle = getArguments();
                        if (bundle != null) {
                            CompanyInfoDetailEntity entity = bundle.getParcelable("companyinfo");
                            if (entity != null) {
                                presenter.loadTechProjects(entity.getEnterprise().getOrgName(), entity.getEnterprise().getId(), pageIndex.toString(), "10", getActivity());
                            }
                        }
                    }
                }
            }
        });

        adapter = new TecProListAdatper(getContext());
        mRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        // The project adapter is wrapped in an LRecyclerViewAdapter, which is the adapter type
        // LRecyclerView takes. It is stored in the inherited recyclerAdapter field.
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mRecy.setAdapter(recyclerAdapter);


    }

    /**
     * Both paging hooks stay empty: this list makes its requests from onAttach and from the
     * listeners set in initData.
     */
    @Override
    protected void loadFirstPage() {

    }

    @Override
    protected void loadNextPage() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view;
    }

    @Override
    public void onItemClick(TechProItemEntity.ListBean bean) {
        Intent intent = new Intent(getContext(), TecProDetailActivity.class);

        // A row is opened only when its apply-date list is non-empty and its first entry is
        // non-null; otherwise the tap does nothing.
        if (!bean.getApplyDates().isEmpty() && bean.getApplyDates().get(0)!=null)
        {
            applyTime =bean.getApplyDates().get(0).toString();
            intent.putExtra("tecProId", String.valueOf(bean.getId()));
            LogUtil2.log("TAG",bean.getId()+"------------");
            intent.putExtra("time",applyTime);
            intent.putExtra("province", bean.getProvince());
            intent.putExtra("city", bean.getCity());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's work when the fragment goes away.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}

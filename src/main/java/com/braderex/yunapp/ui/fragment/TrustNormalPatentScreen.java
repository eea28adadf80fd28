/*
 * Shows a company's patent entries in a pull-to-refresh RecyclerView. Pages are fetched through
 * TrustPatentPresenter, which answers through the TrustPatentView callbacks. loadData and
 * pull-down refresh request page "1" and replace the list and the adapter, while pull-up requests
 * the page counter and appends. The loadingMore flag decides which indicator onTrustPatentLoaded
 * and onError close and whether results are appended. Each row shows five text fields, with "--"
 * for any null field, and a tv_tg button that asks the presenter to remove the entry and drops it
 * from the list at once.
 */
package com.braderex.yunapp.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;
import com.braderex.yunapp.model.TrustPatent;
import com.braderex.yunapp.presenter.TrustPatentPresenter;
import com.braderex.yunapp.presenter.view.TrustPatentView;
import com.braderex.yunapp.ui.adapter.common.CommonAdapter;
import com.braderex.yunapp.ui.adapter.common.holder.ViewHolder;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

import java.util.List;

/**
 * 可靠专利-一般
 */
public class TrustNormalPatentScreen extends BaseFragment implements TrustPatentView {
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    public SHSwipeRefreshLayout refreshLayout;
    @BindView(R.id.error_data_txt)
    public ImageView noDataTxt;

    /**
     * The adapter's backing list. Appends and removals change it in place, so it must remain the
     * object the adapter was built with.
     */
    private List<TrustPatent.ListBean> patentList;
    /**
     * Stays null until the first non-empty page arrives, and is replaced whenever a load replaces
     * the list.
     */
    CommonAdapter adapter;

    private TrustPatentPresenter presenter;
    /**
     * Taken from the "company_id" argument. When it is absent, loadData skips the request.
     */
    private String companyId;
    /**
     * Set by the two refresh listeners and read by the result and error callbacks to choose append
     * or replace and which indicator to close.
     */
    private boolean loadingMore;
    /**
     * Next page for pull-up. It starts at 2 because page "1" comes from loadData or refresh, and
     * it advances only on a successful pull-up result. For example, page 2 loaded makes the next
     * pull-up ask for "3".
     */
    private int page = 2;

    public static TrustNormalPatentScreen newInstance(Bundle args) {
        TrustNormalPatentScreen fragment = new TrustNormalPatentScreen();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            companyId = args.getString("company_id", null);
        }

        presenter = new TrustPatentPresenter(this);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list_view;
    }

    @Override
    protected void loadData() {
        // Runs the base class behaviour first. The first page is requested only when a company id
        // was supplied.
        super.loadData();
        if(companyId != null)
            presenter.loadTrustPatents(companyId, "2", "1", "20", getActivity());
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividingLine = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        dividingLine.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.custom_divider));
        recyclerView.addItemDecoration(dividingLine);

        //编写下拉刷新、上拉加载更多的监听器
        refreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefreshPulStateChange(float percent, int byDistanceY) {
                //在这里可以处理您自己的效果
            }

            @Override
            public void onRefresh() {
                if (presenter != null) {
                    presenter.loadTrustPatents(companyId, "2", "1", "20", getActivity());
                    loadingMore = false;
                    // Resets the counter so that the next pull-up continues from the fresh first
                    // page.
                    page = 2;
                }
            }

            @Override
            public void onLoadmorePullStateChange(float percent, int byDistanceY) {
                //在这里可以处理您自己的效果
            }

            @Override
            public void onLoading() {
                if (presenter != null) {
                    // The counter stays unchanged until onTrustPatentLoaded confirms success, so a
                    // failed pull-up asks for the same page again.
                    presenter.loadTrustPatents(companyId, "2", "" + page, "20", getActivity());
                    loadingMore = true;
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onTrustPatentLoaded(TrustPatent patent) {
        if (loadingMore) {
            refreshLayout.finishLoadmore();
            // Advances even for an empty page, because the empty check comes after this step.
            page++;
        } else {
            refreshLayout.finishRefresh();
        }

        if(patent == null) {
            // A null result closes the load-more indicator and keeps the current rows and
            // placeholder state.
            refreshLayout.finishLoadmore();
        } else {
            final List<TrustPatent.ListBean> list = patent.list;
            // An empty page keeps the current list. The placeholder shows only if no list exists
            // yet or the existing list is already empty.
            if (list == null || list.size() <= 0) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (patentList == null || patentList.size() == 0) {
                    noDataTxt.setVisibility(View.VISIBLE);
                }
                return;
            }
            // A non-empty page always hides the placeholder, whether it is appended or replaces
            // the list.
            noDataTxt.setVisibility(View.GONE);

            if (loadingMore && patentList != null) {
                // Appends into the list the adapter already holds; without one the page is shown
                // as a first load.
                patentList.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                patentList = list;
                // A new adapter is built around the new page; rows that were shown before are
                // discarded.
                adapter = new CommonAdapter<TrustPatent.ListBean>(getContext(), R.layout.item_trust_patent, patentList) {
                    @Override
                    protected void convert(ViewHolder holder, TrustPatent.ListBean item, final int position) {
                        // Each field is shown as it is, with "--" in place of null.
                        holder.setText(R.id.trust_patent_name, (item.patentName) != null ? item.patentName : "--");
                        holder.setText(R.id.trust_patent_type_txt, (item.patentType) != null ? item.patentType : "--");
                        holder.setText(R.id.trust_patent_apply_time_txt, (item.applyDate) != null ? item.applyDate : "--");
                        holder.setText(R.id.trust_patent_state, (item.patentStatus) != null ? item.patentStatus : "--");
                        holder.setText(R.id.trust_patent_nub_txt, (item.applyCode) != null ? item.applyCode : "--");

                        holder.getView(R.id.tv_tg).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Asks the presenter to remove the entry with "2" and removes the
                                // row at once, without waiting for the outcome.
                                presenter.removeTrust(item.patentId, "2", TrustNormalPatentScreen.this.getActivity());
                                patentList.remove(item);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                };
                recyclerView.setAdapter(adapter);
            }

        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onNoPatentData(String noDataMsg) {
        // Acts only on a non-null message. The placeholder appears only when no rows remain.
        if (noDataMsg != null) {
            Toast.makeText(getActivity(), noDataMsg, Toast.LENGTH_SHORT).show();
            adapter.notifyDataSetChanged();

            if (patentList == null || patentList.size() == 0) {
                noDataTxt.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onError(String errorMsg) {
        // Only the indicator is closed; the list and page are untouched.
        if (loadingMore) {
            refreshLayout.finishLoadmore();
        } else {
            refreshLayout.finishRefresh();
        }

        if (errorMsg != null) {
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        }

    }
}

/*
 * Shows a company's patent records in a pull-to-refresh list that loads further pages on pull-up,
 * with a button on each row to remove it. onCreate takes the company id from the arguments and
 * creates the presenter. loadData fetches the first page, and the listener from initView refetches
 * page one on pull-down or asks for the current page on pull-up. showTrustPatents and showError
 * receive results. They read loadingMore to close the right spinner, then grow or replace items,
 * which the adapter draws from directly. page is raised only when a load-more response arrives.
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
import com.braderex.yunapp.presenter.view.TrustPatentView;
import com.braderex.yunapp.presenter.TrustPatentPresenter;
import com.braderex.yunapp.util.StringUtils;
import com.braderex.yunapp.model.TrustPatent;
import com.braderex.yunapp.ui.adapter.common.CommonAdapter;
import com.braderex.yunapp.ui.adapter.common.holder.ViewHolder;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

import java.util.List;

/**
 * Description:信任风险--专利信息
 */
public class TrustRiskPatentScreen extends BaseFragment implements TrustPatentView {
    /**
     * TrustRiskPatentScreen_ViewBinding assigns these fields directly, so they must stay visible
     * to it.
     */
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    public SHSwipeRefreshLayout refreshLayout;
    @BindView(R.id.error_data_txt)
    public ImageView noDataTxt;
    /**
     * The adapter is built on this exact list object, so addAll and remove here change the
     * displayed rows after a notify. It is null until the first non-empty page.
     */
    private List<TrustPatent.ListBean> items;
    private TrustPatentPresenter presenter;
    /**
     * Null when no "company_id" argument was given. loadData then skips its request, while the
     * pull handlers still send the null value.
     */
    private String companyId;
    /**
     * Set by the pull handlers: false after a pull-down, true after a pull-up. The result and
     * error callbacks read it to choose the spinner to stop and whether to append.
     */
    private boolean loadingMore;
    // 加载更多时请求的下一页页码
    private int page = 2;
    /**
     * Null until the first non-empty page, then replaced on every later first-page result.
     */
    CommonAdapter adapter;

    public static TrustRiskPatentScreen newInstance(Bundle args) {
        TrustRiskPatentScreen screen = new TrustRiskPatentScreen();
        screen.setArguments(args);
        return screen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, companyId keeps its null default.
        if (bundle != null) {
            companyId = bundle.getString("company_id", null);
        }
        presenter = new TrustPatentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list_view;
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (companyId != null){
            // Leaves page and loadingMore as they are, so on a fresh screen this response is
            // treated as a refresh.
            presenter.requestList(companyId, "1", "1","20",getActivity());
        }
    }

    @Override
    protected void onVisibleHintChanged(boolean isVisibleToUser) {
        super.onVisibleHintChanged(isVisibleToUser);
    }

    @Override
    public void onLoadComplete() {

    }

    /**
     * loadingMore picks between finishLoadmore() and finishRefresh() so that the call matches the request that failed.
     */
    @Override
    public void showError(String error) {
        if (loadingMore) {
            refreshLayout.finishLoadmore();
        } else {
            refreshLayout.finishRefresh();
        }
        if (error != null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoadMoreError(String error) {
        // A null message makes this a no-op. It redraws the rows and shows the empty-state image
        // when nothing is held, but it stops no spinner.
        if (error != null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            adapter.notifyDataSetChanged();
            if (items == null || items.size()==0){
                noDataTxt.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // 添加分隔线
        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.custom_divider));
        recyclerView.addItemDecoration(itemDecoration);
        refreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {

            @Override
            public void onRefreshPulStateChange(float percent, int dragDistance) {

            }

            @Override
            public void onLoadmorePullStateChange(float percent, int dragDistance) {

            }

            @Override
            public void onRefresh() {
                if (presenter != null) {
                    // Page "1" is fetched again. Resetting page to 2 means the next pull-up
                    // continues from the second page.
                    presenter.requestList(companyId, "1", "1","20",getActivity());
                    loadingMore = false;
                    page = 2;
                }
            }

            @Override
            public void onLoading() {
                if (presenter != null) {
                    // page is sent unchanged. It advances only when a response arrives, so a
                    // failed pull-up retries the same page.
                    presenter.requestList(companyId, "1", page + "", "20",getActivity());
                    loadingMore = true;
                }
            }
        });
    }

    @Override
    public void showTrustPatents(TrustPatent soft) {
        if (loadingMore) {
            refreshLayout.finishLoadmore();
            // An empty load-more page still advances the counter. For example, requesting page 3
            // and getting no rows leaves page at 4.
            page++;
        } else {
            refreshLayout.finishRefresh();
        }
        // A null result still calls finishLoadmore(), even after finishRefresh() ran just above.
        if (soft == null) {
            refreshLayout.finishLoadmore();
        } else {
            List<TrustPatent.ListBean> trustLists = soft.list;
            if (trustLists != null && trustLists.size() > 0) {
                noDataTxt.setVisibility(View.GONE);
                // Rows are appended only when this response answers a pull-up and a list is
                // already held. Otherwise the response list becomes items.
                if (loadingMore && items != null) {
                    items.addAll(trustLists);
                    adapter.notifyDataSetChanged();
                } else {
                    items = trustLists;
                    // Each row is filled from item_trust_patent, with every text field passed
                    // through StringUtils.safeText before display.
                    adapter = new CommonAdapter<TrustPatent.ListBean>(getContext(), R.layout.item_trust_patent, items) {
                        @Override
                        protected void convert(ViewHolder holder, final TrustPatent.ListBean list, final int position) {
                            holder.setText(R.id.trust_patent_name,StringUtils.safeText(list.patentName));
                            holder.setText(R.id.trust_patent_type_txt, StringUtils.safeText(list.patentType));
                            holder.setText(R.id.trust_patent_nub_txt, StringUtils.safeText(list.applyCode));
                            holder.setText(R.id.trust_patent_apply_time_txt, StringUtils.safeText(list.createDate));
                            holder.setText(R.id.trust_patent_state, StringUtils.safeText(list.patentStatus));
                            holder.getView(R.id.tv_tg).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The row leaves the local list as soon as the remove request
                                    // is sent, found by the item it was bound to.
                                    // Patent rows pass "2".
                                    presenter.requestRemove(list.patentId,"2",TrustRiskPatentScreen.this.getActivity());
                                    items.remove(list);
                                    // Uses the adapter field, which refers to the latest adapter
                                    // built on items.
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    };
                    // Setting a new adapter replaces the previous one and all of its rows.
                    recyclerView.setAdapter(adapter);
                }
            } else {
                // A null or empty page leaves the held rows in place. The empty-state image
                // appears only when no rows are held at all.
                if (adapter != null){
                    adapter.notifyDataSetChanged();
                }
                if (items == null || items.size()==0){
                    noDataTxt.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}

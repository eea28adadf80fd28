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
import com.braderex.yunapp.presenter.view.TrustCopyRightView;
import com.braderex.yunapp.presenter.TrustCopyRightPresenter;
import com.braderex.yunapp.model.TrustCopyRight;
import com.braderex.yunapp.ui.adapter.common.CommonAdapter;
import com.braderex.yunapp.ui.adapter.common.holder.ViewHolder;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

import java.util.List;

public class TrustSoftWareScreen extends BaseFragment implements TrustCopyRightView {

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    public SHSwipeRefreshLayout refreshLayout;
    @BindView(R.id.error_data_txt)
    public ImageView noDataTxt;
    /**
     * The adapter draws from this same list object, so appends show up after a notify. It is null
     * until the first non-empty page.
     */
    private List<TrustCopyRight.ListBean> items;
    private TrustCopyRightPresenter presenter;
    /**
     * Null without a "company_id" argument. loadData then sends nothing, but the pull handlers
     * still pass the null value.
     */
    private String companyId;
    /**
     * Records whether the last request was a load-more. Responses and errors read it to pick
     * between finishLoadmore() and finishRefresh(), and to decide whether to append or replace.
     */
    private boolean loadingMore;
    // 加载更多时请求的下一页页码
    private int page = 2;
    /**
     * Null until the first non-empty page arrives.
     */
    CommonAdapter adapter;

    public static TrustSoftWareScreen newInstance(Bundle args) {
        TrustSoftWareScreen screen = new TrustSoftWareScreen();
        screen.setArguments(args);
        return screen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When the fragment has no arguments, companyId keeps its null default.
            companyId = bundle.getString("company_id", null);
        }
        presenter = new TrustCopyRightPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list_view;
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (companyId != null){
            // The page number is the second argument here, so "1" asks for the first page and "20"
            // is a fixed value.
            presenter.requestList(companyId, "1", "20",getActivity());
        }
    }

    @Override
    protected void onVisibleHintChanged(boolean isVisibleToUser) {
        super.onVisibleHintChanged(isVisibleToUser);
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void showError(String error) {
        // loadingMore picks between finishLoadmore() and finishRefresh() so that the call matches the request that failed.
        if (loadingMore) {
            refreshLayout.finishLoadmore();
        } else {
            refreshLayout.finishRefresh();
        }
        // A null message stops the spinner without showing a toast.
        if (error != null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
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
                    // Refetches page "1". Clearing loadingMore selects the replace path, and
                    // resetting page means the next pull-up asks for page 2.
                    presenter.requestList(companyId, "1", "20",getActivity());
                    loadingMore = false;
                    page = 2;
                }
            }

            @Override
            public void onLoading() {
                if (presenter != null) {
                    // Sends page as text. The counter moves only on a response, so a failed
                    // pull-up asks for the same page next time.
                    presenter.requestList(companyId, page + "", "20",getActivity());
                    loadingMore = true;
                }
            }
        });
    }

    @Override
    public void showTrustCopyRights(TrustCopyRight soft) {
        if (loadingMore) {
            refreshLayout.finishLoadmore();
            // Even a load-more response with no rows advances the counter. For example, page 2
            // returns empty and page becomes 3.
            page++;
        } else {
            refreshLayout.finishRefresh();
        }
        // A null result still calls finishLoadmore(), even after finishRefresh() ran just above.
        if (soft == null) {
            refreshLayout.finishLoadmore();
        } else {
            List<TrustCopyRight.ListBean> trustLists = soft.list;
            if (trustLists != null && trustLists.size() > 0) {
                noDataTxt.setVisibility(View.GONE);
                // Appends only when this response answers a pull-up and a list is already held.
                if (loadingMore && items != null) {
                    items.addAll(trustLists);
                    adapter.notifyDataSetChanged();
                } else {
                    // A first-page result, or rows arriving while none are held, replaces the list
                    // and builds a new adapter on that same list instance.
                    items = trustLists;
                    adapter = new CommonAdapter<TrustCopyRight.ListBean>(getContext(), R.layout.item_copy_right, items) {
                        @Override
                        protected void convert(ViewHolder holder, final TrustCopyRight.ListBean list, final int position) {
                            // Each field is set exactly as received, with no "--" substitution for
                            // missing values.
                            holder.setText(R.id.item_patent_name, list.softName);
                            holder.setText(R.id.item_cr_nub, list.orgCode);
                            holder.setText(R.id.item_cr_register, list.softSuccessDate);
                            holder.setText(R.id.item_cr_author, list.orgName);
                        }
                    };
                    // Setting a new adapter replaces the previous one along with its rows.
                    recyclerView.setAdapter(adapter);
                }
            } else {
                // A null or empty page leaves the held rows and the adapter untouched. The
                // empty-state image is shown only when no rows are held.
                if (items == null || items.size()==0){
                    noDataTxt.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}

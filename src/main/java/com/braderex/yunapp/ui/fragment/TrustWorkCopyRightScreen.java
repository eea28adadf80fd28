package com.braderex.yunapp.ui.fragment;

import android.graphics.drawable.Drawable;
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
import com.braderex.yunapp.model.TrustWorkCopyRight;
import com.braderex.yunapp.presenter.TrustWorkCopyRightPresenter;
import com.braderex.yunapp.presenter.view.TrustWorkCopyRightView;
import com.braderex.yunapp.ui.adapter.base.CommonAdapter;
import com.braderex.yunapp.ui.adapter.base.holder.ViewHolder;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

import java.util.List;

public class TrustWorkCopyRightScreen extends BaseFragment implements TrustWorkCopyRightView {
    private TrustWorkCopyRightPresenter presenter;
    private List<TrustWorkCopyRight.ListBean> items;
    CommonAdapter adapter;
    private String companyId;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    public SHSwipeRefreshLayout refreshLayout;
    @BindView(R.id.error_data_txt)
    public ImageView noDataTxt;
    /**
     * Page "1" is always requested by initData or the pull-down reload, so page holds the next
     * page for load-more. It starts at 2, returns to 2 on a pull-down reload, and otherwise
     * advances only when a load-more response arrives.
     */
    private int page = 2;
    /**
     * isLoadMore records whether the latest request was a load-more. It picks the indicator a
     * response closes, whether page advances and whether rows are appended or replace the list,
     * and only a pull-down reload clears it.
     */
    private boolean isLoadMore;

    public static TrustWorkCopyRightScreen newInstance(Bundle bundle) {
        TrustWorkCopyRightScreen screen = new TrustWorkCopyRightScreen();
        screen.setArguments(bundle);
        return screen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without a "company_id" argument companyId stays null and initData sends no request.
            companyId = arguments.getString("company_id", null);
        }
        presenter = new TrustWorkCopyRightPresenter(this);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void showCopyRightList(final TrustWorkCopyRight trustWorkCopyRight) {
        // Worked example: page is 2, a load-more requests "2", and its response raises page to 3
        // so the next load-more asks for "3". page rises even when the returned list is empty.
        if (isLoadMore) {
            refreshLayout.finishLoadmore();
            page++;
        } else {
            refreshLayout.finishRefresh();
        }
        // A null response closes the indicator and changes nothing else.
        if (trustWorkCopyRight != null) {
            List<TrustWorkCopyRight.ListBean> tempList = trustWorkCopyRight.list;
            if (tempList != null && tempList.size() > 0) {
                noDataTxt.setVisibility(View.GONE);
                // Appending needs items and adapter from an earlier non-empty page; without them
                // the list is built anew.
                if (isLoadMore && items != null) {
                    items.addAll(tempList);
                    adapter.notifyDataSetChanged();
                } else {
                    // The response list itself becomes items, so later load-more pages are added
                    // into that same list.
                    items = tempList;
                    // Each row fills four text views from the bean's productName,
                    // productCopyrightId, regDate and productAuthor.
                    adapter = new CommonAdapter<TrustWorkCopyRight.ListBean>(getContext(), R.layout.item_copy_right, items) {
                        @Override
                        protected void convert(ViewHolder holder, TrustWorkCopyRight.ListBean listBean, int position) {
                            holder.setText(R.id.item_patent_name, listBean.productName);
                            holder.setText(R.id.item_cr_nub, listBean.productCopyrightId);
                            holder.setText(R.id.item_cr_register, listBean.regDate);
                            holder.setText(R.id.item_cr_author, listBean.productAuthor);
                        }
                    };
                    recyclerView.setAdapter(adapter);
                }
            } else {
                // The placeholder is shown when items is missing or empty. If no first page ever
                // succeeded, items is null and the placeholder is shown.
                if (items == null || items.size() == 0) {
                    noDataTxt.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onUserVisibleChanged(boolean isVisibleToUser) {
        super.onUserVisibleChanged(isVisibleToUser);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list_view;
    }

    @Override
    protected void initData() {
        super.initData();
        if (companyId != null) {
            // The first page is fixed at "1" with a page size of "20", the same size that
            // load-more asks for.
            presenter.loadTrustWorkCopyRight(companyId, "1", "20", getActivity());
        }
    }

    @Override
    public void initView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.custom_divider);
        dividerItemDecoration.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // onRefresh() reloads page 1 and clears isLoadMore. onLoading() requests
        // the page held in page and sets isLoadMore. Both need presenter, which onCreate always
        // sets.
        refreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenter != null) {
                    presenter.loadTrustWorkCopyRight(companyId, "1", "20", getActivity());
                    // Clearing isLoadMore and resetting page to 2 makes the response count as a
                    // fresh first page that replaces the list.
                    isLoadMore = false;
                    page = 2;
                }
            }

            @Override
            public void onRefreshPulStateChange(float percent, int firstHeaderHeight) {

            }

            @Override
            public void onLoadmorePullStateChange(float percent, int secondHeaderHeight) {

            }

            @Override
            public void onLoading() {
                if (presenter != null) {
                    presenter.loadTrustWorkCopyRight(companyId, "" + page, "20", getActivity());
                    // With the flag set, the response appends to items and advances page.
                    isLoadMore = true;
                }
            }
        });
    }

    @Override
    public void showError(String error) {
        // Errors close the same indicator a success would, but they leave items, adapter, page and
        // isLoadMore unchanged, so a failed load-more asks for the same page next time.
        if (isLoadMore) {
            refreshLayout.finishLoadmore();
        } else {
            refreshLayout.finishRefresh();
        }
        // A null message closes the indicator without showing a toast.
        if (error != null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}

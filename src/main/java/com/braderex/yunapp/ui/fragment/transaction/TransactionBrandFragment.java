/*
 * Shows brand transaction records in a paged pull-to-refresh list and opens a brand detail screen
 * on tap. initView creates the presenter, registers the callback that replaces or appends to
 * brands and advances pageNumber, and wraps a BrandAdapter3 built over that same list.
 * loadFirstPage and loadNextPage differ only in the loadingMore flag and in resetting pageNumber
 * to 1. setKeyword reloads at once when visible, or sets pendingRefresh so onVisibilityChanged
 * reloads later.
 */
package com.braderex.yunapp.ui.fragment.transaction;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.IntellectualTransactionBean;
import com.braderex.yunapp.ui.activity.LogoDetailInfoActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment;
import com.braderex.yunapp.ui.adapter.BrandAdapter3;
import com.braderex.yunapp.search.presenter.CompanyBrandSearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class TransactionBrandFragment extends RefreshFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String keyword;
    private String secondaryParam;

    private OnFragmentInteractionListener listener;
    private CompanyBrandSearchPresenter request;
    private BrandAdapter3 adapter;

    /**
     * Handed to the adapter by reference, so it is changed in place with clear and addAll and
     * never reassigned.
     */
    private List<IntellectualTransactionBean.Brand> brands = new ArrayList<>();
    /**
     * Set when the keyword changes while the fragment is hidden. It is cleared only when a
     * response or error arrives while the fragment is visible, not when the reload starts.
     */
    private boolean pendingRefresh = false;
    /**
     * Set by lazyLoad and onVisibilityChanged, and read by setKeyword and both callbacks.
     */
    private boolean visible = false;

    @BindView(R.id.empty_view)
    protected View mEmptyView;//空状态View

    public static TransactionBrandFragment newInstance(String param1, String param2) {
        TransactionBrandFragment fragment = new TransactionBrandFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public TransactionBrandFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_PARAM1);
            secondaryParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser){
        // pendingRefresh is not cleared here; if the fragment is hidden again before a response
        // arrives, the reload stays owed.
        visible = isVisibleToUser;
        if(visible && pendingRefresh){
            mRecyclerView.forceToRefresh();
        }
    }

    @Override
    protected void lazyLoad(){
        // Marks the fragment visible on first load, so later keyword changes reload directly
        // instead of deferring.
        visible = true;
        mRecyclerView.forceToRefresh();
    }

    @Override
    protected void loadFirstPage() {
        // Resets to page 1 and flags a replace, so the callback clears brands before adding the
        // result.
        loadingMore = false;
        pageNumber = 1;
        request.loadIntellectualTransactions(getContext(), keyword, "2", pageNumber.toString(), "10");
    }

    @Override
    protected void loadNextPage() {
        // Sends the current pageNumber, which the last non-null response already advanced; after
        // page 1 loads, this asks for page 2.
        loadingMore = true;
        request.loadIntellectualTransactions(getContext(), keyword, "2", pageNumber.toString(), "10");
    }

    @Override
    public void initData() {
        super.initData();
    }
    @Override
    public void initView() {
        request = new CompanyBrandSearchPresenter();
        request.setTransactionCallBack(new IDataCallBack(){

            @Override
            public void onSuccess(Object result) {
                handleResult((IntellectualTransactionBean)result);
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                finishRefresh();
                // An error settles a deferred reload too, but only while the fragment is visible.
                if (visible) {
                    pendingRefresh = false;
                }
                mRecyclerView.setEmptyView(mEmptyView);
            }

            private void handleResult(IntellectualTransactionBean result){
                finishRefresh();
                if (visible) {
                    pendingRefresh = false;
                }
                // A null result only stops the refresh indicator; brands and pageNumber stay as
                // they were.
                if (result != null) {
                    // When appending, an empty page sets no-more and leaves brands unchanged; when
                    // replacing, an empty page clears brands and shows the empty view.
                    if(loadingMore){
                        if(result.recommendBrandpage.list.size() ==0){
                            mRecyclerView.setNoMore(true);
                        } else {
                            brands.addAll(result.recommendBrandpage.list);
                        }
                    } else {
                        if(result.recommendBrandpage.list.size() == 0){
                            mRecyclerView.setEmptyView(mEmptyView);
                            brands.clear();
                        } else {
                            brands.clear();
                            brands.addAll(result.recommendBrandpage.list);
                        }
                    }
                    recyclerAdapter.getInnerAdapter().notifyDataSetChanged();
                    // Advanced even after an empty page, so the next load asks for the page after
                    // the empty one.
                    pageNumber ++;
                }
            }
        });
        // The adapter reads brands directly, so the callback's updates appear after
        // notifyDataSetChanged.
        adapter = new BrandAdapter3(getContext(),brands);

        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(recyclerAdapter);

        recyclerAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail screen opens only when checkLogin(false) returns true.
                if(checkLogin(false)){
                    Intent intent = new Intent(getActivity(), LogoDetailInfoActivity.class);
                    // The id joins regNo and typeNum with an underscore, so regNo 123 and typeNum
                    // 9 give 123_9.
                    intent.putExtra("id", brands.get(position).regNo + "_" + brands.get(position).typeNum);
                    intent.putExtra("brandName", brands.get(position).brandName);
                    intent.putExtra("isFromDeal", 1);
                    startActivity(intent);
                }
            }
        });
    }

    public void notifyListener(Uri uri) {
        if (listener != null) {
            listener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only when the host implements the interface; otherwise
        // notifyListener does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
    @Override
    public void onDestroy() {
        // Uses the presenter created in initView and runs before super.onDestroy.
        request.disposeAll();
        super.onDestroy();
    }
    @Override
    public int getLayoutId() {
       return R.layout.fragment_brand_list;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Stores the keyword that later page loads send; a visible fragment reloads now, a hidden one
     * defers through pendingRefresh.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        if(visible){
            mRecyclerView.forceToRefresh();
        } else {
            pendingRefresh = true;
        }
    }

}

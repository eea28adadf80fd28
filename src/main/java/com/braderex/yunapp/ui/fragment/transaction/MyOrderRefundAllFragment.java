/*
 * Shows paged brand search results in a pull-to-refresh list, using the recycler view, pageNumber
 * and loadingMore that RefreshFragment supplies. initView creates one CompanyBrandSearchPresenter
 * with its callback and attaches an adapter over mBrandList; the load methods then ask the
 * presenter for pages of ten with a fixed search term, and the callback replaces or extends
 * mBrandList in place and refreshes the adapter. A host activity that implements the nested
 * listener interface receives Uri notifications through notifyFragmentInteraction.
 */
package com.braderex.yunapp.ui.fragment.transaction;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.yunapp.model.BrandInfoEntity;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.presenter.CompanyBrandSearchPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment;
import com.braderex.yunapp.ui.adapter.BrandImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyOrderRefundAllFragment extends RefreshFragment {

    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.empty_view)
    protected View mEmptyView;

    private String mParam1;


    private OnFragmentInteractionListener mListener;

    private CompanyBrandSearchPresenter mPresenter;
    private BrandImageAdapter mAdapter;
    /**
     * The one list handed to BrandImageAdapter in initView; the callback only clears and fills it
     * and never assigns a new list.
     */
    private List<BrandInfoEntity.BrandInfo> mBrandList = new ArrayList<>();

    public MyOrderRefundAllFragment() {
        // Required empty public constructor
    }

    public static MyOrderRefundAllFragment newInstance(String param1, String param2) {
        MyOrderRefundAllFragment fragment = new MyOrderRefundAllFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // mParam1 stays null when no arguments were set.
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void lazyLoad() {
        // Starts loading through the list's own refresh rather than by calling the presenter
        // directly.
        mRecyclerView.forceToRefresh();
    }

    @Override
    protected void loadFirstPage() {
        loadingMore = false;
        pageNumber = 1;
        // pageNumber is reset to 1 before the request, so this call always asks for the first
        // page.
        mPresenter.searchBrandPage("小米", pageNumber.toString(), "10", "", getActivity());
    }

    @Override
    protected void loadNextPage() {
        // Marks the coming response as an extra page to append rather than a replacement.
        loadingMore = true;
        mPresenter.searchBrandPage("小米", pageNumber.toString(), "10", "", getActivity());
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {

        mPresenter = new CompanyBrandSearchPresenter();
        // The callback reads loadingMore when the response arrives to choose between appending and
        // replacing.
        mPresenter.setBrandCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                BrandInfoEntity response = (BrandInfoEntity) object;
                handleResult(response);
            }

            public void handleResult(BrandInfoEntity response) {
                finishRefresh();

                // A null response leaves the list and pageNumber unchanged, so the next request
                // repeats the same page.
                if (response != null) {
                    if (loadingMore) {
                        // An empty extra page ends the results, so the list stops offering more;
                        // an empty first page instead shows mEmptyView and drops the old rows.
                        if (response.getList().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            mBrandList.addAll(response.getList());
                        }
                    } else {
                        if (response.getList().size() == 0) {
                            mRecyclerView.setEmptyView(mEmptyView);
                            mBrandList.clear();
                        } else {
                            mBrandList.clear();
                            mBrandList.addAll(response.getList());
                        }
                    }
                    // One notify covers both append and replace; pageNumber then advances even
                    // after an empty page, for example from 1 to 2 after the first page.
                    recyclerAdapter.getInnerAdapter().notifyDataSetChanged();
                    pageNumber++;
                }

            }

            @Override
            public void onError(int code, String message) {
                finishRefresh();
                // On error only the empty view is set; rows already loaded and pageNumber stay as
                // they were.
                mRecyclerView.setEmptyView(mEmptyView);
            }
        });


        // The adapter is created before any load, so the callback always has an inner adapter to
        // notify.
        mAdapter = new BrandImageAdapter(getContext(), mBrandList);
        recyclerAdapter = new LRecyclerViewAdapter(mAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * Passes uri to the host activity only while one is attached and implements the listener;
     * otherwise the call does nothing.
     */
    public void notifyFragmentInteraction(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        // The presenter is disposed before the base class runs its own teardown.
        mPresenter.disposeAll();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brand_list;
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}

/*
 * Shows a paged list of brand search results in a pull-to-refresh recycler view. loadFirstPage and
 * loadNextPage set the inherited loadingMore and pageNumber fields and ask the presenter for a
 * page of a fixed keyword. The presenter's callback reads those fields to decide whether to
 * replace or append to brandList, the list that BrandImageAdapter was built over. Tapping an item
 * opens a detail activity if checkLogin passes, and onDestroy disposes the presenter.
 */
package com.braderex.yunapp.ui.fragment.transaction;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.yunapp.model.BrandInfoEntity;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.presenter.CompanyBrandSearchPresenter;
import com.braderex.yunapp.ui.activity.LogoDetailInfoActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment;
import com.braderex.yunapp.ui.adapter.BrandImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing a paged brand list.
 * Activities that contain this fragment may implement the
 * {@link MyOrderCompletedFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link MyOrderCompletedFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyOrderCompletedFragment extends RefreshFragment {

    /**
     * 空数据视图
     */
    @BindView(R.id.empty_view)
    protected View mEmptyView;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Built in initView over brandList. handleResult changes brandList and then notifies this
     * inner adapter, not the wrapper.
     */
    private BrandImageAdapter mAdapter;

    /**
     * Created in initView. onDestroy calls disposeAll on it, so it relies on initView having run
     * first.
     */
    private CompanyBrandSearchPresenter mModel;

    private List<BrandInfoEntity.BrandInfo> brandList = new ArrayList<BrandInfoEntity.BrandInfo>();;

    private OnFragmentInteractionListener mListener;

    public MyOrderCompletedFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyOrderCompletedFragment.
     */
    public static MyOrderCompletedFragment newInstance(String param1, String param2) {
        MyOrderCompletedFragment fragment = new MyOrderCompletedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void lazyLoad(){
        // Starts a forced refresh on the list instead of calling a loader method directly.
        mRecyclerView.forceToRefresh();
    }

    @Override
    protected void loadFirstPage() {
        // loadingMore false tells handleResult to replace the list instead of appending. The
        // request asks for page "1" of size "10". A non-null response then moves pageNumber to 2.
        loadingMore = false;
        pageNumber = 1;
        mModel.searchBrandPage("小米","1","10","",getActivity());
    }

    @Override
    protected void loadNextPage() {
        loadingMore = true;
        // Asks for the page that pageNumber already points at. It relies on the last non-null
        // response having advanced pageNumber, so after a failed or null response the same page is
        // asked for again.
        mModel.searchBrandPage("小米",pageNumber.toString(),"10","",getActivity());
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        mModel = new CompanyBrandSearchPresenter();
        mModel.setBrandCallBack(new IDataCallBack<BrandInfoEntity>() {
            @Override
            public void onSuccess(BrandInfoEntity data) {
                handleResult(data);
            }

            @Override
            public void onError(int statusCode, String error) {
                // On error, brandList and pageNumber are left as they were. Only the refresh
                // indicator stops and the empty view is set.
                finishRefresh();
                mRecyclerView.setEmptyView(mEmptyView);
            }

            private void handleResult(BrandInfoEntity data){
                finishRefresh();
                // A null response only stops the refresh: nothing is notified and pageNumber is
                // not advanced.
                if (data != null) {
                    if (loadingMore) {
                        // data.getList() is dereferenced without a null check. An empty page while
                        // loading more only marks the list as having no more pages.
                        if (data.getList().size() == 0){
                            mRecyclerView.setNoMore(true);
                        }else {
                            brandList.addAll(data.getList());
                        }
                    } else {
                        // An empty first page clears the old entries and shows the empty view. For
                        // example, a refresh returning 0 items after 10 were shown leaves
                        // brandList empty.
                        if (data.getList().size() == 0){
                            mRecyclerView.setEmptyView(mEmptyView);
                            brandList.clear();
                        }else {
                            brandList.clear();
                            brandList.addAll(data.getList());
                        }
                    }

                    // The wrapper adds its own header and footer rows, so the inner adapter is the
                    // one whose data changed.
                    recyclerAdapter.getInnerAdapter().notifyDataSetChanged();

                    // Advances on every non-null response, including an empty one. A first page
                    // with 10 items sets it to 2, and the next loadNextPage asks for "2".
                    pageNumber++;
                }
            }
        });

        mAdapter = new BrandImageAdapter(getContext(), brandList);
        recyclerAdapter = new LRecyclerViewAdapter(mAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);

        recyclerAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is used directly as an index into brandList, so list rows and brandList
                // entries must stay in the same order.
                if(checkLogin(false)) {
                    Intent intent = new Intent(getActivity(), LogoDetailInfoActivity.class);
                    intent.putExtra("id", brandList.get(position).getId());
                    intent.putExtra("brandName", brandList.get(position).getBrandName());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Does nothing while no listener is attached, so it is safe to call from any point in the
     * fragment's life.
     */
    public void notifyListener(Uri uri) {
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
        // Disposes the presenter's work before the fragment is torn down, so a late response does
        // not reach handleResult.
        mModel.disposeAll();
        super.onDestroy();
    }

    /**
     * Interface that activities containing this fragment may implement
     * to receive interaction events from it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    @Override
    public int getLayoutId(){
        // This layout must provide empty_view and the views that RefreshFragment_ViewBinding
        // binds.
        return R.layout.fragment_brand_list;
    }
}

/*
 * Brand search results list built on BaseSerachFragment. A presenter fetches pages of 10 items for
 * the keyword, and its callback merges each result into brandList, which is shown through
 * BrandAdapter2 wrapped in an LRecyclerViewAdapter. refreshData restarts at page 1 and sets
 * loadingMore to false. loadMoreData requests the current pageNo, and each successful response
 * advances pageNo. The presenter is created in onAttach, its callback is set in initView, and it
 * is disposed in onDestroy.
 */
package com.braderex.yunapp.search.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.adapter.fragment.BrandAdapter2;
import com.braderex.yunapp.search.bean.IntellBrandEntity;
import com.braderex.yunapp.search.presenter.CompanyBrandSearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class IntellectualBrandPageFragment extends BaseSerachFragment {
    @BindView(R.id.top_data_nub_ly)
    public LinearLayout topDataNub_ly;
    @BindView(R.id.top_data_nub_lr)
    public LinearLayout topData_nub_lr;

    private CompanyBrandSearchPresenter presenter;
    /**
     * The same list object is passed to BrandAdapter2, changed in place by the callback, and then
     * followed by notifyDataSetChanged.
     */
    private List<IntellBrandEntity.BrandItem> brandList = new ArrayList<>();

    protected static IntellectualBrandPageFragment newInstance(Bundle bundle) {
        IntellectualBrandPageFragment fragment = new IntellectualBrandPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Initial keyword from the arguments; later sticky LabelHolder events handled in the base
        // class replace it.
        this.keyword = getArguments().getString("keyword");
        presenter = new CompanyBrandSearchPresenter();
    }

    @Override
    public void initData() {
        super.initData();
        // The count row starts hidden and is shown again only when a first-page response reports a
        // count above 0.
        topDataNub_ly.setVisibility(View.GONE);
        topData_nub_lr.setVisibility(View.GONE);
        // INVISIBLE hides the filter button but keeps its space in the layout.
        btn_filter.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void refreshData() {
        loadingMore = false;
        pageNo=1;
        // Requests the first page with a page size of "10"; the success callback replaces the list
        // because loadingMore is false.
        presenter.searchIntellBrand(keyword, pageNo.toString(), "10",getActivity());
    }

    @Override
    protected void loadMoreData() {
        loadingMore = true;
        // pageNo already points at the next page: after a refresh loads page 1 it becomes 2, so
        // this call asks for page 2.
        presenter.searchIntellBrand(keyword, pageNo.toString(), "10",getActivity());
    }

    @Override
    public void initView() {
        presenter.setIntellBrandCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object model) {
                onBrandLoaded((IntellBrandEntity) model);
            }

            @Override
            public void onError(int code, String msg) {
                // On error only the indicators stop; pageNo is unchanged, so the next attempt
                // requests the same page again.
                resetScrollPosition();
            }

            public void onBrandLoaded(IntellBrandEntity list) {
                // Stops the header or footer before the data is applied.
                resetScrollPosition();
                if (list != null) {
                    if (loadingMore) {
                        // During load-more, an empty page switches the footer to its no-more state
                        // instead of appending.
                        if (list.list.size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            brandList.addAll(list.list);
                        }
                    } else {
                        brandList.clear();
                        brandList.addAll(list.list);
                        // For a count of 0 the count text and row keep their earlier state.
                        if(list.count > 0){
                            data_nub_txt.setText(""+list.count);
                            topDataNub_ly.setVisibility(View.VISIBLE);
                        }
                    }
                    // Cleared so that becoming visible again does not reload, until a new keyword
                    // sets the flag.
                    needsRefresh = false;
                    adapter.getInnerAdapter().notifyDataSetChanged();
                    // Advances for every non-null response, whether it was a refresh or a
                    // load-more.
                    pageNo++;
                }
            }
        });

        // The adapter receives the keyword value as it is when initView runs.
        BrandAdapter2 brandAdapter = new BrandAdapter2(getContext(), keyword, brandList);
        adapter = new LRecyclerViewAdapter(brandAdapter);
        // The empty view is set before the adapter so that it can be shown when brandList has no
        // items.
        mRecyclerView.setEmptyView(mEmptyView);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(checkLogin(false)){
                    IntellBrandEntity.BrandItem item = brandList.get(position);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view_new;
    }

    @Override
    public void onDestroy() {
        // The presenter is disposed before the base class unregisters from EventBus.
        presenter.disposeAll();
        super.onDestroy();
    }
}

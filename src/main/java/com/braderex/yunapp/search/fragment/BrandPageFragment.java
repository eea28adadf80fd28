/*
 * Shows a paged list of brand search results for the keyword passed in the arguments, loaded
 * through CompanyBrandSearchPresenter into the shared brands list. refreshData restarts at page 1
 * and loadMoreData asks for the current pageNo. The brand callback then replaces or appends rows
 * and advances pageNo. Filter options come back through getFilterData and are posted on EventBus
 * as a Pair tagged with module 17. The user's choices return as a GHolder event, which rebuilds
 * filterText as JSON and reloads the list. The presenter is created in onAttach, so it exists
 * before initView wires its callbacks, and it is disposed in onDestroy.
 */
package com.braderex.yunapp.search.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.braderex.yunapp.model.BrandInfoEntity;
import com.braderex.yunapp.model.SelectedEntity;
import com.braderex.common.network.callback.AddTrademarkCallBack;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.FilterDataListener;
import com.braderex.yunapp.search.adapter.fragment.BrandAdapter;
import com.braderex.yunapp.search.model.FilterCondition;
import com.braderex.yunapp.search.model.GHolder;
import com.braderex.yunapp.search.model.Pair;
import com.braderex.yunapp.search.model.TextHolder;
import com.braderex.yunapp.search.presenter.CompanyBrandSearchPresenter;
import com.braderex.yunapp.ui.activity.LogoInfoActivity;
import com.braderex.yunapp.ui.activity.TrusteeshipActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class BrandPageFragment extends BaseSerachFragment implements FilterDataListener {
    /**
     * Tag sent inside every FilterCondition this fragment posts, together with module number 17.
     */
    public static final String TAG = "BrandPageFragment";

    private CompanyBrandSearchPresenter presenter;
    /**
     * Backs BrandAdapter and is changed in place, so adapter notifications show the new rows;
     * click handlers use its indexes directly.
     */
    private List<BrandInfoEntity.BrandInfo> brands = new ArrayList<>();

    public static BrandPageFragment newInstance(Bundle bundle) {
        BrandPageFragment fragment = new BrandPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The arguments must hold "keyword", which newInstance supplies through its bundle.
        keyword = getArguments().getString("keyword");
        presenter = new CompanyBrandSearchPresenter();
    }

    @Override
    public void initData() {
        super.initData();
        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new TextHolder());
                // Cached filter options are reposted without a request unless the keyword changed;
                // otherwise they are fetched and arrive later through getFilterData.
                if (pendingData != null && !hasKeyChange) {
                    EventBus.getDefault().post(new Pair(new FilterCondition(TAG, 17), pendingData));
                } else {
                    showLoading();
                    presenter.loadBrandGroups(keyword, getActivity());
                }
            }
        });
    }

    @Override
    public void initView() {
        presenter.setFilterListener(this);
        presenter.setBrandCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((BrandInfoEntity) data);
            }

            public void handleSuccess(BrandInfoEntity brandInfoEntity) {
                // Only a non-null result clears needsRefresh, touches the list or advances the
                // page; a null result leaves them all unchanged.
                resetScrollPosition();
                if (brandInfoEntity != null) {
                    needsRefresh = false;
                    // For example, refreshData asks for page 1 and success moves pageNo to 2, then
                    // loadMoreData asks for page 2 and success moves it to 3. An empty page sets
                    // no-more but still advances pageNo.
                    if (loadingMore) {
                        if (brandInfoEntity.getList().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            brands.addAll(brandInfoEntity.getList());
                        }
                    } else {
                        brands.clear();
                        brands.addAll(brandInfoEntity.getList());
                        // The total count label changes only on a refresh, not when more pages are
                        // appended.
                        data_nub_txt.setText("" + brandInfoEntity.getCount());
                    }
                    adapter.getInnerAdapter().notifyDataSetChanged();
                    pageNo++;
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On failure pageNo is not advanced, so the next load-more asks for the same page
                // again.
                resetScrollPosition();
            }
        });

        presenter.setTrademarkCallBack(new AddTrademarkCallBack() {
            @Override
            public void onSuccess(Object data, String message, int position) {
                handleAddResult((String) data, message, position);
            }

            public void handleAddResult(String result, String message, int postion) {
                // The position is an index into brands, as given by onClickAdd. After the server
                // reports success, the row's status is set to "1" locally instead of reloading the
                // list.
                BrandInfoEntity.BrandInfo brandInfo = brands.get(postion);
                brandInfo.setAddStatus("1");
                ToastUtils.showToast(getContext(), message);
                // the wrapping adapter puts a header row in front of the data
                adapter.notifyItemChanged(postion + 1, brandInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });

        BrandAdapter myAdapter = new BrandAdapter(getContext(), keyword, brands);
        myAdapter.setListener(new BrandAdapter.IOnClickListener() {
            @Override
            public void onClickAdd(int position) {
                // If checkLogin fails, the click does nothing.
                if(!checkLogin(true)){
                    return ;
                }
                BrandInfoEntity.BrandInfo brandInfo = brands.get(position);
                // The result comes back through the trademark callback, which receives the same
                // position.
                presenter.addTrademark(brandInfo.getId(), "1", position, getActivity());
            }

            @Override
            public void onClickOpen() {
                if(!checkLogin(true)){
                    return ;
                }
                Intent intent = new Intent(getActivity(), TrusteeshipActivity.class);
                startActivity(intent);
            }
        });
        adapter = new LRecyclerViewAdapter(myAdapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if(!checkLogin(false)){
                    return ;
                }
                // The row index is sent as the "postion" extra with request code 1, so
                // onActivityResult can find the same row again.
                BrandInfoEntity.BrandInfo brandInfo = brands.get(postion);
                Intent intent = new Intent(getActivity(), LogoInfoActivity.class);
                intent.putExtra("id", brandInfo.getId());
                intent.putExtra("type", "1");
                intent.putExtra("postion", postion);
                startActivityForResult(intent, 1);
            }
        });
        mRecyclerView.setEmptyView(mEmptyView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void refreshData() {
        loadingMore = false;
        pageNo = 1;
        // The page size is fixed at "10"; filterText is either empty or the JSON built in
        // filterResultEvent.
        presenter.searchBrandPage(keyword, pageNo.toString(), "10", filterText, getActivity());
    }

    @Override
    protected void loadMoreData() {
        loadingMore = true;
        presenter.searchBrandPage(keyword, pageNo.toString(), "10", filterText, getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view_new;
    }

    @Override
    public void getFilterData(Object data) {
        hideLoading();
        // The options are cached for later filter-button clicks. A null result keeps the cache
        // empty, so the next click fetches again.
        pendingData = data;
        if (pendingData != null) {
            hasKeyChange = false;
            EventBus.getDefault().post(new Pair(new FilterCondition(TAG, 17), pendingData));
        }
    }

    @Override
    public void onError() {
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Expects the detail screen to return "postion" and "status" extras; if the position
            // is missing it defaults to row 0.
            int position = data.getIntExtra("postion", 0);
            String status = data.getStringExtra("status");
            brands.get(position).setAddStatus(status);
            if (mRecyclerView != null) {
                adapter.notifyItemChanged(position + 1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterResultEvent(GHolder holder) {
        // Ignores GHolder events meant for other modules. Only module 17 matches the
        // FilterCondition this fragment posts.
        if (holder == null || holder.getValue().module != 17) {
            return;
        }

        // Action 16 clears the filter and action 32 applies the selection; any other action keeps
        // the current filterText but still reloads.
        if (holder.getValue().action == 16) {
            filterText = "";
        } else if (holder.getValue().action == 32) {
            List<SelectedEntity> selectedList = holder.getValue().selectedList;
            Map<String,String> filter = new HashMap<>();
            // Each selected entry becomes a name-to-text pair. For example, a single selection
            // with name "a" and text 5 gives {"a":"5"}. A repeated name keeps only its last value.
            for(int i=0;i<selectedList.size();i++){
                filter.put(selectedList.get(i).name, ""+selectedList.get(i).text);
            }
            filterText = new Gson().toJson(filter);
        }
        // While the fragment is hidden, it sets needsRefresh instead of loading.
        if (visible) {
            showLoading();
            refreshData();
        } else {
            needsRefresh = true;
        }
    }

    @Override
    public void onDestroy() {
        // Pending presenter work is disposed before the fragment is torn down.
        presenter.disposeAll();
        super.onDestroy();
    }
}

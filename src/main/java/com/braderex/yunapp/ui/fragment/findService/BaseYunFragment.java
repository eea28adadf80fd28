/*
 * Shows a paged, refreshable list of service results fetched through FindServerPresenter, which
 * can switch between a one-column list and a two-column grid. For category "134" it shows a fixed
 * set of four early-warning entries instead, with refresh and paging turned off. initView reads
 * the category and coupon from the arguments, builds the adapters and registers the presenter
 * callback; initData wires pull-to-refresh to reloadData and load-more to loadMore. Each request
 * sends the current coupon, keyword, category, region and sort order with page size 10; the
 * callback merges the results into resultList, which both adapters share, and advances pageIndex.
 * Filter and sort setters change those fields and then refresh, and a network listener, registered
 * while the fragment is visible, reloads once connectivity returns.
 */
package com.braderex.yunapp.ui.fragment.findService;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.HttpUtils;
import com.braderex.common.view.refreshrecyclerview.RefreshViewFactory;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.FindServerResultEntity;
import com.braderex.yunapp.presenter.FindServerPresenter;
import com.braderex.yunapp.ui.adapter.findserver.BrandYunGridAdapter;
import com.braderex.yunapp.ui.adapter.findserver.BrandYunListAdapter;
import com.braderex.yunapp.ui.adapter.findserver.BrandYunWarnGridAdapter;
import com.braderex.yunapp.ui.adapter.findserver.BrandYunWarnListAdapter;
import com.braderex.yunapp.ui.view.NetworkChange;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseYunFragment extends BaseBindingFragment {

    /**
     * Paired with warningNames: entry i of each array forms one warning item. setupWarnAdapters
     * walks the icons and indexes the names with the same counter, so both arrays must keep the
     * same length and order.
     */
    private static final int[] warningIcons = {R.mipmap.icon_warning1, R.mipmap.icon_warning2, R.mipmap.icon_warning3, R.mipmap.icon_warning4};
    private static final String[] warningNames = {"雷达监控", "专利续费", "知产托管", "智能体检"};

    /**
     * Filled by BaseYunFragment_ViewBinding from the view with id recylerview, and null after
     * unbind.
     */
    @BindView(R.id.recylerview)
    LRecyclerView mRecyclerView;

    protected FindServerPresenter presenter;

    @BindView(R.id.empty_view)
    public View mEmptyView;
    /**
     * Both result adapters are built over the same resultList, so any change to that list shows up
     * in whichever adapter is notified.
     */
    protected BrandYunListAdapter listAdapter;
    protected BrandYunGridAdapter gridAdapter;
    protected BrandYunWarnListAdapter warnListAdapter;
    protected BrandYunWarnGridAdapter warnGridAdapter;
    /**
     * True while a load-more request is in flight. It decides whether a result is appended to
     * resultList or replaces it, and reloadData resets it.
     */
    protected boolean loadingMore = false;
    /**
     * Restored from saved state in onCreateView, so the list or grid choice survives recreation of
     * the fragment.
     */
    protected boolean isList = false;

    /**
     * When a flag is true, the next sort call for that field goes descending and then flips the
     * flag. Both start false, so taps alternate asc, desc, asc.
     */
    private boolean priceSortDesc = false;
    private boolean salesSortDesc = false;
    /**
     * After a sort call only one of these is true; reset clears both.
     */
    private boolean priceSorted = false;
    private boolean salesSorted = false;

    /**
     * The page number sent to the server. reloadData sets it to 1 and each non-null result list
     * increments it. Example: a refresh requests page 1, pageIndex becomes 2, and the next
     * loadMore requests page 2.
     */
    protected Integer pageIndex = 1;
    /**
     * Set to "1" when lazyLoad finds the network available. Set to "2" after any result or error,
     * or when lazyLoad finds no network; the network listener reloads only while it is "2".
     */
    private String loadState = "0";
    protected String couponId = "";
    protected String keyword = "";
    protected String categoryId = "";
    protected String region = "";
    protected String sortOrder = "";
    protected List<FindServerResultEntity.ResultEntity> resultList = new ArrayList<>();
    private List<EarlyWarningFragment.WarnBean> warnItems = new ArrayList<>();

    /**
     * While this is true, lazyLoad skips its forced refresh. Only reset changes it, and reset sets
     * it after it has already started a reload itself.
     */
    private boolean refreshPending = false;

    private NetworkChange.OnNetWorkChange networkListener = new NetworkChange.OnNetWorkChange() {
        @Override
        public void onChange(int wifi, int mobile, int none, int oldType, int newType) {
            // Reloads only after a finished or failed load, when the old type is none and the new
            // type is mobile or wifi.
            if (oldType == none && (newType == mobile || newType == wifi) && loadState.equals("2")) {
                // Empties the shown items before reloading, so results from before the disconnect
                // are not displayed meanwhile.
                resultList.clear();
                if (isList) {
                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged();
                    }
                } else if (gridAdapter != null) {
                    gridAdapter.notifyDataSetChanged();
                }
                reloadData();
            }
        }
    };

    @Override
    public void initData() {
        mRecyclerView.setRefreshHeader(RefreshViewFactory.createRefreshHeader(getContext()));
        mRecyclerView.setLoadMoreFooter(RefreshViewFactory.createLoadMoreFooter(getContext()));
        // Pulling down reloads from page 1, and reaching the end asks for the next page.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    @Override
    public void initView() {
        presenter = new FindServerPresenter();
        // Without arguments, categoryId and couponId keep their empty-string defaults. With
        // arguments, a missing key yields null for that field.
        Bundle args = getArguments();
        if (args != null) {
            categoryId = args.getString("id");
            couponId = args.getString("couponId");
        }
        // category "134" shows the fixed early-warning entries instead of a server list
        if ("134".equals(categoryId)) {
            setupWarnAdapters();
        } else {
            setupListAdapters();
        }
        // reloadData and loadMore share this callback; it reads loadingMore to tell which kind of
        // request a result answers.
        presenter.setFindServerCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleResult((FindServerResultEntity) o);
            }

            // Marks the load as finished. For a non-null list it either appends a load-more page
            // or replaces resultList, then advances pageIndex. An empty load-more page sets
            // no-more, and an empty first page attaches the empty view. A null list leaves both
            // the items and the page number unchanged. finishLoading runs in every case to stop
            // the indicator.
            public void handleResult(FindServerResultEntity result) {
                loadState = "2";
                if (result.list != null) {
                    if (loadingMore) {
                        if (result.list.size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            resultList.addAll(result.list);
                        }
                    } else {
                        if (result.list.size() == 0) {
                            mRecyclerView.setEmptyView(mEmptyView);
                            resultList.clear();
                        } else {
                            resultList.clear();
                            resultList.addAll(result.list);
                        }
                    }
                    if (isList) {
                        if (listAdapter != null) {
                            listAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (listAdapter != null) {
                            gridAdapter.notifyDataSetChanged();
                        }
                    }
                    pageIndex++;
                }
                finishLoading();
            }

            // On failure pageIndex is not advanced, so a later loadMore asks for the same page
            // again. Setting loadState to "2" lets a reconnect trigger a reload.
            @Override
            public void onError(int type, String error) {
                finishLoading();
                mRecyclerView.setEmptyView(mEmptyView);
                loadState = "2";
            }
        });
    }

    /**
     * Starts the first load unless reset has already done so. It also records whether the network
     * is available, which the reconnect listener checks later.
     */
    @Override
    protected void lazyLoad() {
        if (!refreshPending) {
            mRecyclerView.forceToRefresh();
        }
        if (HttpUtils.isNetworkAvailable(getContext())) {
            loadState = "1";
        } else {
            loadState = "2";
        }
    }

    /**
     * Saves only the list or grid choice, which onCreateView restores.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("isList", isList);
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            isList = savedInstanceState.getBoolean("isList");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yun_base;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDestroyView() {
        // Disposes the presenter's requests and removes the network listener, so results and
        // reconnects stop reaching a view that is being destroyed.
        presenter.disposeAll();
        unregisterNetworkListener();
        super.onDestroyView();
    }

    /**
     * Builds both result adapters up front, so toggleLayout can switch without fetching again. It
     * installs the one that matches isList: a single column for list, a two-column grid otherwise.
     */
    private void setupListAdapters() {
        listAdapter = new BrandYunListAdapter(getContext(), resultList);
        gridAdapter = new BrandYunGridAdapter(getContext(), resultList);
        LRecyclerViewAdapter adapter;
        if (isList) {
            adapter = new LRecyclerViewAdapter(listAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            adapter = new LRecyclerViewAdapter(gridAdapter);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Fills warnItems from the paired arrays, giving four entries, and shows them as a list or
     * grid according to isList. Refresh and load-more are turned off because these entries never
     * come from the server.
     */
    private void setupWarnAdapters() {
        warnItems.clear();
        int i = 0;
        for (int imageId : warningIcons) {
            EarlyWarningFragment.WarnBean bean = new EarlyWarningFragment.WarnBean();
            bean.imageId = imageId;
            bean.name = warningNames[i++];
            warnItems.add(bean);
        }
        warnListAdapter = new BrandYunWarnListAdapter(getContext(), warnItems);
        warnGridAdapter = new BrandYunWarnGridAdapter(getContext(), warnItems);
        LRecyclerViewAdapter adapter;
        if (isList) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new LRecyclerViewAdapter(warnListAdapter);
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            adapter = new LRecyclerViewAdapter(warnGridAdapter);
        }
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
    }

    /**
     * Flips isList and swaps the layout manager and the wrapped adapter together, picking result
     * or warning adapters by category just as initView did. Each toggle wraps the existing inner
     * adapter in a new LRecyclerViewAdapter, and the data is reused.
     */
    public void toggleLayout() {
        if ("134".equals(categoryId)) {
            if (isList) {
                LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(warnGridAdapter);
                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                mRecyclerView.setAdapter(adapter);
                isList = false;
            } else {
                LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(warnListAdapter);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mRecyclerView.setAdapter(adapter);
                isList = true;
            }
        } else {
            if (isList) {
                LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(gridAdapter);
                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                mRecyclerView.setAdapter(adapter);
                isList = false;
            } else {
                LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(listAdapter);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mRecyclerView.setAdapter(adapter);
                isList = true;
            }
        }
    }

    /**
     * Alternates between ascending and descending, starting ascending, then forces a refresh to
     * apply the order. Example: the first call sends "cd_price asc", the second "cd_price desc",
     * and the third asc again.
     */
    public void sortByPrice() {
        if (priceSortDesc) {
            sortOrder = "cd_price desc";
            priceSortDesc = false;
        } else {
            sortOrder = "cd_price asc";
            priceSortDesc = true;
        }
        priceSorted = true;
        salesSorted = false;
        mRecyclerView.forceToRefresh();
    }

    /**
     * Works like sortByPrice for sales_count. It clears priceSorted but leaves priceSortDesc
     * alone, so a later price sort continues its own alternation.
     */
    public void sortBySales() {
        if (salesSortDesc) {
            sortOrder = "sales_count desc";
            salesSortDesc = false;
        } else {
            sortOrder = "sales_count asc";
            salesSortDesc = true;
        }
        salesSorted = true;
        priceSorted = false;
        mRecyclerView.forceToRefresh();
    }

    public void setRegion(String region) {
        this.region = region;
        mRecyclerView.forceToRefresh();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        mRecyclerView.forceToRefresh();
    }

    /**
     * Reloads page 1 directly with the new coupon instead of going through forceToRefresh.
     */
    public void setCouponId(String couponId) {
        this.couponId = couponId;
        reloadData();
    }

    public boolean isPriceSortDesc() {
        return priceSortDesc;
    }

    public boolean isSalesSortDesc() {
        return salesSortDesc;
    }

    public boolean isList() {
        return isList;
    }

    public boolean isPriceSorted() {
        return priceSorted;
    }

    public boolean isSalesSorted() {
        return salesSorted;
    }

    /**
     * Puts every filter and sort field back to its empty default but keeps categoryId. If the view
     * is bound, it re-enables load-more after a no-more state, reloads page 1 and sets
     * refreshPending, so lazyLoad will not force a second request. Without a view only the fields
     * change, and the first lazyLoad does the loading.
     */
    public void reset() {
        priceSortDesc = false;
        salesSortDesc = false;
        priceSorted = false;
        salesSorted = false;
        couponId = "";
        keyword = "";
        region = "";
        sortOrder = "";
        refreshPending = false;
        if (mRecyclerView != null) {
            mRecyclerView.setNoMore(false);
            reloadData();
            refreshPending = true;
        }
    }

    /**
     * Ends the refresh or load-more indicator.
     */
    protected void finishLoading() {
        if (mRecyclerView != null && !loadingMore) {
            mRecyclerView.refreshComplete(0);
        } else if (loadingMore) {
            mRecyclerView.refreshComplete(0);
        }
    }

    /**
     * Keeps the network listener registered only while the fragment is visible, so hidden pages do
     * not reload on reconnect.
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            registerNetworkListener();
        } else {
            unregisterNetworkListener();
        }
    }

    private void registerNetworkListener() {
        NetworkChange.getInstance().addListener(networkListener);
    }

    private void unregisterNetworkListener() {
        NetworkChange.getInstance().removeListener(networkListener);
    }

    /**
     * Starts over at page 1 with a page size of 10 and clears loadingMore, so the callback
     * replaces resultList instead of appending to it.
     */
    protected void reloadData() {
        loadingMore = false;
        pageIndex = 1;
        presenter.findServerList(getContext(), couponId, keyword, categoryId, region, "10", pageIndex.toString(), sortOrder, "");
    }

    /**
     * Requests pageIndex, which the previous non-null result has already advanced. Setting
     * loadingMore makes the callback append the page, and an empty page marks the list as having
     * no more.
     */
    protected void loadMore() {
        loadingMore = true;
        presenter.findServerList(getContext(), couponId, keyword, categoryId, region, "10", pageIndex.toString(), sortOrder, "");
    }

}

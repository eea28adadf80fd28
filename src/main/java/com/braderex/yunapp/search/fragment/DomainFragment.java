/*
 * Shows keyword search results for domains as a paged list and drives a filter panel through
 * EventBus. onAttach creates a DomainPresenter and registers this fragment as its filter listener.
 * initView then registers the page callback and binds domainList to the adapter. Page requests
 * from refreshData and loadMoreData land in that callback, which replaces or appends rows and
 * advances pageNo. A GHolder event of type 21 rebuilds filterText and reloads page one, or defers
 * the reload while the fragment is hidden.
 */
package com.braderex.yunapp.search.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.model.SelectedEntity;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.search.FilterDataListener;
import com.braderex.yunapp.search.adapter.fragment.DomainResultAdapter;
import com.braderex.yunapp.search.bean.DomainEntity;
import com.braderex.yunapp.search.model.FilterCondition;
import com.braderex.yunapp.search.model.GHolder;
import com.braderex.yunapp.search.model.Pair;
import com.braderex.yunapp.search.model.TextHolder;
import com.braderex.yunapp.search.presenter.DomainPresenter;
import com.braderex.yunapp.ui.activity.DomainInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DomainFragment extends BaseSerachFragment implements FilterDataListener {

    /**
     * Identifies this page in the FilterCondition of each Pair it posts, together with type 21.
     */
    public static final String DOMAIN_PAGE_TAG = "DomainPageFragment";

    private DomainPresenter domainPresenter;
    /**
     * This same list instance is given to DomainResultAdapter, so the page callback edits it in
     * place and only needs to notify the adapter.
     */
    private List<DomainEntity.ListBean> domainList = new ArrayList<>();

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() must be non-null here; newInstance sets the arguments, and they are
        // expected to carry "keyword".
        keyword = getArguments().getString("keyword");
        // Built at attach time because initData and initView, which run later, register the click
        // handler and page callback on this presenter.
        domainPresenter = new DomainPresenter();
        domainPresenter.setFilterDataListener(this);
    }

    public static DomainFragment newInstance(Bundle args) {
        DomainFragment fragment = new DomainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();

        data_nub_txt_unit.setText("个相关域名");

        btn_filter.setVisibility(View.INVISIBLE);
        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new TextHolder());
                // Filter groups cached by getFilterData are reposted as they are while
                // hasKeyChange is false; otherwise they are requested again, and the answer
                // arrives later in getFilterData.
                if (pendingData != null && !hasKeyChange) {
                    EventBus.getDefault().post(new Pair(new FilterCondition(DomainFragment.DOMAIN_PAGE_TAG, 21), pendingData));
                } else {
                    domainPresenter.loadDomainGroups(keyword, getActivity());
                }
            }
        });
    }

    @Override
    public void initView() {
        domainPresenter.setDomainCallback(new IDataCallBack<DomainEntity>() {
            @Override
            public void onSuccess(DomainEntity data) {
                resetScrollPosition();//重置下拉和上啦状态
                // A null result leaves the list, count and pageNo untouched, so the next load asks
                // for the same page again.
                if (data != null) {
                    needsRefresh = false;
                    // loadingMore separates an append from loadMoreData from a first-page replace
                    // from refreshData; an empty appended page marks the list as exhausted instead
                    // of changing it.
                    if (loadingMore) {
                        if (data.getList().size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            domainList.addAll(data.getList());
                        }
                    } else {
                        MobclickAgent.onEvent(getContext(),"yumingsousuo");
                        if (data.getList().size() == 0) {
                            domainList.clear();
                            mRecyclerView.setEmptyView(mEmptyView);
                        } else {
                            domainList.clear();
                            domainList.addAll(data.getList());
                        }
                        dataCount = data.getCount();
                        data_nub_txt.setText(dataCount.toString());
                    }
                    adapter.getInnerAdapter().notifyDataSetChanged();
                    // Advances only after a non-null response: refreshData sets pageNo to 1, this
                    // makes it 2, so the next loadMoreData requests page "2" and its success makes
                    // it 3.
                    pageNo++;
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // On failure the rows stay and pageNo does not advance, so another load-more asks
                // for the same page.
                resetScrollPosition();
                mRecyclerView.setEmptyView(mEmptyView);
            }
        });

        DomainResultAdapter mAdapter = new DomainResultAdapter(getContext(),keyword, domainList);
        adapter = new LRecyclerViewAdapter(mAdapter);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An empty accountList lets every user open the detail screen; otherwise the list
                // must contain the exact detail-feature name, or a toast is shown instead. The
                // domain id comes from the clicked row's view tag.
                if (LoginActivity.accountList.size()==0){
                    String id = (String) view.getTag();
                    Intent intent = new Intent(getActivity(), DomainInfoActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                } else {
                    Boolean flags = false;
                    for (String name : LoginActivity.accountList) {
                        if (name.equals("域名信息详情")) {
                            flags = true;
                        }
                    }

                    if (flags) {
                        String id = (String) view.getTag();
                        Intent intent = new Intent(getActivity(), DomainInfoActivity.class);
                        intent.putExtra("id",id);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(getContext(), "您当前暂时不能使用域名信息详情功能!");
                    }

                }

            }
        });
    }

    @Override
    protected void refreshData() {
        // Resets to page one in replace mode; the page size is always "10", and filterText carries
        // the current filter JSON.
        loadingMore = false;
        pageNo = 1;
        domainPresenter.loadDomainPage(keyword, pageNo.toString(), "10", filterText, getActivity());
    }

    @Override
    protected void loadMoreData() {
        loadingMore = true;
        domainPresenter.loadDomainPage(keyword, pageNo.toString(), "10", filterText, getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view_new;
    }

    @Override
    public void getFilterData(Object result) {
        // Caches the groups so the next button press can repost them without a request, and clears
        // hasKeyChange; a null result leaves hasKeyChange as it was.
        pendingData = result;
        if (pendingData != null) {
            hasKeyChange = false;
            EventBus.getDefault().post(new Pair(new FilterCondition(DOMAIN_PAGE_TAG, 21), pendingData));
        }
    }

    @Override
    public void onError() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterResultEvent(GHolder holder) {
        // 21: domain filter; status 16 clears the filter, 32 applies the selection
        if (holder != null && holder.getValue().type == 21) {
            if (holder.getValue().status == 16) {
                filterText = "";
            } else if (holder.getValue().status == 32) {
                List<SelectedEntity> selectMap = holder.getValue().selectedList;
                Map<String, String> queryMap = new HashMap<>();

                // Each selected entry becomes one pair: a repeated name keeps only its last text,
                // and concatenation turns a null text into "null". For example, entries (a, x) and
                // (b, y) give {"a":"x","b":"y"}, in HashMap key order.
                for (int i = 0; i < selectMap.size(); i++) {
                    queryMap.put(selectMap.get(i).name, "" + selectMap.get(i).text);
                }
                filterText = new Gson().toJson(queryMap);
                keyword = holder.getValue().keyword;
            }
            // A hidden page only sets needsRefresh, which the page callback clears after its next
            // non-null response.
            if (visible) {
                showLoading();
                refreshData();
            } else {
                needsRefresh = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        domainPresenter.disposeAll();
        super.onDestroy();
    }
}

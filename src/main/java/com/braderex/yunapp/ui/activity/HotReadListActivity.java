/*
 * Lists hot-read news items in pages of 10 using RefreshActivity's refresh list, and opens
 * HotReadInfoActivity for a tapped item. initData creates the presenter, registers one callback
 * and requests page 1; loadFirstPage and loadNextPage reuse that presenter, and the
 * loadingNextPage flag tells the callback whether to append or replace. Each successful response
 * advances pageIndex. The empty panel with its message appears when the device is offline at
 * start, on errors, or when the response or its list is null.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.HttpUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.model.HotRead;
import com.braderex.yunapp.presenter.HotReadPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.HotReadListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门阅读列表
 */

public class HotReadListActivity extends RefreshActivity {

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.linear_newlist_empty)
    public LinearLayout linearNewListEmpty;
    @BindView(R.id.text_1)
    public TextView text_1;
    private HotReadPresenter presenter;
    private HotReadListAdapter adapter;
    private List<HotRead.HotNewBean> newsList = new ArrayList<>();
    /**
     * Set by the two load methods and read by the callback to choose between appending and
     * replacing.
     */
    private boolean loadingNextPage = false;
    /**
     * Next page to request; it starts at 1 and grows by one with each successful response.
     */
    private Integer pageIndex = 1;

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置分割线
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.expand_diver));
        recyclerView.addItemDecoration(divider);

        // Connectivity is checked once at creation; after that, only the callback changes the
        // panel.
        boolean connected = HttpUtils.isNetworkAvailable(this);
        if (connected) {
            linearNewListEmpty.setVisibility(View.GONE);
        } else {
            linearNewListEmpty.setVisibility(View.VISIBLE);
            text_1.setText("暂无最新快讯");
        }
    }

    @Override
    protected void loadFirstPage() {
        // Before initData creates the presenter, refresh requests are ignored.
        if (presenter != null) {
            loadingNextPage = false;
            pageIndex = 1;
            presenter.loadLastNews(pageIndex.toString(), "10", this);
        }
    }

    @Override
    protected void loadNextPage() {
        if (presenter != null) {
            // The flag is set before the request so that the callback appends the results.
            loadingNextPage = true;
            presenter.loadLastNews(pageIndex.toString(), "10", this);
        }
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "zuixinkuaixun");
        presenter = new HotReadPresenter();
        presenter.setHotReadCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                bindNewsList((HotRead) data);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // An error shows the empty panel even when items are already listed; the list
                // itself is kept.
                finishRefresh();
                linearNewListEmpty.setVisibility(View.VISIBLE);
                text_1.setText("暂无最新快讯");
            }

            public void bindNewsList(HotRead result) {
                finishRefresh();
                // A null response and a null list both show the empty panel, and pageIndex still
                // advances.
                if (result == null) {
                    linearNewListEmpty.setVisibility(View.VISIBLE);
                    text_1.setText("暂无最新快讯");
                } else if(result.list == null) {
                    linearNewListEmpty.setVisibility(View.VISIBLE);
                    text_1.setText("暂无最新快讯");
                } else {
                    linearNewListEmpty.setVisibility(View.GONE);
                    if (loadingNextPage) {
                        // An empty appended page marks the end of the list; otherwise the new
                        // items go after the old ones and the wrapper adapter is refreshed.
                        if (result.list.size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            newsList.addAll(result.list);
                            recyclerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A first-page response replaces the items and builds a new adapter,
                        // layout manager and LRecyclerViewAdapter in recyclerView, while the
                        // end-of-list flag above goes to the base class's mRecyclerView.
                        newsList.clear();
                        newsList.addAll(result.list);
                        adapter = new HotReadListAdapter(HotReadListActivity.this, newsList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(HotReadListActivity.this));
                        recyclerAdapter = new LRecyclerViewAdapter(adapter);
                        recyclerView.setAdapter(recyclerAdapter);
                    }
                }
                // For example, the first load asks for "1" and leaves 2 here, so the next
                // loadNextPage asks for "2".
                pageIndex += 1;
                // the adapter does not exist yet when the first response carried no list
                if (adapter != null) {
                    // The listener is set again after every response; it looks up the tapped item
                    // in newsList by position and passes that item's id.
                    adapter.setOnItemClickListener(new HotReadListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(List<HotRead.HotNewBean> list, int position) {
                            final HotRead.HotNewBean hotNew = newsList.get(position);
                            Intent intent = new Intent(HotReadListActivity.this, HotReadInfoActivity.class);
                            intent.putExtra("id", hotNew.id);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
        // First request: page 1, with the page size passed as the string "10".
        presenter.loadLastNews(pageIndex.toString(), "10", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newinfo_list;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // The base teardown runs before the presenter is disposed.
        super.onDestroy();
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}

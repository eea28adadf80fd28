package com.braderex.yunapp.ui.activity.cominfo;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DensityUtil;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.OpenSessionAnnounceBean;
import com.braderex.yunapp.presenter.OpenSessionAnnouncePresenter;
import com.braderex.yunapp.ui.activity.PatentChangeErrorActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.cominfo.HearAnnouncementAdapter;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//开庭公告

public class HearingAnnouncementActivity extends RefreshActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @BindView(R.id.linear_errorimageview)
    public RelativeLayout linear_errorimageview;

    /**
     * This view is shown on null data, on errors while no rows are shown, and when a replacing
     * response has no rows; a replacing response with rows hides it.
     */
    @BindView(R.id.emptyview)
    public LinearLayout emptyview;
    private OpenSessionAnnouncePresenter presenter;

    private String companyId = "";
    private Integer pageNo = 1;
    private OpenSessionAnnounceBean announceBean;
    /**
     * This single list instance is kept for the activity's lifetime. Pages are appended to it, and
     * a tapped item is passed from it to the detail screen.
     */
    private List<OpenSessionAnnounceBean.OpenAnnounceListBean> announceList = new ArrayList<>();

    // true while the next page is appended instead of replacing the list
    private boolean loadingMore;

    public HearAnnouncementAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_hear_announcement;
    }

    @Override
    public void initViews() {
        super.initViews();
        MobclickAgent.onEvent(this, "kaitinggonggao_activity");
        setStatusBarTransparent(toolbar);
        showLoading();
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
        Intent currentIntent = getIntent();
        if (currentIntent != null) {
            companyId = currentIntent.getStringExtra("id");
            if (companyId != null) {
                ErrorViewHelper.setMargins(0, 0, DensityUtil.dp2px(this, 8.0F), DensityUtil.dp2px(this, 118.0F));
                ErrorViewHelper.attach(this, linear_errorimageview, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HearingAnnouncementActivity.this, PatentChangeErrorActivity.class);
                        intent.putExtra("fromType", "3");
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * Nothing is requested until the presenter exists. Clearing
     * loadingMore makes the response replace the list.
     */
    @Override
    protected void loadFirstPage() {
        if (presenter != null) {
            loadingMore = false;
            mRecyclerView.refreshComplete(0);
            pageNo = 1;
            // Refreshing restarts from page 1 with a page size of 10.
            presenter.findOpenSessionAnnouncement(companyId, this, pageNo.toString(), "10");
        }
    }

    /**
     * This needs the presenter and a first response. It asks for page pageNo with a page size of 10.
     */
    @Override
    protected void loadNextPage() {
        if (presenter != null) {
            if (announceBean != null) {
                presenter.findOpenSessionAnnouncement(companyId, this, pageNo.toString(), "10");
                loadingMore = true;
            }
        }
    }

    @Override
    public void initData() {
        presenter = new OpenSessionAnnouncePresenter();
        // The first request passes empty strings for the page number and size, unlike later
        // requests. pageNo is still 1, so after success it becomes 2.
        presenter.findOpenSessionAnnouncement(companyId, this, "", "");
        presenter.setOpenSessionAnnounceCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                finishRefresh();
                hideLoading();
                announceBean = (OpenSessionAnnounceBean) o;
                // A null body or list shows the empty view and returns early, leaving pageNo and
                // the click listener unchanged.
                if (announceBean == null || announceBean.list == null) {
                    emptyview.setVisibility(View.VISIBLE);
                    return;
                }
                if (loadingMore) {
                    // An empty appended page marks the end of the list, but pageNo still
                    // increments.
                    if (announceBean.list.size() == 0) {
                        mRecyclerView.setNoMore(true);
                    } else {
                        announceList.addAll(announceBean.list);
                        recyclerAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The adapter and wrapper are rebuilt around the same announceList on every
                    // replacing response.
                    announceList.clear();
                    announceList.addAll(announceBean.list);
                    emptyview.setVisibility(announceList.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter = new HearAnnouncementAdapter(HearingAnnouncementActivity.this, announceList);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(HearingAnnouncementActivity.this));
                    recyclerAdapter = new LRecyclerViewAdapter(adapter);
                    mRecyclerView.setAdapter(recyclerAdapter);
                }
                pageNo++;
                // The listener is set again after every successful response, on whichever adapter
                // is current.
                adapter.setOnItemClickListener(new HearAnnouncementAdapter.HearAnnounceClickListener() {
                    @Override
                    public void OnItemClick(int position) {
                        Intent intent = new Intent(HearingAnnouncementActivity.this, HearAnnounceDetailActivity.class);
                        // Only the clicked item is sent, as a one-entry list that the detail screen
                        // indexes with "pos" 0, so the extra stays small however many pages are loaded.
                        intent.putExtra("infoList", (Serializable) Collections.singletonList(announceList.get(position)));
                        intent.putExtra("pos", 0);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                finishRefresh();
                // Errors do not change pageNo.
                if (announceList.isEmpty()) {
                    emptyview.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null until initData runs, hence the guard.
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
}

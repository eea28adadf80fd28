/*
 * Shows a paged list of court notices for the id in the starting intent, using a
 * CourtNoticePresenter and the pull-to-refresh list from RefreshActivity, and opens a detail
 * screen when a row is tapped. initData creates the presenter, sends the first request, and
 * registers the one callback that handles every response. loadFirstPage and loadNextPage share the
 * page counter and the isLoadingMore flag, which tells that callback whether to replace or append
 * rows. The empty view is shown when a response has no list, when a fresh list is empty, or when
 * an error arrives while no rows are shown.
 */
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
import com.braderex.yunapp.bean.CourtNoticeBean;
import com.braderex.yunapp.presenter.CourtNoticePresenter;
import com.braderex.yunapp.ui.activity.PatentChangeErrorActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.cominfo.CourtNoticeAdapter;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description 法院公告
 */
public class CourtNoticeActivity extends RefreshActivity {

    private CourtNoticePresenter presenter;
    /**
     * initViews sets this from the "id" extra; it is null when that extra is missing.
     */
    private String noticeId = "";
    private CourtNoticeBean noticeBean;
    /**
     * Next page to ask for: a refresh resets it to 1, and every response that has a list raises it
     * by one.
     */
    private Integer page = 1;
    /**
     * Shared with CourtNoticeAdapter and read by the row click handler, so it is cleared and
     * refilled in place.
     */
    private List<CourtNoticeBean.CourtNoticeListBean> noticeList = new ArrayList<>();
    /**
     * Rebuilt on each replacing response; its click listener is set again after every successful
     * response.
     */
    public CourtNoticeAdapter adapter;
    private boolean isLoadingMore;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.linear_errorimageview)
    public RelativeLayout linear_errorimageview;
    @BindView(R.id.emptyview)
    public LinearLayout emptyview;

    @Override
    public void initViews() {
        super.initViews();
        MobclickAgent.onEvent(this, "fayuan_gonggao_activity");
        setStatusBarTransparent(toolbar);
        showLoading();//显示Loading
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
        Intent intent = getIntent();
        if (intent != null) {
            noticeId = intent.getStringExtra("id");
            if (noticeId != null) {
                ErrorViewHelper.setMargins(0, 0, DensityUtil.dp2px(this, 8f), DensityUtil.dp2px(this, 118f));
                ErrorViewHelper.attach(this, linear_errorimageview, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(CourtNoticeActivity.this, PatentChangeErrorActivity.class);
                        intent1.putExtra("fromType", "3");
                        startActivity(intent1);
                    }
                });
            }
        }
    }

    @Override
    protected void loadFirstPage() {
        // Unlike paging, a refresh needs only the presenter, so it also runs before any response
        // has arrived.
        if (presenter != null) {
            isLoadingMore = false;
            mRecyclerView.refreshComplete(0);
            // Example: after pages 1 and 2 have loaded, page is 3; a refresh sends "1", and its
            // response sets page back to 2.
            page = 1;
            presenter.loadCourtNotices(noticeId, this, page.toString(), "10");
        }
    }

    @Override
    protected void loadNextPage() {
        // Paging waits for a first response. The flag is set after the request goes out, and
        // onSuccess reads it.
        if (presenter != null && noticeBean != null) {
            presenter.loadCourtNotices(noticeId, this, page.toString(), "10");
            isLoadingMore = true;
        }
    }

    @Override
    public void initData() {
        presenter = new CourtNoticePresenter();
        presenter.loadCourtNotices(noticeId, this, "", "");
        // Registered once here, this callback handles the first, refresh and paging responses
        // alike.
        presenter.setCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                finishRefresh();
                hideLoading();
                noticeBean = (CourtNoticeBean) data;
                // A null response or a null list shows the empty view and leaves page and the rows
                // unchanged.
                if (noticeBean == null) {
                    emptyview.setVisibility(View.VISIBLE);
                    return;
                }
                if (noticeBean.list == null) {
                    emptyview.setVisibility(View.VISIBLE);
                    return;
                }
                if (isLoadingMore) {
                    // While paging, an empty page marks the end of the list and leaves the empty
                    // view as it is.
                    if (noticeBean.list.size() == 0) {
                        mRecyclerView.setNoMore(true);
                    } else {
                        noticeList.addAll(noticeBean.list);
                        recyclerAdapter.notifyDataSetChanged();
                    }
                } else {
                    noticeList.clear();
                    noticeList.addAll(noticeBean.list);
                    // The empty view follows the fresh list: it is shown for zero rows and hidden
                    // otherwise.
                    emptyview.setVisibility(noticeList.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter = new CourtNoticeAdapter(CourtNoticeActivity.this, noticeList);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(CourtNoticeActivity.this));
                    recyclerAdapter = new LRecyclerViewAdapter(adapter);
                    mRecyclerView.setAdapter(recyclerAdapter);
                }
                // Example: the first response raises page from 1 to 2, and the next paging
                // response raises it from 2 to 3.
                page++;
                // Set after the branch so that it applies to whichever adapter is current,
                // including one that was just built.
                adapter.setOnItemClickListener(new CourtNoticeAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(int pos) {
                        //跳转到法院公告详情页
                        Intent intent = new Intent(CourtNoticeActivity.this, CourtNoticeDetailActivity.class);
                        // Only the tapped item is passed, as a one-entry list read at "pos" 0, so the
                        // extra stays small. The keys "infoList" and "pos" must match what
                        // CourtNoticeDetailActivity reads.
                        intent.putExtra("infoList", (Serializable) Collections.singletonList(noticeList.get(pos)));
                        intent.putExtra("pos", 0);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(int errorType, String errorMessage) {
                finishRefresh();
                hideLoading();
                // Errors show the empty view when no rows are shown. page and noticeList are
                // unchanged.
                if (noticeList.isEmpty()) {
                    emptyview.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_court_notice;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Releases the presenter's pending work when the screen goes away.
            presenter.disposeAll();
        }
    }
}

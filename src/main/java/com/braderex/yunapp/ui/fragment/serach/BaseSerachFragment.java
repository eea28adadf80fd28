/*
 * Base for paged search-result lists. It holds the keyword, the next page number and the load
 * mode, and leaves refreshData and loadMore to subclasses. A new keyword arrives as a sticky
 * KeywordEvent. It reloads at once if the page is visible; otherwise it sets needsLoad, and the
 * load waits until onVisibleChanged reports visibility. initView wires pull-down to refreshData
 * and pull-up to loadMore and hides the list. Subclasses call finishLoading when a request ends.
 */
package com.braderex.yunapp.ui.fragment.serach;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.braderex.yunapp.R;
import com.braderex.yunapp.event.KeywordEvent;
import com.braderex.yunapp.ui.adapter.recycler.wrapper.EmptyWrapper;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;
import com.braderex.yunapp.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseSerachFragment extends BaseFragment {
	@BindView(R.id.list_view) public RecyclerView mRcyclerView;
	@BindView(R.id.filter_btn_txt) public TextView btn_filter;
	@BindView(R.id.data_nub_txt) public TextView data_nub_txt;
	@BindView(R.id.refresh_view) public SHSwipeRefreshLayout mSwiperefresh;

	/**
	 * keyword is the active search term; both subclasses first read it from the "keyword"
	 * argument, and receiveKeyChange replaces it.
	 */
	protected String keyword, secondaryKeyword;
	protected boolean isLoadingMore = false;
	protected boolean isVisibleToUser = false;
	/**
	 * Starts true so the first time the page becomes visible it loads; the subclasses clear it
	 * only after a successful response.
	 */
	protected boolean needsLoad = true;
	protected boolean keywordChanged = false;
	protected EmptyWrapper adapter;
	/**
	 * The next page to request: refreshData resets it to 1 and each successful response increments
	 * it.
	 */
	protected Integer page = 1;
	protected Object extraData;

	@Override public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration is what delivers KeywordEvent to receiveKeyChange; onDestroy unregisters.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onVisibleChanged(boolean isVisibleToUser) {
		if (isVisibleToUser) {
			this.isVisibleToUser = true;
			if (needsLoad) refreshData();
		} else {
			this.isVisibleToUser = false;
		}
	}

	protected void finishLoading () {
		// isLoadingMore decides which indicator to stop, so it must still hold the mode of the
		// request that just ended.
		if (mSwiperefresh != null && !isLoadingMore) {
			mSwiperefresh.finishRefresh();
		} else if (isLoadingMore) {
			mSwiperefresh.finishLoadmore();
		}

		if (!mRcyclerView.isShown())
			mRcyclerView.setVisibility(View.VISIBLE);
	}

	@Override public void initView() {
		mSwiperefresh.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
			@Override public void onRefresh () {
				refreshData();
			}

			@Override public void onRefreshPulStateChange(float progress, int maxDistance) {

			}

			@Override public void onLoading() {
				loadMore();
			}

			@Override public void onLoadmorePullStateChange(float progress, int maxDistance) {

			}
		});
		mRcyclerView.setFocusableInTouchMode(false);
		mRcyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		mRcyclerView.setHasFixedSize(true);
		// Stays hidden until finishLoading runs after the first response, so no list shows before
		// data arrives.
		mRcyclerView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Sticky delivery hands over the last posted keyword even if it was posted before this
	 * fragment registered.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void receiveKeyChange (KeywordEvent key) {
		// Empty keywords are ignored, leaving the current term and pending-load state unchanged.
		if (!StringUtil.isEmpty(key.keyword)) {
			this.keyword = key.keyword;
			if (isVisibleToUser) {
				refreshData();
			} else {
				needsLoad = true;
			}
			keywordChanged = true;
		}
	}

	protected abstract void refreshData ();

	protected abstract void loadMore();

	@Override
	public void onDestroy() {
		if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}

/*
 * Shows a paged list of legal-action records for the company id passed in the launching intent.
 * initViews reads that id and sets up the toolbar and the error-retry view. initData creates the
 * presenter and registers one callback, and the refresh base class drives loadFirstPage and
 * loadNextPage. Every response reaches the same onSuccess, which uses the loadMore flag to append
 * to legalActionList or to replace it and rebuild the adapters, and then advances pageNo. Paging
 * requests are sent only after a successful response has stored legalActionBean.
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
import com.braderex.yunapp.bean.FindLegalActionBean;
import com.braderex.yunapp.presenter.LegalActionPresenter;
import com.braderex.yunapp.ui.activity.PatentChangeErrorActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.cominfo.LawSuitAdapter;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

import java.util.ArrayList;
import java.util.List;

public class LawSuitActivity extends RefreshActivity {
	
	@BindView(R.id.tool_bar)
	public Toolbar toolbar;
	@BindView(R.id.linear_errorimageview)
	public RelativeLayout linear_errorimageview;
	public LawSuitAdapter adapter;
	@BindView(R.id.emptyview)
	public LinearLayout emptyview;
	
	private String companyId = "";//从上一页传递过来的companyId
	private LegalActionPresenter presenter;
	/**
	 * True while the latest request is a next-page load; onSuccess reads it to choose between
	 * appending to the list and replacing it.
	 */
	private boolean loadMore;
	/**
	 * Next page to request, with a fixed page size of "10". It starts at 1, becomes 2 after the
	 * first success, and loadNextPage then asks for page 2.
	 */
	private Integer pageNo = 1;
	/**
	 * Last non-null response. It stays null until the first success, and until then loadFirstPage
	 * and loadNextPage send no request.
	 */
	private FindLegalActionBean legalActionBean;
	/**
	 * Backing list handed to LawSuitAdapter. It is cleared and refilled in place, so the adapter
	 * keeps reading the same instance.
	 */
	private List<FindLegalActionBean.LegalActionListBean> legalActionList = new ArrayList<>();
	
	
	
	@Override
	public void initViews() {
		super.initViews();
		MobclickAgent.onEvent(this, "falv_susong_activity");
		setStatusBarTransparent(toolbar);
		showLoading();
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(false);
		}
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		
		Intent intent = getIntent();
		if (intent != null) {
			// getStringExtra returns null when the extra is missing, which replaces the
			// empty-string default; the retry view then gets no listener.
			companyId = intent.getStringExtra("id");
			if (companyId != null) {
				ErrorViewHelper.setMargins(0, 0, DensityUtil.dip2px(this, 8),
						DensityUtil.dip2px(this, 118));
				// Tapping retry opens PatentChangeErrorActivity with fromType "3" rather than
				// reloading this list.
				ErrorViewHelper.setRetryListener(this, linear_errorimageview, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(LawSuitActivity.this, PatentChangeErrorActivity.class);
						intent.putExtra("fromType", "3");
						startActivity(intent);
					}
				});
			}
		}
	}
	
	
	
	@Override
	protected void loadFirstPage() {
		if (presenter != null) {
			loadMore = false;
			// Ends the refresh indicator at once; the new page is applied later in onSuccess.
			mRecyclerView.refreshComplete(0);
			if (legalActionBean != null) {
				// A refresh restarts at page 1, so the next success replaces the list and sets
				// pageNo to 2.
				pageNo = 1;
				presenter.loadLegalAction(companyId, this, pageNo.toString(), "10");
			}
		}
	}
	
	@Override
	protected void loadNextPage() {
		if (presenter != null && legalActionBean != null) {
			presenter.loadLegalAction(companyId, this, pageNo.toString(), "10");
			// Set after the request call; onSuccess reads it to append this page.
			loadMore = true;
		}
	}
	
	
	@Override
	public void initData() {
		presenter = new LegalActionPresenter();
		// Requests page 1 for companyId. loadMore is still false, so this response takes the
		// replace branch.
		presenter.loadLegalAction(companyId, this, pageNo.toString(), "10");
		presenter.setLegalActionCallBack(new IDataCallBack() {
			@Override
			public void onSuccess(Object data) {
				finishRefresh();
				hideLoading();
				FindLegalActionBean bean = (FindLegalActionBean) data;
				// A null response, or one without a list, shows the empty view and leaves pageNo
				// unchanged.
				if (bean == null) {
					emptyview.setVisibility(View.VISIBLE);
					return;
				}
				legalActionBean = bean;
				if (legalActionBean.list == null) {
					emptyview.setVisibility(View.VISIBLE);
					return;
				}
				if (loadMore) {
					// An empty next page marks the end of the data, but pageNo is still
					// incremented below.
					if (legalActionBean.list.size() == 0) {
						mRecyclerView.setNoMore(true);
					} else {
						legalActionList.addAll(legalActionBean.list);
						recyclerAdapter.notifyDataSetChanged();
					}
				} else {
					legalActionList.clear();
					legalActionList.addAll(legalActionBean.list);
					// The replace path rebuilds the adapter, the layout manager and the
					// LRecyclerViewAdapter wrapper, for example on every refresh.
					adapter = new LawSuitAdapter(LawSuitActivity.this, legalActionList);
					mRecyclerView.setLayoutManager(new LinearLayoutManager(LawSuitActivity.this));
					recyclerAdapter = new LRecyclerViewAdapter(adapter);
					mRecyclerView.setAdapter(recyclerAdapter);
				}
				pageNo++;
				adapter.setOnItemClickListener(new LawSuitAdapter.OnItemClickListener() {
					@Override
					public void OnItemClick(int position) {
					}
				});
			}
			
			@Override
			public void onError(int code, String msg) {
				finishRefresh();
				hideLoading();
				emptyview.setVisibility(View.VISIBLE);
			}
		});
	}
	
	

	@Override
	public int getLayoutId() {
		return R.layout.activity_law_suit;
	}
	
	@Override
	protected boolean useImmersionBar() {
		return false;
	}
	
	@Override
	protected void onDestroy() {
		// presenter is null if initData has not run, hence the check before disposeAll.
		super.onDestroy();
		if (presenter != null) {
			presenter.disposeAll();
		}
	}
}

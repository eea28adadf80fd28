/*
 * Shows a paged list of qualification records for the company id from the launching intent, using
 * the same presenter-callback paging as the other list screens. initData creates
 * QualificationPresenter and its single callback. loadFirstPage and loadNextPage reuse that
 * presenter, and loadMore tells onSuccess whether to append to qualificationList or replace it.
 * This screen binds no empty view, so null, list-less and failed responses only stop the refresh
 * and loading indicators.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DensityUtil;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.QualificationBean;
import com.braderex.yunapp.presenter.QualificationPresenter;
import com.braderex.yunapp.ui.activity.PatentChangeErrorActivity;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.cominfo.QualificationAdapter;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

import java.util.ArrayList;
import java.util.List;

public class QualityCertificatActivity extends RefreshActivity {
	
	@BindView(R.id.tool_bar)
	public Toolbar toolbar;
	private QualificationAdapter adapter;
	@BindView(R.id.linear_errorimageview)
	public RelativeLayout linear_errorimageview;
	private QualificationPresenter presenter;
	private boolean loadMore;
	/**
	 * Next page to request, with page size "10": 1 at start, 2 after the first success, and back
	 * to 1 on refresh.
	 */
	private Integer pageNo = 1;
	/**
	 * Last non-null response; until it is set, loadFirstPage and loadNextPage send no request.
	 */
	private QualificationBean qualificationBean;
	private String companyId = "";//从上一页传递过来的companyId
	/**
	 * The list instance given to QualificationAdapter; it is cleared and refilled in place.
	 */
	private List<QualificationBean.QualificationListBean> qualificationList = new ArrayList<>();
	
	@Override
	public void initViews() {
		super.initViews();
		MobclickAgent.onEvent(this, "zizhirenzheng_activity");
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
			// A missing extra yields null, replacing the empty-string default and skipping the
			// retry setup.
			companyId = intent.getStringExtra("id");
			if (companyId != null) {
				ErrorViewHelper.setMargins(0, 0, DensityUtil.dip2px(this, 8),
						DensityUtil.dip2px(this, 118));
				// Retry opens PatentChangeErrorActivity with fromType "3" rather than reloading
				// here.
				ErrorViewHelper.setRetryListener(this, linear_errorimageview, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(QualityCertificatActivity.this,PatentChangeErrorActivity.class);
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
			// Ends the refresh indicator immediately; the data is applied in onSuccess.
			mRecyclerView.refreshComplete(0);
			if (qualificationBean != null) {
				// A refresh restarts at page 1, so its success replaces the list and sets pageNo
				// to 2.
				pageNo = 1;
				presenter.requestQualification(companyId, this, pageNo.toString(), "10");
			}
		}
	}
	
	@Override
	protected void loadNextPage() {
		if (presenter != null && qualificationBean != null){
			presenter.requestQualification(companyId, this, pageNo.toString(), "10");
			// Set after the request; onSuccess reads it to append the page.
			loadMore = true;
		}
	}
	
	
	@Override
	public void initData() {
		presenter = new QualificationPresenter();
		presenter.requestQualification(companyId, this, pageNo.toString(), "10");
		presenter.setCallback(new IDataCallBack() {
			@Override
			public void onSuccess(Object data) {
				finishRefresh();
				hideLoading();
				QualificationBean bean = (QualificationBean) data;
				// A null bean or a null list returns without touching the list or pageNo; the
				// loading indicator was already hidden above.
				if (bean == null) {
					return;
				
				}
				qualificationBean = bean;
				if (qualificationBean.list == null) {
					return;
				
				}
				if (loadMore) {
					// An empty next page tells the list there is no more data.
					if (qualificationBean.list.size() == 0) {
						mRecyclerView.setNoMore(true);
					} else {
						qualificationList.addAll(qualificationBean.list);
						// The append path notifies the LRecyclerViewAdapter wrapper, which wraps
						// adapter.
						recyclerAdapter.notifyDataSetChanged();
					}
				} else {
					qualificationList.clear();
					qualificationList.addAll(qualificationBean.list);
					// The replace path rebuilds the adapter, layout manager and wrapper on each
					// first load or refresh.
					adapter = new QualificationAdapter(QualityCertificatActivity.this, qualificationList);
					mRecyclerView.setLayoutManager(new LinearLayoutManager(QualityCertificatActivity.this));
					recyclerAdapter = new LRecyclerViewAdapter(adapter);
					mRecyclerView.setAdapter(recyclerAdapter);
				}
				// Incremented after both branches, including an empty next page.
				pageNo++;
			}
			
			@Override
			public void onError(int code, String msg) {
                // This class binds no empty view, so an error only finishes the refresh and
                // removes the loading indicator.
                finishRefresh();
                hideLoading();
			}
		});
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_quality_certificate;
	}
	
	@Override
	protected boolean useImmersionBar() {
		return false;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// presenter is null if initData never ran, so it is checked before disposeAll.
		if (presenter != null){
			presenter.disposeAll();
		}
	}
}

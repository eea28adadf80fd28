/*
 * Shows the safe box history as a vertical list backed by KnowSafeBoxHistoryAdapter, and logs an
 * analytics event when set up.
 */
package com.braderex.yunapp.ui.activity.knowsafebox;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.adapter.knowsafebox.KnowSafeBoxHistoryAdapter;

/**
 * 知产宝箱
 * 历史记录界面
 */

public class KnowSafeBoxActivity extends BaseActivity {
	@BindView(R.id.recyclerview_history)
	public RecyclerView recyclerViewHistory;
	/**
	 * This field is not bound, unlike the list itself, and stays null until initViews creates it.
	 */
	public KnowSafeBoxHistoryAdapter historyAdapter;

	@Override
	public void initViews() {
		MobclickAgent.onEvent(KnowSafeBoxActivity.this,"zhichanbaoxianxiangactivity");
		// Only the context is passed in, so this activity supplies no history rows to the adapter.
		historyAdapter = new KnowSafeBoxHistoryAdapter(this);
		recyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
		recyclerViewHistory.setAdapter(historyAdapter);
	}

	@Override
	public void initData() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_knowsafebox;
	}

}

/*
 * Detail screen that only inflates activity_lawsuit_detail and records an analytics event when its
 * views are set up; it loads no data.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public class LawSuitDetailActivity extends BaseActivity {
	@Override
	public void initViews() {
		MobclickAgent.onEvent(this, "susongxiangqing_activity");

	}
	
	@Override
	public void initData() {
	
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_lawsuit_detail;
	}
}

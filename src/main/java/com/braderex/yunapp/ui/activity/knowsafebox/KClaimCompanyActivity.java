/*
 * Shows the claim-company screen from its layout and records an analytics event when its views are
 * set up; it loads no data.
 */
package com.braderex.yunapp.ui.activity.knowsafebox;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

/**
 * 知产宝箱
 * 认领企业界面
 */

public class KClaimCompanyActivity extends BaseActivity {
	@Override
	public void initViews() {
		MobclickAgent.onEvent(KClaimCompanyActivity.this, "renlinqiyeactivity");
	}

	@Override
	public void initData() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_claim_company;
	}
}

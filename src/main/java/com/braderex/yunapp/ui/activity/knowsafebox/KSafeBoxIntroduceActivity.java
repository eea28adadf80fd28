/*
 * Shows the safe box introduction as a single bundled image and records an analytics event when
 * the screen's views are set up.
 */
package com.braderex.yunapp.ui.activity.knowsafebox;

import android.widget.ImageView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

/**
 * 知产宝箱
 * 宝箱介绍界面
 */

public class KSafeBoxIntroduceActivity extends BaseActivity {
	@BindView(R.id.iv_safebox_introduce)
	public ImageView ivSafeBoxIntroduce;

	@Override
	public void initViews() {
		MobclickAgent.onEvent(KSafeBoxIntroduceActivity.this,"zhichanbaoxianxiangjieshaoactivity");
		// The image is loaded through the shared ImageLoader helper rather than being set directly
		// on the ImageView.
		ImageLoader.display(this, R.mipmap.safebox_introduce, ivSafeBoxIntroduce);
	}

	@Override
	public void initData() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_safebox_introduce;
	}
}

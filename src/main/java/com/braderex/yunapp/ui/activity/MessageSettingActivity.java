/*
 * Shows the message_setting layout; its only behaviour is that initData makes the back button
 * finish the activity, while initView does nothing.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

/**
 * 消息设置
 *
 */

public class MessageSettingActivity extends BaseActivity{

  @BindView(R.id.back_btn)
  public ImageView backBtn;

  @Override
  public void initData() {
    backBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }

  @Override
  public void initView() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.message_setting;
  }
}

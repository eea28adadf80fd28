/*
 * Shows the wallet balance screen. initViews shows a loading state, and initData creates a
 * WalletPresenter, requests the balance and registers the callback that switches between the
 * content layout and the empty layout. Tapping the bill row opens the bill list activity, and
 * onDestroy disposes the presenter's pending work.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.HuiJuWalletBean;
import com.braderex.yunapp.presenter.WalletPresenter;

public class HuiJuWalletActivity extends BaseActivity {
  @BindView(R.id.tool_bar) Toolbar toolBar;
  @BindView(R.id.tv_zhangdan) TextView tvZhangDan;
  @BindView(R.id.tv_set_pay_pwd) public TextView tv_set_pay_pwd;//设置支付密码
  @BindView(R.id.linear_bill_record) public RelativeLayout linear_bill_record;//账单
  @BindView(R.id.empty_view) public LinearLayout empty_view;
  @BindView(R.id.linear_content_wrap) public LinearLayout linear_content_wrap;
  @BindView(R.id.tv_money) public TextView tv_money;//钱包余额

  /**
   * Created in initData and null before that, hence the null check in onDestroy.
   */
  private WalletPresenter walletPresenter;
  /**
   * Holds the last successful balance response and is read only inside the success callback.
   */
  private HuiJuWalletBean walletBean;

  @Override protected boolean useImmersionBar() {
    return false;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (walletPresenter != null) {
      walletPresenter.disposeAll();
    }
  }

  @Override public void initViews() {
    //设置沉浸式状态栏
    setStatusBarTransparent(toolBar);
    toolBar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        HuiJuWalletActivity.this.finish();
      }
    });
    // The loading state stays visible until either callback of the balance request hides it.
    showLoading();
  }

  @Override public void initData() {
    walletPresenter = new WalletPresenter();
    walletPresenter.loadWalletBalance(HuiJuWalletActivity.this);
    walletPresenter.setWalletBalanceCallBack(new IDataCallBack() {
      @Override public void onSuccess(Object data) {
        HuiJuWalletActivity.this.hideLoading();
        // Success with data shows the content layout; success with null data falls to the else
        // branch and shows the empty layout instead.
        empty_view.setVisibility(View.GONE);
        linear_content_wrap.setVisibility(View.VISIBLE);
        if (data != null) {
          walletBean = ((HuiJuWalletBean) data);
          // A null or empty availableMoney leaves tv_money with whatever text it already has.
          if(!StringUtils.isEmpty(walletBean.availableMoney)){
            tv_money.setText(walletBean.availableMoney);
          }
        } else {
           linear_content_wrap.setVisibility(View.GONE);
           empty_view.setVisibility(View.VISIBLE);
      }
      }


      // Any error shows the empty layout; the error code is ignored, and a toast appears only when
      // msg is non-empty.
      @Override public void onError(int error, String msg) {
        HuiJuWalletActivity.this.hideLoading();
        empty_view.setVisibility(View.VISIBLE);
        linear_content_wrap.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(msg)){
          ToastUtils.show(HuiJuWalletActivity.this, msg);
    }
  }
    });
    // The bill row opens the record list screen, which fetches its own data.
    linear_bill_record.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivity(new Intent(HuiJuWalletActivity.this, HuiJuWalletBillActivity.class));
      }
    });

  }

  @Override public int getLayoutId() {
    return R.layout.activity_huiju_wallet;
  }

}

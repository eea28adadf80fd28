/*
 * Sets up another member contract screen. Fixed payment notes go into views inherited from the
 * base class, and the product price shown on screen moves into the transaction price view. One
 * section is also made visible.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.R;

public class HuiJuYunKeJiXiangMuctivity extends BaseHuiYuanHeTongActivity {

    @BindView(R.id.ll_song_da)
    LinearLayout ll_song_da;
    @BindView(R.id.tv_jiaoyi_price)
    TextView tv_jiaoyi_price;
    final String cashPaymentNote = "1、本合同不支持现金支付，请勿将费用交给乙方经办个人代收，否则，视为甲方未支付相关费用，相关资金风险由甲方自行承担。\n" +
            "2、甲方自本合同签订之日起六个月内未支付任何款项的，本合同自动失效。";
    final String serviceFeeNote = "本协议服务费用，甲方于本协议签订之日起 5 日内一次性支付给乙方，乙方收取款项即开展相应工作。";

    @Override
    public int getLayoutId() {
        return R.layout.activity_hui_ju_yun_kejixiangmu;
    }

    @Override
    public void initViews() {
        super.initViews();
        MobclickAgent.onEvent(this,"kejixinagmuactivity");
        tv_te_bie_shuo_ming.setText(cashPaymentNote);
        tv_zhi_fu_shi_jian.setText(serviceFeeNote);
        // Show the product price as the transaction price and zero the product price
        String money = tv_product_price1.getText().toString();
        // The price has to be read before the next line resets it. For example, "1200.00" ends up
        // in tv_jiaoyi_price while the product view shows "0.00". Calling initViews a second time
        // would copy "0.00".
        tv_jiaoyi_price.setText(money);
        tv_product_price1.setText("0.00");
        ll_song_da.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
    }

}

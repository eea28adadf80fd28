/*
 * Shows a membership contract screen with one image. After the base setup, initViews sets the same
 * two fixed payment notices as the other membership contract screens, reveals ll_song_da and loads
 * a single image into img_1.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.R;

public class HuiJuYunShangBiaoctivity extends BaseHuiYuanHeTongActivity {
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.ll_song_da)
    LinearLayout ll_song_da;


    final String cashPaymentNotice="1、本合同不支持现金支付，请勿将费用交给乙方经办个人代收，否则，视为甲方未支付相关费用，相关资金风险由甲方自行承担。\n" +
            "2、甲方自本合同签订之日起六个月内未支付任何款项的，本合同自动失效。";

    final String serviceFeeNotice="本协议服务费用，甲方于本协议签订之日起 5 日内一次性支付给乙方，乙方收取款项即开展相应工作。";


    @Override
    public void initViews() {
        super.initViews();
        // Logs an analytics event under this screen's own key, which differs for each contract
        // screen.
        MobclickAgent.onEvent(this, "shangbiaohetongactivity");
        tv_te_bie_shuo_ming.setText(cashPaymentNotice);
        tv_zhi_fu_shi_jian.setText(serviceFeeNotice);
        ll_song_da.setVisibility(View.VISIBLE);
        ImageLoader.load(getApplicationContext(), R.mipmap.huiyuan_shangbiao, img_1);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hui_ju_yun_shangbiao;
    }
}

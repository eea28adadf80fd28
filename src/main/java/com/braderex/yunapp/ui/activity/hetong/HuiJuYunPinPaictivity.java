/*
 * Shows a membership contract screen. After the base activity's setup, initViews writes two fixed
 * payment notices into inherited text views, reveals the ll_song_da section and loads three fixed
 * images into img_1 to img_3. getLayoutId supplies the layout in which the matching binding class
 * looks up these views.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.R;

public class HuiJuYunPinPaictivity extends BaseHuiYuanHeTongActivity {
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.img_2)
    ImageView img_2;
    @BindView(R.id.img_3)
    ImageView img_3;

    @BindView(R.id.ll_song_da)
    LinearLayout ll_song_da;


    /**
     * Two numbered terms are joined by a newline, so the notice shows as two lines: no cash
     * payment, and the contract lapses if nothing is paid within six months.
     */
    final String cashPaymentNotice = "1、本合同不支持现金支付，请勿将费用交给乙方经办个人代收，否则，视为甲方未支付相关费用，相关资金风险由甲方自行承担。\n" +
            "2、甲方自本合同签订之日起六个月内未支付任何款项的，本合同自动失效。";


    final String serviceFeeNotice = "本协议服务费用，甲方于本协议签订之日起 5 日内一次性支付给乙方，乙方收取款项即开展相应工作。";


    @Override
    public void initViews() {
        super.initViews();
        MobclickAgent.onEvent(this, "pinpaiactivity");
        tv_te_bie_shuo_ming.setText(cashPaymentNotice);
        tv_zhi_fu_shi_jian.setText(serviceFeeNotice);
        ll_song_da.setVisibility(View.VISIBLE);
        ImageLoader.load(getApplicationContext(), R.mipmap.huiyuan_pingpai_one, img_1);
        ImageLoader.load(getApplicationContext(), R.mipmap.huiyuan_pingpai_two, img_2);
        ImageLoader.load(getApplicationContext(), R.mipmap.huiyuan_pingpai_three, img_3);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hui_ju_yun_pinpai;
    }
}

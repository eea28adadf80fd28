/*
 * Sets up a member contract screen: it picks its layout, records an analytics event and fills two
 * note views with fixed payment text. It then makes one section visible and loads three fixed
 * images into the bound image views. The base class setup runs before any of these views are
 * changed.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.R;

public class HuiJuYunBanQuanctivity extends BaseHuiYuanHeTongActivity {
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.img_2)
    ImageView img_2;
    @BindView(R.id.img_3)
    ImageView img_3;
    @BindView(R.id.ll_song_da)
    LinearLayout ll_song_da;

    @BindView(R.id.tv_te_bie_shuo_ming)
    TextView tv_te_bie_shuo_ming;
    @BindView(R.id.tv_zhi_fu_shi_jian)
    TextView tv_zhi_fu_shi_jian;
    /**
     * Payment notes shown word for word; the \n in the first note splits it into two lines.
     */
    private final String cashPaymentNote = "1、本合同不支持现金支付，请勿将费用交给乙方经办个人代收，否则，视为甲方未支付相关费用，相关资金风险由甲方自行承担。\n" +
            "2、甲方自本合同签订之日起六个月内未支付任何款项的，本合同自动失效。";
    private final String serviceFeeNote = "本协议服务费用，甲方于本协议签订之日起 5 日内一次性支付给乙方，乙方收取款项即开展相应工作。";


    @Override
    public int getLayoutId() {
        return R.layout.activity_hui_ju_yun_banquan;
    }

    @Override
    public void initViews() {
        // Base setup has to finish before these views are overwritten.
        super.initViews();
        MobclickAgent.onEvent(this,"banquanactivity");
        tv_te_bie_shuo_ming.setText(cashPaymentNote);
        tv_zhi_fu_shi_jian.setText(serviceFeeNote);
        // Set in code, so the section is shown whatever visibility the layout gives it.
        ll_song_da.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(getApplicationContext(), R.mipmap.huiyuan_banquan_one, img_1);
        ImageLoader.loadImage(getApplicationContext(), R.mipmap.huiyuan_banquan_two, img_2);
        ImageLoader.loadImage(getApplicationContext(), R.mipmap.huiyuan_banquan_three, img_3);
    }

    /**
     * Left empty, because this screen needs nothing beyond its view setup.
     */
    @Override
    public void initData() {
    }

}

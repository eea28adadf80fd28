package com.braderex.yunapp.ui.activity.hetong;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.R;

/**
 * 确权宝A协议. The service clauses come from the layout; the payment
 * clauses are the ones every contract screen shows.
 */
public class QueQuanBaoAActivity extends BaseHeTongActivity {

    @BindView(R.id.img_1)
    public ImageView img_1;
    @BindView(R.id.tv_hujuyun_fuwu)
    public TextView tv_hujuyun_fuwu;
    @BindView(R.id.tv_shangbiao_banquanlei_fuwu)
    public TextView tv_shangbiao_banquanlei_fuwu;
    @BindView(R.id.tv_fuwu_xuzhi)
    public TextView tv_fuwu_xuzhi;

    final String cashPaymentNotice = "1、本合同不支持现金支付，请勿将费用交给乙方经办个人代收，否则，视为甲方未支付相关费用，相关资金风险由甲方自行承担。\n2、甲方自本合同签订之日起六个月内未支付任何款项的，本合同自动失效。\n3、知商创新券支付，是指甲方通过互联网金融平台发布借款需求获得融资资金后，授权该平台将款项直接支付给乙方的一种支付方式。";
    final String serviceFeeNotice = "本协议服务费用，甲方于本协议签订之日起 5 日内一次性支付给乙方，乙方收取款项即开展相应工作。";

    @Override
    public void initViews() {
        super.initViews();
        MobclickAgent.onEvent(this, "quequanbaoaactivity");
        tv_te_bie_shuo_ming.setText(cashPaymentNotice);
        tv_zhi_fu_shi_jian.setText(serviceFeeNotice);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_que_quan_bao_a;
    }

    /**
     * Nothing to load; the screen shows only fixed text.
     */
    @Override
    public void initData() {

    }
}

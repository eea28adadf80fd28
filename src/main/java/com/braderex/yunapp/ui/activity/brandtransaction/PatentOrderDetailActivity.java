/*
 * Shows a patent order detail screen from the activity_order_detail layout. It binds many text and
 * image views, logs an analytics event when the views are set up, and closes when the toolbar is
 * tapped. initData is empty, so nothing here fills the bound views, and they show whatever the
 * layout defines.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public class PatentOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_detail_code)
    TextView tvDetailCode;
    @BindView(R.id.tv_huiyuan_shenfen)
    TextView tvHuiyuanShenfen;
    @BindView(R.id.tv_patent_person)
    TextView tvPatentPerson;
    @BindView(R.id.tv_patent_name)
    TextView tvPatentName;
    @BindView(R.id.tv_shenqingdate)
    TextView tvShenqingdate;
    @BindView(R.id.tv_shenqinghao)
    TextView tvShenqinghao;
    @BindView(R.id.tv_nian_moeny)
    TextView tvNianMoeny;
    @BindView(R.id.tv_fuwufei)
    TextView tvFuwufei;
    @BindView(R.id.tv_zhinajin)
    TextView tvZhinajin;
    @BindView(R.id.tv_zongjia)
    TextView tvZongjia;
    @BindView(R.id.tv_shifukuan)
    TextView tvShifukuan;
    @BindView(R.id.tv_huifu_kuan)
    TextView tvHuifuKuan;
    @BindView(R.id.tv_zong_moeny)
    TextView tvZongMoeny;
    @BindView(R.id.tv_xufei_youxianqi)
    TextView tvXufeiYouxianqi;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_count_all)
    TextView tvCountAll;
    @BindView(R.id.tv_xufei_nainxian)
    TextView tvXufeiNainxian;
    @BindView(R.id.tv_zhifu)
    TextView tvZhifu;
    @BindView(R.id.tv_liushuihao)
    TextView tvLiushuihao;
    @BindView(R.id.tv_fukuan_date)
    TextView tvFukuanDate;
    @BindView(R.id.tv_chakan_fapiao)
    TextView tvChakanFapiao;
    @BindView(R.id.tv_fapiao_code)
    TextView tvFapiaoCode;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.img_kefu)
    ImageView imgKefu;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;
    @BindView(R.id.img_find_service)
    ImageView imgFindService;
    @BindView(R.id.tv_find_service)
    TextView tvFindService;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        MobclickAgent.onEvent(this,"zhuanli_dingdanxiangqing_activity");
        // The listener is set on the whole toolbar, not just its navigation icon, so a tap
        // anywhere on the toolbar reaches onClick.
        toolBar.setOnClickListener(this);

    }


    /**
     * The status bar is set by setStatusBarTransparent in initViews instead.
     */
    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }


    @Override
    public void initData() {
    }


    @Override
    public void onClick(View view) {
       // The toolbar is the only view that registers this activity as its listener; any other id
       // matches no case and does nothing.
       switch (view.getId()){
           case R.id.tool_bar:
               finish();
               break;

       }
    }
}

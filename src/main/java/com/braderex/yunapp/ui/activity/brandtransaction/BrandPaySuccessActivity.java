/*
 * Shows the result screen after a successful order payment and offers follow-up navigation.
 * initViews records an analytics event, makes the toolbar close the screen, and sets the main
 * button according to whether the user's information is complete. It also wires the record-list
 * button to open TransactionRecordActivity with a tab position. initData reads the intent extras:
 * it stores the flag the record button uses, hides the follow-up sections when the third extra is
 * true, and shows the order name in the title text.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.CompleteInformationActivity;

/**
 * Declares View.OnClickListener, but every button on this screen gets its own anonymous listener
 * in initViews.
 */
public class BrandPaySuccessActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tv_look_order)
    TextView tv_look_order;
    @BindView(R.id.tv_look_renewlist)
    TextView tv_look_renewlist;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.linear_toolbar)
    LinearLayout linearToolbar;
    @BindView(R.id.linear_tips)
    LinearLayout linearTips;
    @BindView(R.id.linear_xinxi)
    LinearLayout linearXinxi;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Intent extra keys that callers use to pass the order name, the flag read by the record
     * button, and the boolean that hides the follow-up sections.
     */
    public static final String extraName = "name";
    public static final String extraIsYuePay = "is_yue_pay";
    public static final String extraHuifenqi = "huifenqi";
    @BindView(R.id.ll_wan_shan)
    LinearLayout ll_wan_shan;
    @BindView(R.id.tv_wo_de_ding_dan)
    TextView tv_wo_de_ding_dan;
    /**
     * Starts empty and is filled from the intent in initData. The record button's listener reads
     * it when clicked, so setup order does not affect the value used.
     */
    private  String yuePayFlag = "";


    @Override
    protected boolean useImmersionBar () {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_pay_success;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        // Sends a Umeng analytics event with this fixed event id each time the views are set up.
        MobclickAgent.onEvent(BrandPaySuccessActivity.this,"shangbiao_zhifuchenggong_activity");
        tv_look_renewlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BrandPaySuccessActivity.this,TransactionRecordActivity.class);
                // Picks the tab position to pass along: "1" gives 2, and any other value,
                // including the empty default, gives 1.
                if(!StringUtils.isEmpty(yuePayFlag)){
                    if("1".equals(yuePayFlag)){
                        // The extra key is spelled "postion". Changing it requires the same change
                        // where TransactionRecordActivity reads it.
                        intent.putExtra("postion",2);
                    }else {
                        intent.putExtra("postion",1);
                    }
                }else{
                    intent.putExtra("postion",1);
                }
                startActivity(intent);
                // Closes this screen so that pressing back from the record list does not return
                // here.
                finish();
            }
        });
        toolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When the user's information is complete, the info panel is removed from the layout and
        // the main button leads home. Otherwise the panel stays and the button opens the
        // information form.
        if (UserUtils.isInfoComplete(this)){
            linearXinxi.setVisibility(View.GONE);
            tv_look_order.setText("回首页");
            tv_look_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(BrandPaySuccessActivity.this, MainActivity.class);
                    // Calling finish before startActivity still launches MainActivity, because
                    // finish only schedules the close.
                    finish();
                    startActivity(intent);
                }
            });
        }else{
            linearXinxi.setVisibility(View.VISIBLE);
            tv_look_order.setText("完善信息");
            tv_look_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Does not finish this screen, so returning from the form comes back here.
                    startActivity(new Intent(BrandPaySuccessActivity.this, CompleteInformationActivity.class));
                }
            });
        }
    }

    @Override
    public void initData() {
        Bundle extras=getIntent().getExtras();
        // With no extras, nothing is hidden, the flag stays empty and tv_name keeps its layout
        // text.
        if(null !=extras){
            String name=extras.getString(extraName,"");
            yuePayFlag = extras.getString(extraIsYuePay,"");
            boolean flag=extras.getBoolean(extraHuifenqi, false);
            if(flag){
                // INVISIBLE keeps the hidden views' space in the layout, unlike the GONE used in
                // initViews.
                ll_wan_shan.setVisibility(View.INVISIBLE);
                linearXinxi.setVisibility(View.INVISIBLE);
                tv_wo_de_ding_dan.setVisibility(View.INVISIBLE);
            }
            // A missing name defaults to "", which leaves only the fixed suffix.
            tv_name.setText(name+"订单已支付成功");
        }

    }


    @Override
    public void onClick(View v) {

    }

}

/*
 * Displays a withdrawal status screen. It logs an analytics event when its views are set up, and
 * closes when the toolbar's back arrow is tapped. tv_look and tv_completed are bound, but no
 * listeners are attached to them here.
 */
package com.braderex.yunapp.ui.activity.qianbao;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public class TiXianStatusActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.tv_look)
    TextView tv_look;
    @BindView(R.id.tv_completed)
    TextView tv_completed;


    @Override
    public int getLayoutId() {
        return R.layout.activity_ti_xian_status;
    }

    @Override
    public void initViews() {
        // The "tixianzhuangtai" event is reported to Umeng analytics each time initViews runs.
        MobclickAgent.onEvent(getApplicationContext(), "tixianzhuangtai");
//   设置透明状态栏
        setStatusBarTransparent(tool_bar);
        tool_bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }
}

/*
 * Shows a fixed list of eight names in a vertical RecyclerView through RiskLogoScreenAdapter and
 * records an analytics event when data is initialised.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.adapter.RiskLogoScreenAdapter;

public class RiskLogoScreenActivity extends BaseActivity {

    @BindView(R.id.logoscreen_recyclerview)
    public RecyclerView logoScreenRecyclerView;

    /**
     * Hard-coded entries, duplicates included, handed straight to the adapter; nothing here loads
     * them from the network.
     */
    private String[] logoNames = new String[]{"商标名称远帆","远帆云","远帆网","远帆","远帆云","远帆网","yuanfanwang","远帆科技有限责任公司"};
    private RiskLogoScreenAdapter adapter;

    @Override
    public void initViews() {
        adapter = new RiskLogoScreenAdapter(this, logoNames);
        logoScreenRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        logoScreenRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Logs an Umeng analytics event with a fixed event id, using the application context.
        MobclickAgent.onEvent(getApplicationContext(), "fengxianshagnbiao");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_risklogoscreen;
    }

}

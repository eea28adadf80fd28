/*
 * Shows a fixed list of seven names in a vertical RecyclerView through RiskPatentScreenAdapter and
 * records an analytics event when data is initialised.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.adapter.RiskPatentScreenAdapter;

public class RiskPatentScreenActivity extends BaseActivity {

    @BindView(R.id.patentscreen_recyclerview)
    public RecyclerView patentScreenRecyclerView;

    /**
     * Hard-coded entries, with the first and last equal, handed directly to the adapter; nothing
     * here fetches them.
     */
    private String[] patentNames = new String[]{"[外观专利] 标贴(A1)","[使用新型专利] 铲子(B1)","远帆网专利","远帆新型住哪里","准李妇第三方接口","远帆网","[外观专利] 标贴(A1)"};
    private RiskPatentScreenAdapter adapter;

    @Override
    public void initViews() {
        adapter = new RiskPatentScreenAdapter(this, patentNames);
        patentScreenRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        patentScreenRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Logs an Umeng analytics event with a fixed event id, using the application context.
        MobclickAgent.onEvent(getApplicationContext(), "fengxianzhuanli");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_riskpatentscreen;
    }

}

/*
 * Screen listing patent needs: it sets the toolbar as the action bar with its title hidden, and
 * its navigation icon closes the screen. A vertical list is backed by a NeedPatentAdapter. It has
 * no presenter and makes no requests of its own, so initView is empty.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.adapter.NeedPatentAdapter;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

/**
 * 专利需求页面
 */

public class NeedPatentActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_need_patent;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null){
            bar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Fixed size lets the list skip re-measuring itself when its contents change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter is created with null as its second argument and no data is passed to it
        // afterwards.
        NeedPatentAdapter adapter = new NeedPatentAdapter(this, null);
        recyclerView.setAdapter(adapter);
    }
}

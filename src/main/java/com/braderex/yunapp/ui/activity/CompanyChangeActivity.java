/*
 * Shows a list of company changes in a vertical RecyclerView under a toolbar whose back arrow
 * finishes the activity. initData configures the toolbar, the linear layout manager and a new
 * CompanyChangeAdapter created with no arguments.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.adapter.CompanyChangeAdapter;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

/**
 *  变更详情
 */
public class CompanyChangeActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @BindView(R.id.data_nub_txt)
    public TextView dataNubTxt;

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    @Override
    public void initData() {
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar may return null; hiding its title leaves only the toolbar's own
        // views.
        if (null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip a full relayout on updates.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // 变更详情
        CompanyChangeAdapter adapter = new CompanyChangeAdapter();
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_change;
    }
}

package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;
import com.braderex.yunapp.ui.adapter.ProductCopyrightAdapter;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

public class CopyRightActivity extends BaseActivity implements RecyclerViewItemClickListener {
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    private ProductCopyrightAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_copy_right;
    }

    @Override
    public void initData() {
        // The toolbar serves as the action bar with its title hidden, and its navigation icon
        // closes this screen.
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        // The adapter is given null as its data argument and uses this activity as its row-click
        // listener.
        adapter=new ProductCopyrightAdapter(this,null);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
    }

    @Override
    public void onItemClick(View view, int position) {
        // Every row opens the same detail screen; neither the position nor any item data is
        // passed.
        startActivity(new Intent(this,CopyRightInfoActivity.class));
    }

    @Override
    public void onItemSubViewClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}

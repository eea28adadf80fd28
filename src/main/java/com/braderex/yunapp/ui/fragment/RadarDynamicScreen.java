/*
 * Shows a vertical RecyclerView backed by a RadarAdapter built with no arguments. The screen
 * requests no data of its own.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.adapter.RadarAdapter;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

public class RadarDynamicScreen extends BaseFragment {
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    @Override
    protected void onUserVisibleChanged(boolean isVisibleToUser) {
        super.onUserVisibleChanged(isVisibleToUser);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view;
    }

    @Override
    protected void initData() {
        // Sets the adapter. Rows can only be laid out once initView has also set the layout
        // manager.
        super.initData();
        RadarAdapter adapter = new RadarAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        // A vertical LinearLayoutManager that lists the adapter's rows top to bottom.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void loadData() {
    }

}

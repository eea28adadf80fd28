/*
 * Shows a vertical list whose rows all open RadarInfoActivity when tapped. initView gives the
 * RecyclerView a linear layout manager, and each visibility change installs a new RadarAdapter2
 * that reports clicks back to this fragment.
 */
package com.braderex.yunapp.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.ItemClickListener;
import com.braderex.yunapp.ui.adapter.RadarAdapter2;
import com.braderex.yunapp.ui.activity.RadarInfoActivity;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

public class RadarListScreen extends BaseFragment implements ItemClickListener{
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @Override
    public void onItemClick(View view, int position) {
        // The tapped position is not used and no extras are added, so every row starts the same
        // RadarInfoActivity.
        Intent intent = new Intent(getActivity(), RadarInfoActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Runs on every visibility change, whether the fragment is becoming visible or hidden, and
        // each time it replaces the previous adapter with a new one.
        RadarAdapter2 itemAdapter = new RadarAdapter2();
        itemAdapter.setItemClickListener(this);
        recyclerView.setAdapter(itemAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_view;
    }

    @Override
    public void initView() {
        // The list's own size does not change with its contents, so RecyclerView can skip
        // re-measuring it when items change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager  layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
    }


    @Override
    protected void onSetup() {
        super.onSetup();
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void initData() {

    }
}

/*
 * Lists rows from GSOfficeAdapter in a vertical RecyclerView inside the shared refresh-list
 * layout, and opens AdminPunishGSInfoActivity when a row is tapped. Unlike FaithGRScreen and
 * FaithGSScreen, it keeps its adapter in a field and puts no extras on the intent.
 */
package com.braderex.yunapp.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.ItemClickListener;
import com.braderex.yunapp.ui.adapter.GSOfficeAdapter;
import com.braderex.yunapp.ui.activity.AdminPunishGSInfoActivity;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

/**
 * 工商处罚
 */

public class GSOfficeScreen extends BaseFragment implements ItemClickListener {

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    /**
     * Set in initView, so it is null before that runs.
     */
    private GSOfficeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list_view;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new GSOfficeAdapter(getActivity());
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }



    @Override
    public void initPresenter() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Position is ignored and no extras are attached, so every row opens the same screen with
        // nothing to identify the row.
        Intent intent = new Intent(getActivity(), AdminPunishGSInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}

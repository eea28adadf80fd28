/*
 * Shows the rows from FaithGSAdapter in a vertical RecyclerView inside the shared refresh-list
 * layout, and opens BreakFaithInfoActivity when any row is tapped. It has the same structure as
 * FaithGRScreen and differs only in its adapter and the top_title value it sends. initView needs
 * recyclerView to be bound before it runs.
 */
package com.braderex.yunapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.ItemClickListener;
import com.braderex.yunapp.ui.adapter.FaithGSAdapter;
import com.braderex.yunapp.ui.activity.BreakFaithInfoActivity;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

/**
 * 失信企业
 */

public class FaithGSScreen extends BaseFragment implements ItemClickListener {

    /**
     * FaithGSScreen_ViewBinding writes to this field directly, so it cannot be private.
     */
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list_view;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        FaithGSAdapter adapter = new FaithGSAdapter(getActivity());
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(),BreakFaithInfoActivity.class);
        Bundle bundle = new Bundle();
        // The int 1 goes under top_title, against 2 from FaithGRScreen, so one activity serves
        // both lists. The tapped position is not passed on.
        bundle.putInt("top_title",1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}

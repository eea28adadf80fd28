/*
 * Shows a list backed by an XYChinaAdapter built from the activity alone, and starts
 * AdminPunishXYInfoActivity whenever a row is tapped. initView sets up the list and registers this
 * fragment as the adapter's click listener, which routes taps to onItemClick.
 */
package com.braderex.yunapp.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.ItemClickListener;
import com.braderex.yunapp.ui.activity.AdminPunishXYInfoActivity;
import com.braderex.yunapp.ui.adapter.XYChinaAdapter;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

public class XYChinaScreen extends BaseFragment implements ItemClickListener {

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    private XYChinaAdapter adapter;

    @Override
    public int getLayoutId() {
        // The layout is the shared refresh-list layout, but only its list view is bound here.
        return R.layout.layout_refresh_list_view;
    }

    @Override
    public void initView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new XYChinaAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // The intent carries no extras, so the started activity is not told which row was tapped.
        startActivity(new Intent(getActivity(), AdminPunishXYInfoActivity.class));
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}

/*
 * Declares a deprecated activity that returns R.layout.activity_company_detailinfo from
 * BaseActivity's getLayoutId hook and exposes five RecyclerView fields that
 * Companydetailactivity_ViewBinding assigns; its setup hooks and RecyclerViewItemClickListener
 * callbacks contain no statements.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;

@Deprecated
public class Companydetailactivity extends BaseActivity implements RecyclerViewItemClickListener {
    /**
     * Public fields are written directly by Companydetailactivity_ViewBinding. Each id must be
     * present in the window's view tree when binding runs, or that binding throws.
     */
    @BindView(R.id.ipinfo_gridview)
    public RecyclerView ipinfoGridview;
    @BindView(R.id.buiness_risk_gridview)
    public RecyclerView buinessRiskGridview;
    @BindView(R.id.basicinfo_gridview)
    public RecyclerView basicinfoGridview;
    @BindView(R.id.recomm_service_recyclerview)
    public RecyclerView recommServiceRecyclerView;
    @BindView(R.id.riskinfo_gridview)
    public RecyclerView riskinfoGridview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_detailinfo;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }


    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onItemSubViewClick(View v, int position) {

    }
}

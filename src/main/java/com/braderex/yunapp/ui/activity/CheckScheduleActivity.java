/*
 * Shows the check-schedule entries for one contract as a list. initViews shows the loading
 * indicator, sets up the toolbar and list layout, and reads the contract number from the launching
 * Intent. initData asks CheckSchedulePresenter for that contract's schedules and registers a
 * callback that either fills the list or shows the empty view. Tapping a row opens
 * OverBooKingDetailActivity with that row's bean.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CheckScheduleBean;
import com.braderex.yunapp.presenter.CheckSchedulePresenter;
import com.braderex.yunapp.ui.activity.brandtransaction.OverBooKingDetailActivity;
import com.braderex.yunapp.ui.adapter.CheckScheduleAdapter;

import java.util.List;

public class CheckScheduleActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_check)
    public RecyclerView recycler_check;
    @BindView(R.id.empty_view)
    public LinearLayout empty_view;
    private Intent intent;
    private CheckSchedulePresenter presenter;
    private  CheckScheduleAdapter adapter;

    /**
     * Starts as an empty string. getStringExtra returns null when the Intent has no "conno" extra,
     * so this can become null before it is passed to the presenter.
     */
    private String contractNo = "";

    /**
     * Extra keys used when opening the detail screen; the page value sent under CONTRACT_PAGE_KEY
     * is always 1.
     */
    public static final String CONTRACT_PAGE_KEY = "contractPage";
    public static final String DETAIL_DATA_KEY = "detailData";



    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        // The loading indicator shown here is hidden again in both the success and the error
        // callbacks.
        showLoading();

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recycler_check.setLayoutManager(new LinearLayoutManager(this));


        intent = getIntent();
        if (intent != null) {
            contractNo = intent.getStringExtra("conno");
        }
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(){
        MobclickAgent.onEvent(getApplicationContext(),"anjianxinxi");
        presenter = new CheckSchedulePresenter();
        presenter.getCheckSchedule(this,contractNo);
        presenter.setCheckScheduleCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                // result is cast without a check to List<CheckScheduleBean> before being shown.
                showSchedules((List<CheckScheduleBean>) result);
            }

            public void showSchedules( final List<CheckScheduleBean> schedules) {
                hideLoading();
                // A null list and an empty list both show the empty view and leave the
                // RecyclerView without an adapter.
                if(schedules==null){
                    empty_view.setVisibility(View.VISIBLE);
                }else if(schedules!=null&&schedules.size()==0){
                    empty_view.setVisibility(View.VISIBLE);
                }else{
                    adapter = new CheckScheduleAdapter(CheckScheduleActivity.this,schedules);
                    recycler_check.setAdapter(adapter);

                    // schedules is final and captured, so a clicked position indexes the same list
                    // the adapter was built from.
                    adapter.setOnItemClickListener(new CheckScheduleAdapter.OnItemClickListener() {

                        @Override
                        public void onItemClick(int position) {
                            Intent intent = new Intent(CheckScheduleActivity.this, OverBooKingDetailActivity.class);
                            intent.putExtra(CONTRACT_PAGE_KEY, 1);
                            // The bean is put in as an Intent extra, so CheckScheduleBean must be
                            // Serializable or Parcelable for this call to compile.
                            intent.putExtra(DETAIL_DATA_KEY, schedules.get(position));
                            startActivity(intent);
                        }
                    });

                }
            }
            @Override
            public void onError(int code, String errorMessage) {
                // Every error code and message leads to the same empty view, and neither is shown
                // to the user.
                hideLoading();
                empty_view.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_schedule;
    }
    @Override
    protected void onDestroy() {
        // presenter is only set in initData, so the null check below covers an activity destroyed
        // before that ran.
        super.onDestroy();
        // 移除presenter
        if(presenter  != null){
            presenter.disposeAll();
        }
    }
}

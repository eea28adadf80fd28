/*
 * Lists a user's check records in a pull-to-refresh list, paging ten at a time through
 * CheckRecordPresenter. A single list callback, set in initViews, handles every page. A first-page
 * result replaces the records and rebuilds the adapter, a next-page result appends, and each
 * success advances pageIndex. loadFirstPage and loadNextPage set only isLoadingMore and pageIndex
 * before asking for a page, so the callback knows which case it is handling. Tapping a record
 * opens the report screen for its company code, provided a user id is present.
 */
package com.braderex.yunapp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.util.DialogUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.CheckRecordPresenter;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.CheckRecordAdapter;
import com.braderex.yunapp.ui.mine.CheckRecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看报告页面
 */
@Deprecated
public class CheckRecordActivity extends RefreshActivity implements CheckRecordAdapter.OnItemClickListener {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.img_empty_checkrecord)
    public ImageView img_empty_checkrecord;
    @BindView(R.id.checkredord_txt)
    public TextView checkRedordTxt;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    private CheckRecordAdapter adapter;
    private CheckRecordPresenter presenter;
    private int checkStatus = -1;//-1:默认初始值， 1：可接入
    /**
     * Tells the shared list callback whether the result answers loadNextPage (append) or a first
     * load (replace).
     */
    private boolean isLoadingMore = false;

    /**
     * Number of the next page to request; it starts at 1 and is raised after each successful
     * response.
     */
    private Integer pageIndex = 1;
    private List<CheckRecordEntity> records = new ArrayList<>();


    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();
        setStatusBarTransparent(toolbar);
        showLoading();
        // The layout manager is set on the inherited mRecyclerView, while the adapter goes on the
        // bound recyclerView.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter = new CheckRecordPresenter();
        presenter.setListCallBack(new IListCallBack() {
            @Override
            public void onSuccess(List data) {
                finishRefresh();
                hideLoading();
                if (data != null) {
                    if (isLoadingMore) {
                        // An empty next page marks the end of the list; a non-empty one is
                        // appended to the rows already held.
                        if (data.size() == 0) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            records.addAll(data);
                        }
                    } else {
                        // A first page replaces all rows and builds a fresh adapter and wrapper
                        // for them.
                        records.clear();
                        records.addAll(data);
                        adapter = new CheckRecordAdapter(CheckRecordActivity.this, records);
                        adapter.setOnItemClickListener(CheckRecordActivity.this);
                        recyclerAdapter = new LRecyclerViewAdapter(adapter);
                        recyclerView.setAdapter(recyclerAdapter);
                    }
                }
                // This runs on every success, even for null data or an empty page: after page 1
                // arrives pageIndex is 2, which is the page loadNextPage asks for next.
                pageIndex++;
                if (null == records || 0 == records.size()) {
                    img_empty_checkrecord.setVisibility(View.VISIBLE);
                    checkRedordTxt.setVisibility(View.VISIBLE);
                }else {
                    img_empty_checkrecord.setVisibility(View.INVISIBLE);
                    checkRedordTxt.setVisibility(View.INVISIBLE);
                }

            }

            // Errors leave pageIndex and isLoadingMore untouched, so the next attempt asks for the
            // same page again.
            @Override
            public void onError(int code, String message) {

                // An error shows the empty hint only when no rows are held.
                if (null == records || 0 == records.size()) {
                    img_empty_checkrecord.setVisibility(View.VISIBLE);
                    checkRedordTxt.setVisibility(View.VISIBLE);
                }
                finishRefresh();
                hideLoading();
            }
        });
        // The first request asks for page 1 with a page size of 10; later pages come through
        // loadNextPage.
        presenter.getCheckRecord(pageIndex.toString(), "10", "", this);

        ActionBar supportActionBar = getSupportActionBar();
        if (null != supportActionBar) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回
                finish();
            }
        });
    }


    @Override
    protected void loadFirstPage() {
        showLoading();
        if (presenter != null) {
            // A refresh restarts at page 1 and clears the append flag before the request goes out.
            isLoadingMore = false;
            pageIndex = 1;
            presenter.getCheckRecord(pageIndex.toString(), "10", "", getApplicationContext());
        }
    }

    @Override
    protected void loadNextPage() {
        if (presenter != null) {
            // Requests the current pageIndex in append mode, without showing the loading view.
            isLoadingMore = true;
            presenter.getCheckRecord(pageIndex.toString(), "10", "", getApplicationContext());
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.check_record_personinfo;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Lets the presenter dispose its pending requests before the activity goes away.
            presenter.disposeAll();
        }
        super.onDestroy();
    }

    /**
     * 查看报告详情
     */
    @Override
    public void onItemClick(CheckRecordEntity record) {
        // Without a user id the report is refused with a toast; otherwise ZSZReportActivity opens
        // with the record's company code as company_id.
        String userId = UserUtils.getUserId(CheckRecordActivity.this);
        if (StringUtils.isEmpty(userId)) {
            ToastUtils.showToast(getApplicationContext(), "您当前暂时不能使用报告详情查看功能");
            return;
        }
        Intent intent = new Intent(CheckRecordActivity.this, ZSZReportActivity.class);
        intent.putExtra("company_id", record.companyCode);
        startActivity(intent);

    }

    /**
     * 升级提示
     */
    private void showUpgradeDialog(String message) {
        // Offers an upgrade: the positive button closes the dialog and opens HuiJuYunXActivity,
        // and the negative one only closes it.
        DialogUtils.Builder builder = new DialogUtils.Builder(CheckRecordActivity.this);
        builder.setTitle("提示");
        builder.setMessage(message);

        builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(CheckRecordActivity.this, HuiJuYunXActivity.class);
                startActivity(intent);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setLayout(R.layout.dialog_custom_normal).show();
    }


    /**
     * Sets the data callback before calling fetchDownload so the answer for this record comes
     * here. Status 1 opens ZSZReportActivity; any other status, or an error, opens
     * IntelligentCheckActivity. Both pass the company code as company_id.
     */
    private void openCompanyReport(final CheckRecordEntity entity) {
        presenter.setDataCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The success payload must be an Integer; the value is also kept in checkStatus.
                checkStatus = (Integer) data;
                if (checkStatus == 1) {
                    Intent intent = new Intent(CheckRecordActivity.this, ZSZReportActivity.class);
                    intent.putExtra("company_id", entity.companyCode);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(CheckRecordActivity.this, IntelligentCheckActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("company_id", entity.companyCode);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(int code, String message) {
                Intent intent = new Intent(CheckRecordActivity.this, IntelligentCheckActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("company_id", entity.companyCode);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        presenter.fetchDownload(entity.companyCode, this);
    }
}

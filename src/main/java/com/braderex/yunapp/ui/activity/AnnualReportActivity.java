/*
 * Lists the annual reports of the company whose id arrives in the intent. initData creates the
 * presenter and requests the reports. The success callback builds a new adapter over the returned
 * list and registers this activity as its click listener, whose handler opens the detail screen
 * with the company id and the tapped index. initViews sets up the toolbar, the list divider and an
 * error entry that opens a report-error screen.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DensityUtil;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.AnnualReportsBean;
import com.braderex.yunapp.presenter.AnnualReportPresenter;
import com.braderex.yunapp.ui.adapter.AnnualReportAdapter;
import com.braderex.yunapp.ui.view.ErrorViewHelper;

import java.util.List;

public class AnnualReportActivity extends BaseActivity implements AnnualReportAdapter.OnItemClickListener {

    @BindView(R.id.linear_empty)
    public LinearLayout linear_empty;
    @BindView(R.id.text_1)
    public TextView text_1;
    @BindView(R.id.linear_errorimageview)
    public RelativeLayout linear_errorimageview;
    @BindView(R.id.annualreport_recyclerview)
    public RecyclerView annualreportRecyclerView;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;


    private AnnualReportAdapter adapter;
    private AnnualReportPresenter presenter;
    private String companyId = "";


    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        showLoading();
        // Text for the empty view, which onSuccess or onError makes visible.
        text_1.setText("暂无公司年报");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            // The divider and the error entry are set up only when an intent is present.
            companyId = intent.getStringExtra("id");
            RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
            ((DividerItemDecoration) itemDecoration).setDrawable(ContextCompat.getDrawable(this, R.drawable.expand_diver));
            annualreportRecyclerView.addItemDecoration(itemDecoration);
            // The helper receives 8 and 118 dp passed through DensityUtil.dpToPx before it is
            // attached.
            ErrorViewHelper.setOffsets(0, 0, DensityUtil.dpToPx(this, 8f), DensityUtil.dpToPx(this, 118f));
            ErrorViewHelper.attach(this, linear_errorimageview, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AnnualReportActivity.this, PatentChangeErrorActivity.class);
                    // The error screen receives fromType "3" as its only extra.
                    intent.putExtra("fromType", "3");
                    startActivity(intent);
                }
            });

        }
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(),"gongsinianbao");
        presenter = new AnnualReportPresenter(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                List<AnnualReportsBean> annualList = (List<AnnualReportsBean>) data;
                // An empty or missing list shows the empty view, yet the adapter is still built
                // with that same list and attached below; nothing here hides the empty view again.
                if (annualList == null || annualList.size() == 0) {
                    linear_empty.setVisibility(View.VISIBLE);
                }
                adapter = new AnnualReportAdapter(AnnualReportActivity.this, annualList);
                // The layout manager and adapter are replaced on every success, so a repeat load
                // starts from a fresh adapter.
                annualreportRecyclerView.setLayoutManager(new LinearLayoutManager(AnnualReportActivity.this));
                annualreportRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(AnnualReportActivity.this);
            }

            @Override
            public void onError(int code, String msg) {
                // Any failure hides the loader, shows the empty view and toasts the returned
                // message.
                hideLoading();
                linear_empty.setVisibility(View.VISIBLE);
                ToastUtils.show(AnnualReportActivity.this, msg.toString());
            }
        });
        presenter.loadAnnualReport(companyId, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_annual_report;
    }

    @Override
    public void onItemClick(List<AnnualReportsBean> mdata, int position) {
        Intent intent = new Intent(AnnualReportActivity.this, AnnualReportDetailActivity.class);
        intent.putExtra("id", companyId);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initData having created the presenter.
        presenter.disposeAll();
    }
}

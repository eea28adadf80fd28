/*
 * Shows a company's shareholders twice: as a pie chart of contribution rates and as a list. The
 * partner list passed in the intent under "list" drives the chart. calculatePieData turns it into
 * at most six labelled percentages, which initViews hands to PieChart through PieConfig with a
 * fixed six-colour palette. The list rows come separately from PartnerInfoPresenter, which loads
 * page 1 of 10 for the "id" extra and answers through the StockholderInfoView methods;
 * getPartnerOk pushes the returned partners into StockholderAdapter. Tapping the toolbar closes
 * the screen.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.bean.ResponseData;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.OnPieItemClickListener;
import com.braderex.yunapp.presenter.PartnerInfoPresenter;
import com.braderex.yunapp.presenter.view.StockholderInfoView;
import com.braderex.yunapp.ui.adapter.StockholderAdapter;
import com.braderex.yunapp.ui.pie.PieConfig;
import com.braderex.yunapp.ui.mine.CompanyInfoDetailEntity;
import com.braderex.yunapp.ui.mine.ParterBean;
import com.braderex.yunapp.ui.view.PieChart;

import java.util.ArrayList;
import java.util.List;

public class StockholderInfoActivity extends BaseActivity implements View.OnClickListener,StockholderInfoView<CompanyInfoDetailEntity>{
    PartnerInfoPresenter presenter;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    StockholderAdapter adapter;
    private String companyId;
    /**
     * One opaque ARGB colour per pie slice, matching the six slots of percentages and
     * partnerNames.
     */
    private int[] colors = {0xFF0EADFF, 0xFFFF9400, 0xFF0E7EFF, 0xFF213875, 0xFF0EE2FF, 0xFFEC554F};


    /**
     * Fixed at six slices; slots that are never filled keep 0 and null.
     */
    float[] percentages = new float[6];
    String[] partnerNames = new String[6];
    /**
     * Replaced in initViews by the intent's list extra, which may be null; calculatePieData shows
     * a toast for null or empty.
     */
    List<ParterBean.Partner> partners = new ArrayList<>();



    /**
     * Fills percentages and partnerNames from partners. Each rate has its last character dropped,
     * e.g. "35.5%" gives 35.5. Rates that are null, empty or one character or shorter are
     * skipped. Float.valueOf throws NumberFormatException on anything else that is not numeric.
     */
    private void calculatePieData() {
        // Without partners the chart arrays stay at 0 and null, and a toast reports empty data.
        if (partners==null||partners.size()<=0){
            ToastUtils.show(getApplicationContext(),"数据为空");
            return;
        }
        // Rates of the first five partners, kept so slot 5 can take the remainder when there are
        // more than six partners.
        float f1 = 0, f2 = 0, f3 = 0, f4 = 0, f5 = 0;
        for (int i = 0; i < partners.size(); i++) {
            // More partners than slices: the first five get their own slices and slot 5 becomes
            // "其它", holding the remainder of 100, e.g. first five at 30%, 20%, 10%, 10%, 5% give
            // 100 - 75 = 25. Slot 5 is set only when partner 5's own rate passes the check below,
            // and partners from index 6 on match no branch.
            if (partners.size() > percentages.length) {
                if (partners.get(i).getContributionRate() != null && !partners.get(i).getContributionRate().equals("")
                        && partners.get(i).getContributionRate().length() > 1) {
                    if (i == 0) {
                        f1 = Float.valueOf(partners.get(i).getContributionRate().substring(0, partners.get(i).getContributionRate().length() - 1));
                        partnerNames[i] = partners.get(i).getPartnerName();
                        percentages[i] = Float.valueOf(partners.get(i).getContributionRate().substring(0, partners.get(i).getContributionRate().length() - 1));
                    } else if (i == 1) {
                        f2 = Float.valueOf(partners.get(i).getContributionRate().substring(0, partners.get(i).getContributionRate().length() - 1));
                        partnerNames[i] = partners.get(i).getPartnerName();
                        percentages[i] = Float.valueOf(partners.get(i).getContributionRate().substring(0, partners.get(i).getContributionRate().length() - 1));
                    } else if (i == 2) {
                        f3 = Float.valueOf(partners.get(i).getContributionRate().substring(0, partners.get(i).getContributionRate().length() - 1));
                        partnerNames[i] = partners.get(i).getPartnerName();
                        percentages[i] = Float.valueOf(partners.get(i).getContributionRate().substring(0, partners.get(i).getContributionRate().length() - 1));
                    } else if (i == 3) {
                        f4 = Float.valueOf(partners.get(i).getContributionRate().substring(0, partners.get(i).getContributionRate().length() - 1));
                        partnerNames[i] = partners.get(i).getPartnerName();
                        percentages[i] = Float.valueOf(partners.get(i).getContributionRate().substring(0, partners.get(i).getContributionRate().length() - 1));
                    } else if (i == 4) {
                        f5 = Float.valueOf(partners.get(i).getContributionRate().substring(0, partners.get(i).getContributionRate().length() - 1));
                        partnerNames[i] = partners.get(i).getPartnerName();
                        percentages[i] = Float.valueOf(partners.get(i).getContributionRate().substring(0, partners.get(i).getContributionRate().length() - 1));
                    } else if (i == 5) {
                        partnerNames[i] = "其它";
                        // A rate skipped among the first five leaves its f at 0, so that partner's
                        // share falls into this remainder.
                        percentages[i] = Float.valueOf(100 - f1 - f2 - f3 - f4 - f5);
                    }
                }

            } else {
                // Six or fewer partners: each valid rate fills its own slot, and slot 5 gets the
                // sixth partner's real name and rate.
                if (partners.get(i).getContributionRate() != null && !partners.get(i).getContributionRate().equals("")
                        && partners.get(i).getContributionRate().length() > 1) {
                    if (i == 0) {
                        f1 = Float.valueOf(partners.get(i).getContributionRate().substring(0, partners.get(i).getContributionRate().length() - 1));
                        partnerNames[i] = partners.get(i).getPartnerName();
                        percentages[i] = Float.valueOf(partners.get(i).getContributionRate().substring(0, partners.get(i).getContributionRate().length() - 1));
                    } else if (i == 1) {
                        f2 = Float.valueOf(partners.get(i).getContributionRate().substring(0, partners.get(i).getContributionRate().length() - 1));
                        partnerNames[i] = partners.get(i).getPartnerName();
                        percentages[i] = Float.valueOf(partners.get(i).getContributionRate().substring(0, partners.get(i).getContributionRate().length() - 1));
                    } else if (i == 2) {
                        f3 = Float.valueOf(partners.get(i).getContributionRate().substring(0, partners.get(i).getContributionRate().length() - 1));
                        partnerNames[i] = partners.get(i).getPartnerName();
                        percentages[i] = Float.valueOf(partners.get(i).getContributionRate().substring(0, partners.get(i).getContributionRate().length() - 1));
                    } else if (i == 3) {
                        f4 = Float.valueOf(partners.get(i).getContributionRate().substring(0, partners.get(i).getContributionRate().length() - 1));
                        partnerNames[i] = partners.get(i).getPartnerName();
                        percentages[i] = Float.valueOf(partners.get(i).getContributionRate().substring(0, partners.get(i).getContributionRate().length() - 1));
                    } else if (i == 4) {
                        f5 = Float.valueOf(partners.get(i).getContributionRate().substring(0, partners.get(i).getContributionRate().length() - 1));
                        partnerNames[i] = partners.get(i).getPartnerName();
                        percentages[i] = Float.valueOf(partners.get(i).getContributionRate().substring(0, partners.get(i).getContributionRate().length() - 1));
                    } else if (i == 5) {
                        partnerNames[i] = partners.get(i).getPartnerName();
                        percentages[i] = Float.valueOf(partners.get(i).getContributionRate().substring(0, partners.get(i).getContributionRate().length() - 1));
                    }
                }

            }
        }
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        Intent intent = getIntent();
        if (intent != null) {
            companyId = intent.getStringExtra("id");
            // The chart uses this intent list, not the presenter's reply, so it reflects the data
            // the caller passed in.
            partners= (List<ParterBean.Partner>) intent.getSerializableExtra("list");
            presenter = new PartnerInfoPresenter(this);
            showLoading();
            // Loads page 1 of 10 rows for the list under the chart; the reply reaches getPartnerOk
            // or getPartnerFailure, and both hide the spinner started above.
            presenter.loadPartnerInfo(companyId, "1", "10", this);
            // The listener sits on the whole toolbar view, so onClick's R.id.tool_bar case closes
            // the screen on any toolbar tap.
            toolBar.setOnClickListener(this);
            // Must run before the chart is configured, because PieConfig receives the arrays this
            // call fills.
            calculatePieData();

            PieChart mPieChart = (PieChart) findViewById(R.id.piechart);
            mPieChart.setChartData(PieConfig.builder()
                    .values(percentages)
                    .labels(partnerNames)
                    .colors(colors)
                    .highlightIndex(1 + 9 + 18)
                    .itemClickListener(new OnPieItemClickListener() {
                        // Slice taps are accepted but do nothing.
                        @Override
                        public void onPieItemClick(int i) {
                        }
                    }).build());
        }
    }

    @Override
    public void initData() {
        // Records a Umeng analytics event each time this setup runs.
        MobclickAgent.onEvent(getApplicationContext(), "gudongxinxixiangqing");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Built with null; rows arrive only through setNewData in getPartnerOk.
        adapter = new StockholderAdapter(null);

        recyclerview.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with R.drawable.divider.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerview.addItemDecoration(dividerItemDecoration);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_stockholerinfo;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter!=null){
            presenter.disposeAll();
        }
    }

    @Override
    public void getPartnerFailure(String message) {
        hideLoading();
        // A failure keeps whatever rows the adapter already shows and reports the message in a
        // toast.
        ToastUtils.show(getApplicationContext(), message);
    }

    @Override
    public void onSucess(CompanyInfoDetailEntity entity) {

    }

    @Override
    public void getPartnerOk(ResponseData<ParterBean> data) {
        hideLoading();
        // Only the list from the reply's data is used; the pie chart is not rebuilt from it.
        List<ParterBean.Partner> list = data.getData().getList();
        adapter.setNewData(list);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar:
                finish();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows a company's change records, passed in the intent, as an expandable list with a pie chart
 * header that sums record sizes by change item. initView reads the serialized list, attaches the
 * header, fills the adapter and builds the chart arrays through buildChartData. buildChartData
 * folds every record after the fifth into one remainder slice. Group clicks keep the adapter's
 * indicator in step with expansion, and a tap on the toolbar closes the screen.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ChangeRecordEntity;
import com.braderex.yunapp.listener.OnPieItemClickListener;
import com.braderex.yunapp.presenter.CompanyDetailPresenter;
import com.braderex.yunapp.ui.adapter.ChangeRecordAdapter;
import com.braderex.yunapp.ui.pie.PieConfig;
import com.braderex.yunapp.ui.view.PieChart;

import java.util.List;

/**
 * 公司变更记录
 */

public class ChangeRecordInfoActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.expandable_list)
    ExpandableListView mExpandListView;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    private String recordId;
    private List<ChangeRecordEntity> records;
    private ChangeRecordAdapter adapter;

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_record;
    }

    @Override
    public void initView() {
        setStatusBarTransparent(toolBar);
        // The listener is on the whole toolbar, so a tap anywhere on it reaches onClick and closes
        // the screen.
        toolBar.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            recordId = intent.getStringExtra("id");
            records = (List<ChangeRecordEntity>) intent.getSerializableExtra("list");
            // The header is added even when no list arrived in the intent.
            headerView=LayoutInflater.from(this).inflate(R.layout.layout_headerview,null);
            mExpandListView.addHeaderView(headerView);
            if(records!=null) {
                adapter = new ChangeRecordAdapter(records);
                mExpandListView.setAdapter(adapter);
                // buildChartData has to run before the chart is configured because it fills the
                // values and labels arrays passed below.
                buildChartData();
                PieChart pieChart=(PieChart)headerView.findViewById(R.id.piechart);
                // Slice colours come from the fixed colors array, and the slice click handler does
                // nothing.
                pieChart.setChartData(PieConfig.builder().values(values)
                        .labels(labels).colors(colors).highlightIndex(28).itemClickListener(new OnPieItemClickListener() {
                            @Override
                            public void onPieItemClick(int index) {

                            }
                        }).build());
            }
            mExpandListView.setGroupIndicator(null);
            // The first group starts expanded.
            mExpandListView.expandGroup(0);
            mExpandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                            long id) {
                    // The state is read before the list's default handling toggles the group, so
                    // the adapter gets the state from before this click; returning false lets that
                    // toggle happen.
                    boolean isExpand=parent.isGroupExpanded(groupPosition);
                    ChangeRecordInfoActivity.this.adapter.setIndicatorState(groupPosition,isExpand);
                    return false;
                }
            });
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Only an analytics event is logged here, because all content comes from the intent in
        // initView.
        MobclickAgent.onEvent(getApplicationContext(), "biangengjilv");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.disposeAll();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar:
                finish();
                break;
        }
    }
    private View headerView;
    String[] labels;
    float[] values;
    private CompanyDetailPresenter presenter;
    /**
     * Six colours repeated ten times for 60 entries, while buildChartData yields at most six
     * slices.
     */
    private int[] colors =
            new int[]{0xFF0EADFF, 0xFFFF9400, 0xFF0E7EFF, 0xFF213875, 0xFF0EE2FF, 0xFFEC554F,
                    0xFF0EADFF, 0xFFFF9400, 0xFF0E7EFF, 0xFF213875, 0xFF0EE2FF, 0xFFEC554F,
                    0xFF0EADFF, 0xFFFF9400, 0xFF0E7EFF, 0xFF213875, 0xFF0EE2FF, 0xFFEC554F,
                    0xFF0EADFF, 0xFFFF9400, 0xFF0E7EFF, 0xFF213875, 0xFF0EE2FF, 0xFFEC554F,
                    0xFF0EADFF, 0xFFFF9400, 0xFF0E7EFF, 0xFF213875, 0xFF0EE2FF, 0xFFEC554F,
                    0xFF0EADFF, 0xFFFF9400, 0xFF0E7EFF, 0xFF213875, 0xFF0EE2FF, 0xFFEC554F,
                    0xFF0EADFF, 0xFFFF9400, 0xFF0E7EFF, 0xFF213875, 0xFF0EE2FF, 0xFFEC554F,
                    0xFF0EADFF, 0xFFFF9400, 0xFF0E7EFF, 0xFF213875, 0xFF0EE2FF, 0xFFEC554F,
                    0xFF0EADFF, 0xFFFF9400, 0xFF0E7EFF, 0xFF213875, 0xFF0EE2FF, 0xFFEC554F,
                    0xFF0EADFF, 0xFFFF9400, 0xFF0E7EFF, 0xFF213875, 0xFF0EE2FF, 0xFFEC554F};

    private void buildChartData() {
        // With no records, values and labels stay null.
        if (records.size() > 0) {
            int counts = records.size();
            // More than six records give five named slices plus "其他" holding the rest. For
            // example, sizes 5,4,3,3,2,1,1,1 give big 17 and sum 20, so the remainder is 3.
            if (counts > 6) {
                values = new float[6];
                labels = new String[6];
                float big = 0.0f;
                for (int i = 0; i < 5; i++) {
                    labels[i] = records.get(i).changeItem;
                    values[i] = records.get(i).size;
                    big += values[i];
                }
                float sum = 0;
                for (int i = 0; i < records.size(); i++) {
                    sum += records.get(i).size;
                }
                labels[5] = "其他";
                values[5] = sum - big;
            } else {
                // Six or fewer records get one slice each, in list order.
                values = new float[records.size()];
                labels = new String[records.size()];
                for (int i = 0; i < records.size(); i++) {
                    labels[i] = records.get(i).changeItem;
                    values[i] = records.get(i).size;
                }
            }
        }
    }
}

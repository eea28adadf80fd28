/*
 * Shows two report pages, a smart-checkup fragment and a trademark-risk fragment, in a ViewPager
 * with two text views acting as tabs. initViews wires the toolbar's navigation button to close the
 * screen. initData then builds the pager and highlights the first tab. Swiping and tapping a tab
 * both go through updateTabStyle, so the highlighted tab stays in step with the visible page.
 */
package com.braderex.yunapp.ui.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.adapter.TabFragmentAdapter;
import com.braderex.yunapp.ui.fragment.SmartCheckupFragment;
import com.braderex.yunapp.ui.fragment.TrademarkRiskFragment;

import java.util.ArrayList;
import java.util.List;

public class DiagnoseReportActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_smart_checkup)
    TextView tvSmartCheckup;
    @BindView(R.id.tv_trademark_risk)
    TextView tvTrademarkRisk;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private SmartCheckupFragment smartCheckupFragment;
    private TrademarkRiskFragment trademarkRiskFragment;

    /**
     * The order of this list is the page order, so index 0 is the smart checkup and index 1 is the
     * trademark risk page, matching the cases in updateTabStyle.
     */
    private List<Fragment> fragments=new ArrayList<>();
    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        initViewPager();
        // The initial highlight is set here because setting the pager to its starting page does
        // not deliver an onPageSelected call.
        updateTabStyle(0);
        viewPager.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diagnose_report;
    }

    private void initViewPager() {
        smartCheckupFragment = new SmartCheckupFragment();
        trademarkRiskFragment = new TrademarkRiskFragment();

        fragments.add(smartCheckupFragment);
        fragments.add(trademarkRiskFragment);

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        // There are only two pages, so both stay alive and switching tabs does not recreate either
        // fragment's views.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes between pages.
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The selected tab gets the yellow background with #FFF4E5 text, and the other gets the
     * #FFF4E5 background with #333333 text. Positions other than 0 and 1 leave both tabs
     * unchanged.
     */
    private void updateTabStyle(int position) {
        switch (position){
            case 0:
                tvSmartCheckup.setBackgroundResource(R.drawable.bg_border_yellow_background);
                tvSmartCheckup.setTextColor(Color.parseColor("#FFF4E5"));
                tvTrademarkRisk.setBackgroundResource(R.drawable.bg_border_fff4e5_background);
                tvTrademarkRisk.setTextColor(Color.parseColor("#333333"));
                break;
            case 1:
                tvSmartCheckup.setBackgroundResource(R.drawable.bg_border_fff4e5_background);
                tvSmartCheckup.setTextColor(Color.parseColor("#333333"));
                tvTrademarkRisk.setBackgroundResource(R.drawable.bg_border_yellow_background);
                tvTrademarkRisk.setTextColor(Color.parseColor("#FFF4E5"));
                break;
        }
    }

    /**
     * The style is updated straight away, and when the page actually changes, onPageSelected
     * applies the same style again.
     */
    @OnClick({R.id.tv_smart_checkup, R.id.tv_trademark_risk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_smart_checkup:
                updateTabStyle(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_trademark_risk:
                updateTabStyle(1);
                viewPager.setCurrentItem(1);
                break;
        }
    }
}

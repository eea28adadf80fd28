/*
 * Shows a screen with two tabs over a two-page ViewPager. The tab at index 0 (rl_dynamic) shows a
 * CheckListFragment, and the tab at index 1 (rl_company) shows a DeepCheckListFragment. initViews
 * wires the toolbar back button and the two tab clicks, and initData records an analytics event
 * and builds the pager. selectTab is the one place that restyles the tabs. It is reached both from
 * a tab click and from the pager's page-selected callback, so swiping and tapping keep the
 * highlighted tab and the visible page in step.
 */
package com.braderex.yunapp.ui.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.adapter.TabFragmentAdapter;
import com.braderex.yunapp.ui.fragment.examination.CheckListFragment;
import com.braderex.yunapp.ui.fragment.examination.DeepCheckListFragment;

import java.util.ArrayList;
import java.util.List;

public class CheckRecordActivityNew extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;

    @BindView(R.id.rl_dynamic)
    RelativeLayout rl_dynamic;
    @BindView(R.id.tv_dynamic)
    TextView tv_dynamic;
    @BindView(R.id.view_dynamic)
    View view_dynamic;

    @BindView(R.id.rl_company)
    RelativeLayout rl_company;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.view_company)
    View view_company;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Both fragments are created in initViewPager, and the order they are added to fragments fixes
     * which page index each tab maps to.
     */
    private CheckListFragment checkListFragment;
    private DeepCheckListFragment deepCheckListFragment;
    /**
     * Holds the pages handed to TabFragmentAdapter: index 0 is checkListFragment and index 1 is
     * deepCheckListFragment, matching the indexes passed to selectTab and setCurrentItem.
     */
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_dynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab is restyled at once. setCurrentItem then moves the page, and when the
                // page actually changes, onPageSelected calls selectTab again with the same index,
                // which gives the same result.
                selectTab(0);
                mViewPager.setCurrentItem(0);
            }
        });
        rl_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the first tab: index 1 restyles the second tab and shows the
                // second fragment.
                selectTab(1);
                mViewPager.setCurrentItem(1);
            }
        });
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_record_list;
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(),"tijianjilvyemian");
        initViewPager();
    }

    private void initViewPager() {
        // The null checks keep any existing fragment instances instead of creating new ones.
        if (checkListFragment == null) {
            checkListFragment = new CheckListFragment();
        }
        if (deepCheckListFragment == null) {
            deepCheckListFragment = new DeepCheckListFragment();
        }
        fragments.add(checkListFragment);
        fragments.add(deepCheckListFragment);
        // The adapter is given the fragments list built above. The offscreen limit of 2 set below
        // covers both pages, so neither fragment is torn down while the other one is shown.
        final TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        // 设置偏移量
        mViewPager.setOffscreenPageLimit(2);
        //设置显示的适配器
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Called after a swipe or after setCurrentItem with a different index, so a swipe
                // highlights the matching tab.
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Index 0 colours the first tab's text #FF9400 and shows its underline, and turns the second
     * tab's text #666666 and hides its underline; index 1 does the reverse. Any other index
     * matches no case and leaves both tabs as they were.
     */
    private void selectTab(int index) {
        switch (index) {
            case 0:
                tv_dynamic.setTextColor(Color.parseColor("#FF9400"));
                view_dynamic.setVisibility(View.VISIBLE);

                tv_company.setTextColor(Color.parseColor("#666666"));
                view_company.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tv_dynamic.setTextColor(Color.parseColor("#666666"));
                view_dynamic.setVisibility(View.INVISIBLE);

                tv_company.setTextColor(Color.parseColor("#FF9400"));
                view_company.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}

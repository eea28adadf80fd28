/*
 * Shows a screen of fund records as four swipeable fragment pages under a row of four tab headers,
 * and keeps the highlighted header in step with the visible page. initViews logs an analytics
 * event and wires the back button and the header clicks. initData builds the page list, reusing
 * fragments the fragment manager already holds and creating any that are missing, then attaches
 * the adapter and a page-change listener. Header taps and page swipes both end in selectTab, so
 * the same index (0 to 3) picks both page and header. initFragments needs mViewPager to be bound
 * before it runs.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.adapter.TabFragmentAdapter;
import com.braderex.yunapp.ui.fragment.orderfund.MyOrderFundFailureFragment;
import com.braderex.yunapp.ui.fragment.orderfund.MyOrderFundIsDealFragment;
import com.braderex.yunapp.ui.fragment.orderfund.MyOrderFundSuccessFragment;
import com.braderex.yunapp.ui.fragment.transaction.MyOrderFundRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款记录
 */

public class ArefundRecordActivity extends BaseActivity {

    /**
     * Each tab has three views: a clickable RelativeLayout, a TextView whose colour marks
     * selection, and an indicator View shown only for the selected tab. The binding class fills
     * all of them.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.rl_tobe_paid)
    RelativeLayout rl_tobe_paid;
    @BindView(R.id.rl_paid)
    RelativeLayout rl_paid;
    @BindView(R.id.rl_completed)
    RelativeLayout rl_completed;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.view_all)
    View view_all;
    @BindView(R.id.tv_tobe_paid)
    TextView tv_tobe_paid;
    @BindView(R.id.view_tobe_paid)
    View view_tobe_paid;
    @BindView(R.id.tv_paid)
    TextView tv_paid;
    @BindView(R.id.view_paid)
    View view_paid;
    @BindView(R.id.tv_completed)
    TextView tv_completed;
    @BindView(R.id.view_completed)
    View view_completed;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Pages in pager order; a page's index here is the position passed to setCurrentItem and
     * selectTab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * One reference per page type, taken from the fragment manager if an instance already exists,
     * otherwise created in initFragments.
     */
    private MyOrderFundRecordFragment recordFragment;
    private MyOrderFundSuccessFragment successFragment;
    private MyOrderFundIsDealFragment dealFragment;
    private MyOrderFundFailureFragment failureFragment;

    @Override
    public void initViews() {
        // Analytics event with a fixed id, sent each time the views are set up.
        MobclickAgent.onEvent(this,"wodetuikuanjilu_activity");




        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //全部
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(0);
                mViewPager.setCurrentItem(0);
            }
        });
        //待付款
        rl_tobe_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(1);
                mViewPager.setCurrentItem(1);
            }
        });
        //已付款
        rl_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(2);
                mViewPager.setCurrentItem(2);
            }
        });
        //已完成
        rl_completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(3);
                mViewPager.setCurrentItem(3);
            }
        });


    }

    @Override
    public void initData() {
        initFragments();
    }

    // 初始化Fragment
    private void initFragments() {
        // Fragments the manager already holds, for example ones restored when the activity is
        // recreated, are picked up by type so the pager reuses them instead of adding duplicates.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment f : fragmentList) {
            if (f instanceof MyOrderFundRecordFragment) {
                recordFragment = (MyOrderFundRecordFragment) f;
            } else if (f instanceof MyOrderFundSuccessFragment) {
                successFragment = (MyOrderFundSuccessFragment) f;
            } else if (f instanceof MyOrderFundIsDealFragment) {
                dealFragment = (MyOrderFundIsDealFragment) f;
            } else if (f instanceof MyOrderFundFailureFragment) {
                failureFragment = (MyOrderFundFailureFragment) f;
            }
        }
        // Only a missing page is created here. The first type uses its constructor and the other
        // three use newInstance(null).
        if (recordFragment == null) {
            recordFragment = new MyOrderFundRecordFragment();
        }
        // Insert positions 0 to 3 run in order, so the list order matches the cases in selectTab.
        fragments.add(0, recordFragment);

        if (successFragment == null) {
            successFragment = MyOrderFundSuccessFragment.newInstance(null);
        }
        fragments.add(1, successFragment);

        if (dealFragment == null) {
            dealFragment = MyOrderFundIsDealFragment.newInstance(null);
        }
        fragments.add(2, dealFragment);

        if (failureFragment == null) {
            failureFragment = MyOrderFundFailureFragment.newInstance(null);
        }
        fragments.add(3, failureFragment);

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        // The limit equals the page count (4), so every page stays alive and none is destroyed and
        // rebuilt when the user jumps between distant tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(adapter);

        // Swipe path: after a drag, onPageSelected moves the header highlight to the new page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Colours the chosen header orange (#FF9400) with its indicator VISIBLE, and colours the other
     * three grey (#666666) with their indicators INVISIBLE, which keeps the row's layout space.
     * For example, selectTab(2) highlights tv_paid and view_paid and dims the rest. A position
     * outside 0 to 3 matches no case and leaves every header as it was.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                tv_all.setTextColor(Color.parseColor("#FF9400"));
                view_all.setVisibility(View.VISIBLE);
                tv_tobe_paid.setTextColor(Color.parseColor("#666666"));
                view_tobe_paid.setVisibility(View.INVISIBLE);
                tv_paid.setTextColor(Color.parseColor("#666666"));
                view_paid.setVisibility(View.INVISIBLE);
                tv_completed.setTextColor(Color.parseColor("#666666"));
                view_completed.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tv_all.setTextColor(Color.parseColor("#666666"));
                view_all.setVisibility(View.INVISIBLE);
                tv_tobe_paid.setTextColor(Color.parseColor("#FF9400"));
                view_tobe_paid.setVisibility(View.VISIBLE);
                tv_paid.setTextColor(Color.parseColor("#666666"));
                view_paid.setVisibility(View.INVISIBLE);
                tv_completed.setTextColor(Color.parseColor("#666666"));
                view_completed.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tv_all.setTextColor(Color.parseColor("#666666"));
                view_all.setVisibility(View.INVISIBLE);
                tv_tobe_paid.setTextColor(Color.parseColor("#666666"));
                view_tobe_paid.setVisibility(View.INVISIBLE);
                tv_paid.setTextColor(Color.parseColor("#FF9400"));
                view_paid.setVisibility(View.VISIBLE);
                tv_completed.setTextColor(Color.parseColor("#666666"));
                view_completed.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tv_all.setTextColor(Color.parseColor("#666666"));
                view_all.setVisibility(View.INVISIBLE);
                tv_tobe_paid.setTextColor(Color.parseColor("#666666"));
                view_tobe_paid.setVisibility(View.INVISIBLE);
                tv_paid.setTextColor(Color.parseColor("#666666"));
                view_paid.setVisibility(View.INVISIBLE);
                tv_completed.setTextColor(Color.parseColor("#FF9400"));
                view_completed.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        // This layout must contain every id looked up by the binding class, or the binding fails.
        return R.layout.activity_funrecord;
    }

}

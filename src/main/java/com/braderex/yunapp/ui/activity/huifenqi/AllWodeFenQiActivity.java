/*
 * Shows a two-page pager of instalment lists, one for this year's payments and one for payments
 * still due, with two clickable tab headers. initViews wires the toolbar's back button and the
 * header clicks that switch pages. initData builds the pages, reusing fragments the fragment
 * manager already holds, and attaches a listener that restyles the headers whenever a page is
 * selected. The due-payments fragment can request a refresh, which sets this screen's result code
 * for the caller.
 */
package com.braderex.yunapp.ui.activity.huifenqi;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.adapter.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 惠分期
 */
public class AllWodeFenQiActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    public ViewPager viewPager;


    @BindView(R.id.tv_thisyear_pay)
    public TextView tv_thisyear_pay;

    @BindView(R.id.view_thisyear_pay)
    public View view_thisyear_pay;

    @BindView(R.id.tv_waitpay)
    public TextView tv_waitpay;

    @BindView(R.id.view_waitpay)
    public View view_waitpay;
    /**
     * Index of the selected page, updated by onPageSelected.
     */
    private int currentPage =0;

    @BindView(R.id.rl_all)
    public RelativeLayout rl_all;
    @BindView(R.id.rl_tobe_paid)
    public RelativeLayout rl_tobe_paid;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    private HuiFenQiThisYearFragment thisYearFragment;
    private HuiFenQiWaitPayFragment waitPayFragment;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Never assigned in this class, so newInstance receives null for both fragments.
     */
    private Bundle arguments = null;

    @Override
    public void initViews() {
        // Logs an analytics event each time the views are set up.
        MobclickAgent.onEvent( this,"huifenqizhangdanactivity");
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only switches pages. The header style then changes through the page-change
                // listener, not here.
                viewPager.setCurrentItem(0);
            }
        });

        rl_tobe_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });

    }

    @Override
    public void initData() {
        initFragments();
    }

    /**
     * Assembles the page list in a fixed order: index 0 is this year and index 1 is due payments.
     * That order matches the header clicks and the cases in updateTabStyle.
     */
    private void initFragments() {
        // reuse fragments the manager already restored
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Picking up existing instances keeps the pager on the fragments the manager already
            // tracks instead of adding fresh copies beside them.
            if(fragment instanceof HuiFenQiThisYearFragment){
                thisYearFragment = (HuiFenQiThisYearFragment) fragment;
            }else if(fragment instanceof HuiFenQiWaitPayFragment){
                waitPayFragment = (HuiFenQiWaitPayFragment) fragment;
            }
        }

        if(thisYearFragment==null){
            thisYearFragment = HuiFenQiThisYearFragment.newInstance(arguments);
        }

        if(waitPayFragment==null){
            waitPayFragment = HuiFenQiWaitPayFragment.newInstance(arguments);
        }

        // Set every time, including on a reused fragment, because a fragment recreated by the
        // manager holds no reference to this activity's listener.
        waitPayFragment.setRefreshListener(new HuiFenQiWaitPayFragment.INeddRefresh() {
            @Override
            public void onRefresh() {
                // Result code 110 is returned to the caller when this screen finishes, signalling
                // that a refresh was requested.
                setResult(110);
            }
        });

        fragments.add(0,thisYearFragment);
        fragments.add(1,waitPayFragment);

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(),fragments);

        // A limit equal to the page count, 2 here, keeps both pages alive, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());

        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i ;
                // onPageSelected is not fired for the initial page, so the headers' starting look
                // comes from the layout until the first switch.
                updateTabStyle(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Highlights the selected header in orange with a visible underline and greys the other.
     * INVISIBLE keeps the underline's space, so the headers do not shift. Any index other than 0
     * or 1 changes nothing.
     */
    private void updateTabStyle(int i) {
        switch (i){
            case 0:
                tv_thisyear_pay.setTextColor(Color.parseColor("#ED702D"));
                view_thisyear_pay.setVisibility(View.VISIBLE);
                tv_waitpay.setTextColor(Color.parseColor("#666666"));
                view_waitpay.setVisibility(View.INVISIBLE);

                break;
            case 1:
                tv_thisyear_pay.setTextColor(Color.parseColor("#666666"));
                view_thisyear_pay.setVisibility(View.INVISIBLE);
                tv_waitpay.setTextColor(Color.parseColor("#ED702D"));
                view_waitpay.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_allmy_fenqi;
    }

    @Override
    protected boolean useImmersionBar() {
        // Opts out of the base class's immersion bar. initViews calls setStatusBarTransparent on
        // the toolbar instead.
        return false;
    }


}

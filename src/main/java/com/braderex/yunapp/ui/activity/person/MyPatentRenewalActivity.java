/*
 * Shows the user's patent renewal orders as three ViewPager pages (ToBePaidFragment, PaidFragment,
 * CompletedFragment) under a row of three clickable tab headers. initViews reads the launch extras
 * into renewLookList, intentExtras and isComplete, then wires the toolbar, the headers and the
 * locked drawer. initData then builds or recovers the three fragments, forwards intentExtras to
 * the paid page, jumps to the page named by the "whichpage" extra, and asks a
 * PatentRenewalPresenter for renewal counts. Back navigation, by toolbar arrow or back key, opens
 * MainActivity when renewLookList is 1 and otherwise finishes. onDestroy disposes the presenter.
 */
package com.braderex.yunapp.ui.activity.person;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PatentRenewalCountBean;
import com.braderex.yunapp.login.adapter.TabFragmentAdapter;
import com.braderex.yunapp.presenter.PatentRenewalPresenter;
import com.braderex.yunapp.ui.fragment.patentrenewal.CompletedFragment;
import com.braderex.yunapp.ui.fragment.patentrenewal.PaidFragment;
import com.braderex.yunapp.ui.fragment.patentrenewal.ToBePaidFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPatentRenewalActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.rl_renewal)
    public RelativeLayout rl_renewal;
    @BindView(R.id.rl_paid)
    public RelativeLayout rl_paid;
    @BindView(R.id.rl_completed)
    public RelativeLayout rl_completed;
    @BindView(R.id.tv_renewal)
    public TextView tv_renewal;
    @BindView(R.id.tv_paid)
    public TextView tv_paid;
    @BindView(R.id.tv_completed)
    public TextView tv_completed;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.drawer)
    public DrawerLayout mDrawerLayout;
    /**
     * Read from the "isComplete" extra only when the intent carries extras; otherwise it keeps its
     * default of false.
     */
    private boolean isComplete;
    /**
     * Stays -1 when the launcher passed no "renewlooklist" extra; the value 1 makes back
     * navigation open MainActivity instead of finishing.
     */
    private int renewLookList = -1;
    /**
     * Pages in ViewPager order: index 0 to-be-paid, 1 paid, 2 completed. The header click handlers
     * and updateTabColors use the same indices.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private PatentRenewalPresenter renewalPresenter;

    private ToBePaidFragment toBePaidFragment;
    private PaidFragment paidFragment;
    private CompletedFragment completedFragment;

    /**
     * All launch extras, kept so initData can hand them to PaidFragment; null when the activity
     * was started without extras.
     */
    private Bundle intentExtras = null;

    @Override
    public void initViews() {
        // Records an analytics event through the Umeng agent each time the views are set up.
        MobclickAgent.onEvent(this, "wodezhuanlixufeiactivity");
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        //获取启动activity传递过来的直接参数 重新赋值
        this.renewLookList = getIntent().getIntExtra("renewlooklist", -1);
        this.intentExtras = getIntent().getExtras();
        // The boolean is read only when an extras bundle exists; without one, isComplete keeps its
        // current value.
        if (intentExtras != null) {
            isComplete = getIntent().getBooleanExtra("isComplete", isComplete);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A renewLookList of 1 means the launcher wants to return to MainActivity, and the
                // "myrenewLists" extra carries that 1 along. In this branch the activity itself is
                // not finished here.
                if (renewLookList != -1 && renewLookList == 1) {
                    Intent i = new Intent(MyPatentRenewalActivity.this, MainActivity.class);
                    i.putExtra("myrenewLists", renewLookList);
                    startActivity(i);
                } else {

                    finish();
                }

            }
        });

        // Header clicks only change the ViewPager page; the tab colors then follow through the
        // onPageSelected listener registered in initData.
        rl_renewal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });
        rl_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
        rl_completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(2);
            }
        });

        // Locks the drawer closed, so it cannot be swiped open on this screen.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


    }

    // 返回键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key by the same rule as the toolbar arrow. It still passes every key,
        // back included, to the superclass and returns that result.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:


                if (renewLookList != -1 && renewLookList == 1) {
                    Intent i = new Intent(MyPatentRenewalActivity.this, MainActivity.class);
                    i.putExtra("myrenewLists", 1);
                    startActivity(i);
                } else {

                    finish();
                }



                break;

            default:
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {

        // After a recreation the fragment manager may already hold restored page fragments.
        // Reusing them here keeps one instance of each type rather than adding new ones beside the
        // restored copies.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof ToBePaidFragment) {
                toBePaidFragment = (ToBePaidFragment) fragment;
            } else if (fragment instanceof PaidFragment) {
                paidFragment = (PaidFragment) fragment;
            } else if (fragment instanceof CompletedFragment) {
                completedFragment = (CompletedFragment) fragment;
            }
        }


        if (toBePaidFragment == null) {
            toBePaidFragment = ToBePaidFragment.newInstance();
        }
        fragments.add(toBePaidFragment);


        if (paidFragment == null) {
            // PaidFragment is the only page that receives the launch extras. intentExtras is
            // filled in initViews, so if initViews has not run yet the fragment gets null.
            paidFragment = PaidFragment.newInstance(intentExtras);
        }
        fragments.add(paidFragment);

        if (completedFragment == null) {
            completedFragment = CompletedFragment.newInstance();
        }
        fragments.add(completedFragment);

        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        // With three pages, a limit of 2 keeps all of them alive: from page 0, pages 1 and 2 both
        // stay attached, so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(tabFragmentAdapter);
        // onPageSelected is the single place tab colors change, for swipes and header clicks
        // alike.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                updateTabColors(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
        // Example: a "whichpage" extra of 2 opens the completed page. With no extras or no such
        // key, getInt returns -1 and the pager stays on its first page. The listener is already
        // attached, so a jump to another page recolors the tabs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageIndex = bundle.getInt("whichpage", -1);
        }
        if (pageIndex != -1) {
            mViewPager.setCurrentItem(pageIndex);
        }

        renewalPresenter = new PatentRenewalPresenter();
        // The success result is cast to PatentRenewalCountBean, so any other result type throws
        // ClassCastException here.
        renewalPresenter.setRenewalCountCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                PatentRenewalCountBean countBean= (PatentRenewalCountBean) o;
                bindCount(countBean);
            }

            public void bindCount(PatentRenewalCountBean countBean){


            }

            @Override
            public void onError(int i, String s) {

            }
        });


        // Starts the count request with the application context, which outlives this activity,
        // rather than with the activity itself.
        renewalPresenter.loadRenewalCount(this.getApplicationContext());
    }

    /**
     * Field initializers run at construction, so this -1 is already in place before initData reads
     * and possibly overwrites it.
     */
    private int pageIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_patent_renewal;
    }

    @Override
    protected void onDestroy() {
        // renewalPresenter is assigned only in initData, hence the null check. It is disposed
        // before the superclass teardown runs.
        if (renewalPresenter != null) {
            renewalPresenter.disposeAll();
        }
        super.onDestroy();
    }

    /**
     * Gives the selected tab's text the highlight color and grays the other two. Positions 2 and 3
     * give the same result, and any other position leaves the colors unchanged.
     */
    private void updateTabColors(int position) {
        switch (position) {
            case 0:
                tv_renewal.setTextColor(Color.parseColor("#FF9400"));
                tv_paid.setTextColor(Color.parseColor("#666666"));
                tv_completed.setTextColor(Color.parseColor("#666666"));
                break;
            case 1:
                tv_renewal.setTextColor(Color.parseColor("#666666"));
                tv_paid.setTextColor(Color.parseColor("#FF9400"));
                tv_completed.setTextColor(Color.parseColor("#666666"));
                break;
            case 2:
                tv_renewal.setTextColor(Color.parseColor("#666666"));
                tv_paid.setTextColor(Color.parseColor("#666666"));
                tv_completed.setTextColor(Color.parseColor("#FF9400"));
                break;
            case 3:
                    tv_renewal.setTextColor(Color.parseColor("#666666"));
                    tv_paid.setTextColor(Color.parseColor("#666666"));
                    tv_completed.setTextColor(Color.parseColor("#FF9400"));
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean useImmersionBar() {
        // Returns false for this screen; initViews sets up the transparent status bar itself
        // through setStatusBarTransparent.
        return false;
    }

}

/*
 * Shows two switchable fragment screens in one container (R.id.container_ly), chosen by two tab
 * text views. initData sets up the toolbar, whose back arrow finishes the activity, then calls
 * requestStoragePermission to show the gs screen and mark its tab. Each tab click runs
 * showFragment, which hides both screens and then shows or lazily adds the chosen one in a single
 * transaction. The fields gsScreen and grScreen, plus the fragment tags "gs" and "gr", are the
 * state these methods share. The selected flag on each tab view records which tab is active.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.base.BaseActivity;
import com.braderex.yunapp.ui.fragment.FaithGRScreen;
import com.braderex.yunapp.ui.fragment.FaithGSScreen;

/**
 *  查看失信信息
 */
public class BreakFaithActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @BindView(R.id.bf_gs_txt)
    public TextView gsFaithTxt;


    @BindView(R.id.bf_gr_txt)
    public TextView grFaithTxt;

    /**
     * Null until the screen is first added or found by tag; hideFragments and showFragment use
     * null to mean "never added".
     */
    private FaithGSScreen gsScreen;
    private FaithGRScreen grScreen;

    @Override
    public void initData() {

        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, hence the check before hiding the built-in title.
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must run before any tab click, because it reloads both fields from the fragment manager
        // by tag. Without it, after recreation showFragment would see null fields and add a second
        // fragment under the same tag.
        requestStoragePermission();

        gsFaithTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's id selects the fragment; the selected flags then move to this
                // tab.
                showFragment(v.getId());
                gsFaithTxt.setSelected(true);
                grFaithTxt.setSelected(false);
            }
        });

        grFaithTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(v.getId());
                gsFaithTxt.setSelected(false);
                grFaithTxt.setSelected(true);
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_break_faith;
    }

    /**
     * 隐藏所有fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        // A screen that was never created has never been added, so it is skipped rather than
        // hidden.
        if (grScreen != null)
            transaction.hide(grScreen);
        if (gsScreen != null)
            transaction.hide(gsScreen);
    }

    private void showFragment(int id) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Both screens are hidden first so that only the one shown below stays visible. Example:
        // gs is visible and gr is tapped for the first time; gs is hidden, gr is created and added
        // with tag "gr", and both changes commit together.
        hideFragments(transaction);
        switch (id) {
            case R.id.bf_gr_txt:
                if (grScreen == null) {
                    grScreen = new FaithGRScreen();
                    transaction.add(R.id.container_ly, grScreen, "gr");
                } else {
                    transaction.show(grScreen);
                }
                break;

            case R.id.bf_gs_txt:
                if (gsScreen == null) {
                    gsScreen = new FaithGSScreen();
                    transaction.add(R.id.container_ly, gsScreen, "gs");
                } else {
                    transaction.show(gsScreen);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Sets the default state: the gs tab is selected and the gs screen is shown, reusing an
     * instance the fragment manager still holds under tag "gs" if there is one.
     */
    private void requestStoragePermission() {
        gsFaithTxt.setSelected(true);
        grFaithTxt.setSelected(false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        gsScreen = (FaithGSScreen) getSupportFragmentManager().findFragmentByTag("gs");
        grScreen = (FaithGRScreen) getSupportFragmentManager().findFragmentByTag("gr");
        // Hides a gr screen restored by the manager, so that only gs is visible afterwards.
        hideFragments(transaction);
        if (gsScreen == null) {
            gsScreen = new FaithGSScreen();
            transaction.add(R.id.container_ly, gsScreen, "gs");
        } else {
            transaction.show(gsScreen);
        }
        transaction.commit();
    }
}

/*
 * Hosts a two-page tabbed screen with a toolbar whose navigation icon closes the activity.
 * initView reads the tab titles from the channel_radar string array and creates the two page
 * fragments. initData then installs the toolbar and calls setupViewPager, which needs both titles
 * and fragments to be set already. The pager adapter pairs the fragments with the titles, and the
 * tab strip is linked to the pager.
 */
package com.braderex.yunapp.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.adapter.RadarPagerAdapter;
import com.braderex.yunapp.ui.activity.base.BaseActivity;
import com.braderex.yunapp.ui.fragment.RadarDynamicScreen;
import com.braderex.yunapp.ui.fragment.RadarListScreen;
import com.braderex.yunapp.ui.view.TabLayoutUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RadarActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    public ViewPager  viewPager;
    @BindView(R.id.tool_bar)
    public Toolbar    toolbar;
    @BindView(R.id.tab_layout)
    public TabLayout  tabLayout;
    /**
     * Filled by initTabs. Its length also sets the pager's offscreen page limit.
     */
    private String[]      titles;
    /**
     * Pages appear in the order they are added: the dynamic screen first, the list screen second.
     */
    private List<Fragment> fragments;

    @Override
    public void initView() {
        initTabs();
        initFragments();
    }

    @Override
    public void initData() {
        // Installing the toolbar as the action bar and hiding its title leaves the navigation
        // icon, whose click finishes the activity.
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar acBar = getSupportActionBar();
        if (null != acBar) {
            acBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setupViewPager();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_radar;
    }


    public void initTabs() {
        titles = getResources().getStringArray(R.array.channel_radar);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
    }

    public void initFragments() {
        fragments = new ArrayList<>();

        RadarDynamicScreen dynamicScreen = new RadarDynamicScreen();
        fragments.add(dynamicScreen);
        RadarListScreen listScreen = new RadarListScreen();
        fragments.add(listScreen);
    }

    public void setupViewPager() {
        // Reads titles and fragments directly, so calling this before initView has filled them
        // throws a NullPointerException.
        RadarPagerAdapter adapter = new RadarPagerAdapter(fragments, Arrays.asList(titles),getSupportFragmentManager());
        viewPager.setOffscreenPageLimit(titles.length);//缓存个数与title对应
        viewPager.setAdapter(adapter);
        // Linking the tab layout to the pager repopulates its tabs from the adapter's page titles
        // and keeps selection in step both ways.
        tabLayout.setupWithViewPager(viewPager);
        // The margin change is posted, so it runs after the current setup has attached the tabs
        // and not while the tab strip is still being built.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicatorMargins(tabLayout, 50, 50);
            }
        });
    }
}

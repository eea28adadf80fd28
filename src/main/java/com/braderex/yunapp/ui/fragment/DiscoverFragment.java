/*
 * Deprecated fragment that hosts a ViewPager of child fragments linked to a TabLayout and gives
 * each tab a styled TextView in place of its default label. initView builds the page list,
 * attaches TabPagerAdapter and calls setupWithViewPager. Only after that can initTabs find the
 * generated tabs. The fragment registers itself as tab listener, but its three callbacks are
 * empty.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.adapter.TabPagerAdapter;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;
import com.braderex.yunapp.ui.fragment.serach.TechProjectFragment;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DiscoverFragment extends BaseFragment implements TabLayout.OnTabSelectedListener{
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    @BindView(R.id.tab_bottom_layout)
    public TabLayout mBottomLayout;
    private List<Fragment> fragments;
    private String[] tabTitles;

    @Override
    public int getLayoutId() {
        return R.layout.discover_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        // Only one page is added, while the titles come from a string array. getTabAt returns null
        // for a position with no page, and initTabs skips such positions. Example: with three
        // titles, tabs 1 and 2 are null and get no custom view.
        fragments.add(TechProjectFragment.newInstance(null));
        tabTitles = getResources().getStringArray(R.array.discover_tabs_bom);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(tabPagerAdapter);
        mBottomLayout.setupWithViewPager(mViewPager);
        // Must run after setupWithViewPager, because that call creates the tabs that get custom
        // views.
        initTabs();
    }
    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tabAt = mBottomLayout.getTabAt(i);
            if(tabAt!=null){
                TextView textView = new TextView(getContext());
                textView.setText(tabTitles[i]);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(layoutParams);
                textView.setTextColor(getResources().getColor(R.color.tec_pro_title_files_item));
                // setTextSize(float) reads the value as scaled pixels (sp).
                textView.setTextSize(16);
                tabAt.setCustomView(textView);
            }
        }
        mBottomLayout.addOnTabSelectedListener(this);
        mBottomLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}

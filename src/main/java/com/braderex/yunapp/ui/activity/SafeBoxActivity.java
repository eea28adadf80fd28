/*
 * Shows a paged screen of five ComprehensiveSearchFragment pages under a scrollable tab strip
 * whose titles come from a string array resource. initData builds the pages and adapter and links
 * the TabLayout to the ViewPager. It then calls requestStoragePermission, which gives every tab a
 * custom text view and sets the strip's gravity, listener and indicator color.
 */
package com.braderex.yunapp.ui.activity;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.common.TabPagerAdapter;
import com.braderex.yunapp.ui.activity.base.BaseActivity;
import com.braderex.yunapp.ui.fragment.serach.ComprehensiveSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class SafeBoxActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    @BindView(R.id.tab_bottom_layout)
    public TabLayout mBottomLayout;

    private String[] tabTitles;
    private List<Fragment> fragments;

    /**
     * Needs tabTitles assigned and the tabs already created by setupWithViewPager. getTabAt
     * returns null past the last tab, so with six titles and five tabs the sixth title is skipped.
     */
    private void requestStoragePermission(){
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = mBottomLayout.getTabAt(i);
            if(tab != null){
                TextView tab_text_top = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tab_text_top.setLayoutParams(params);
                tab_text_top.setText(tabTitles[i]);
                tab_text_top.setTextColor(getResources().getColor(R.color.tec_pro_title_files_item));
                // setTextSize with a bare float uses sp units.
                tab_text_top.setTextSize(16);
                // The custom view replaces the tab's default title rendering, so the color and
                // size set here decide how every tab looks.
                tab.setCustomView(tab_text_top);
            }
        }
        mBottomLayout.addOnTabSelectedListener(this);
        mBottomLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mBottomLayout.setSelectedTabIndicatorColor(Color.parseColor("#4F89F5"));
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        // Each page is created with a null argument, and the five pages are separate instances.
        fragments.add(ComprehensiveSearchFragment.newInstance(null));
        fragments.add(ComprehensiveSearchFragment.newInstance(null));
        fragments.add(ComprehensiveSearchFragment.newInstance(null));
        fragments.add(ComprehensiveSearchFragment.newInstance(null));
        fragments.add(ComprehensiveSearchFragment.newInstance(null));
        tabTitles = getResources().getStringArray(R.array.safebox_tabs_bom);
        TabPagerAdapter adapter = new TabPagerAdapter(fragments, java.util.Arrays.asList(tabTitles), getSupportFragmentManager());
        mViewPager.setAdapter(adapter);

        //绑定工具条
        mBottomLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager must run before the styling call, because it creates the tabs that
        // the loop then customizes.
        mBottomLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        requestStoragePermission();
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.safe_box_layout;
    }

    /**
     * Required by TabLayout.OnTabSelectedListener; all three are empty.
     */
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

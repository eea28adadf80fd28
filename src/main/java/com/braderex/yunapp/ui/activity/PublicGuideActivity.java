/*
 * Shows a two-tab screen whose pages are the HealthExam and HealthExamRecord fragments, under a
 * toolbar that closes the screen and a header of title, description and button texts. initViews
 * sets up the toolbar and the header texts. initData reads the GoScreen extra into goScreen and
 * then wires the ViewPager to the tab strip through the nested GuidePagerAdapter. updateHeader
 * picks the header texts from goScreen.
 */
package com.braderex.yunapp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.view.PagerSlidingTabStrip;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.fragment.HealthExam;
import com.braderex.yunapp.ui.fragment.HealthExamRecord;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PublicGuideActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.title_box_name)
    public TextView titleName;
    @BindView(R.id.public_image)
    public ImageView guideImage;
    @BindView(R.id.public_des_txt)
    public TextView guideDes;
    @BindView(R.id.confirm_btn)
    public TextView confirmBtn;
    @BindView(R.id.pagerStrip)
    PagerSlidingTabStrip pagerStrip;
    @BindView(R.id.tec_viewPager)
    public ViewPager mViewPager;

    /**
     * Holds -1 when the launching intent carries no GoScreen extra; updateHeader leaves the
     * default texts in place for that value.
     */
    private int goScreen = -1;

    private String[] tabNames = {"体检", "体检记录"};
    private List<Fragment> fragments;
    private String[] topTabs;

    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        titleName.setText("智能体检");

        topTabs = getResources().getStringArray(R.array.tabs_top);

        // Hides the action bar's own title so that only the titleName text view shows one.
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        updateHeader();

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, goScreen keeps -1.
        if (bundle != null) {
            goScreen = bundle.getInt("GoScreen", -1);
        }
        setupPager(mViewPager, pagerStrip);
    }

    /**
     * Builds the two pages and their titles in matching order, because the adapter looks both up
     * by the same position. Index 0, the HealthExam page, is shown first.
     */
    public void setupPager(ViewPager pager, PagerSlidingTabStrip tab) {


        ArrayList<Fragment> pageFragments = new ArrayList<>();//fragment 显示集合
        pageFragments.add(HealthExam.newInstance(null));
        pageFragments.add(HealthExamRecord.newInstance(null));


        List<String> names = new ArrayList<String>();
        names.add("体检");
        names.add("体检记录");

        pager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager(), pageFragments, names));
        tab.setViewPager(pager);
        pager.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_guide;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * Serves fixed lists of fragments and titles by position. titles needs at least as many
     * entries as fragments, or getPageTitle fails with an index error.
     */
    public static class GuidePagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        public GuidePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    // The "GoScreen" extra selects which header texts are shown
    private void updateHeader() {
        // Values 257 to 260 each set a title, a button label and a description, and 259 and 260
        // share one description string. Any other value, including -1, leaves the texts unchanged.
        if (goScreen == 258) {
            titleName.setText("我的专利续费");
            confirmBtn.setText("搜索专利");
            guideDes.setText(R.string.str_guide_renew_des);

        }
        if (goScreen == 257) {
            titleName.setText("我的知产托管");
            confirmBtn.setText("搜索知产");
            guideDes.setText(R.string.str_guide_tursteeship_des);

        }
        if (goScreen == 259) {
            titleName.setText("我的企业监控");
            confirmBtn.setText("添加企业");
            guideDes.setText(R.string.str_guide_radar_des);
        }
        if (goScreen == 260) {
            titleName.setText("我的保险箱");
            confirmBtn.setText("添加认领企业");
            guideDes.setText(R.string.str_guide_radar_des);

        }
    }

}

/*
 * Hosts two pages in a ViewPager, MonitorDynamicFragment at index 0 and MonitorCompanyFragment at
 * index 1, with two custom tab headers. selectTab restyles the headers and runs from header
 * clicks, page swipes and an optional radarstatus extra at start. The company fragment's change
 * callback, onChange, only sets needsRefresh. The dynamic fragment's list is then refreshed the
 * next time tab 0 is selected, and the flag clears.
 */
package com.braderex.yunapp.ui.activity.radar;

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
import com.braderex.yunapp.ui.fragment.radar.MonitorCompanyFragment;
import com.braderex.yunapp.ui.fragment.radar.MonitorDynamicFragment;

import java.util.ArrayList;
import java.util.List;

public class RadarActivity extends BaseActivity implements MonitorCompanyFragment.IOnRadarCompanyChange {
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
    private List<Fragment> fragments = new ArrayList<>();
    private MonitorDynamicFragment dynamicFragment;
    private MonitorCompanyFragment companyFragment;
    /**
     * Set by onChange and cleared by the first later selection of tab 0, so several changes lead
     * to one refresh.
     */
    private boolean needsRefresh = false;

    @Override
    public void initViews() {
        /**
         * 统计页面
         */
        MobclickAgent.onEvent( getApplicationContext(),"leidajiankong");
        setStatusBarTransparent(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置按钮没有操作
        iv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        rl_dynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the page actually changes, setCurrentItem also fires onPageSelected and
                // runs selectTab again; the flag is cleared on the first run, so the refresh still
                // happens only once.
                selectTab(0);
                mViewPager.setCurrentItem(0);
            }
        });
        rl_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter popup is dismissed only when leaving through this header, not on a
                // swipe.
                dynamicFragment.dismissFilterPopup();
                selectTab(1);
                mViewPager.setCurrentItem(1);
            }
        });
    }

    @Override
    public void initData() {
        initFragments();
        // The default of -1 keeps the first page. Any other value is used as the page index, and
        // values other than 0 or 1 leave the headers unchanged through the default case.
        int radarstatus = getIntent().getIntExtra("radarstatus", -1);
        if (radarstatus != -1) {
            selectTab(radarstatus);
            mViewPager.setCurrentItem(radarstatus);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_radar;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    private void initFragments() {
        dynamicFragment = new MonitorDynamicFragment();
        companyFragment = new MonitorCompanyFragment();
        fragments.add(dynamicFragment);
        fragments.add(companyFragment);
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        // A limit of 2 covers both pages, so neither fragment is destroyed when off screen, and
        // both can be called directly from here.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);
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

    private void selectTab(int position){
        switch (position) {
            case 0:
                // The selected header gets the highlight color and a visible underline, while the
                // other is greyed and its underline hidden but kept in layout.
                tv_dynamic.setTextColor(Color.parseColor("#FF9400"));
                view_dynamic.setVisibility(View.VISIBLE);
                tv_company.setTextColor(Color.parseColor("#666666"));
                view_company.setVisibility(View.INVISIBLE);
                // Refreshing only here means a change reported while tab 1 is showing waits until
                // the user returns to tab 0.
                if (needsRefresh) {
                    needsRefresh = false;
                    if (dynamicFragment != null) {
                        dynamicFragment.refreshList();
                    }
                }
                break;
            case 1:
                tv_dynamic.setTextColor(Color.parseColor("#666666"));
                view_dynamic.setVisibility(View.INVISIBLE);
                tv_company.setTextColor(Color.parseColor("#FF9400"));
                view_company.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onChange() {
        needsRefresh = true;
    }
}

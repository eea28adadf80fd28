/*
 * Hosts three coupon lists in a ViewPager, with CanUseCouponFragment at index 0,
 * UsedCouponFragment at 1 and PastCouponFragment at 2, and a clickable header above each. Tapping
 * a header moves the pager to its index, and every page change, whether by tap or swipe, calls
 * updateTabs to highlight the matching header. setupViewPager reuses fragments that the support
 * FragmentManager already holds, as after the activity is recreated, and creates only the missing
 * ones, so a restored page is reused rather than duplicated.
 */
package com.braderex.yunapp.ui.activity.mycoupon;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.adapter.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCouponPageActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Held so setupViewPager can fill each slot from a restored fragment or a new one.
     */
    private CanUseCouponFragment canUseFragment;
    private UsedCouponFragment usedFragment;
    private PastCouponFragment pastFragment;
    /**
     * Page order for TabFragmentAdapter; its indexes must match those used by the header clicks
     * and by updateTabs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rl_canuse_coupon)
    public RelativeLayout rl_canuse_coupon;
    @BindView(R.id.tv_canuse_coupon)
    public TextView tvCanuseCoupon;
    @BindView(R.id.line_canuse_coupon)
    public View lineCanuseCoupon;
    @BindView(R.id.rl_isused_coupon)
    public RelativeLayout rl_isused_coupon;
    @BindView(R.id.tv_isused_coupon)
    public TextView tvIsusedCoupon;
    @BindView(R.id.line_isused_coupon)
    public View lineIsusedCoupon;
    @BindView(R.id.rl_past_coupon)
    public RelativeLayout rl_past_coupon;
    @BindView(R.id.tv_past_coupon)
    public TextView tvPastCoupon;
    @BindView(R.id.line_past_coupon)
    public View linePastCoupon;
    @BindView(R.id.linear_filter_kind)
    public LinearLayout linearFilterKind;
    @BindView(R.id.linear_filter_wild)
    public LinearLayout linearFilterWild;
    @BindView(R.id.linear_filter_money)
    public LinearLayout linearFilterMoney;
    @BindView(R.id.linear_filter)
    public LinearLayout linearFilter;

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each header selects its page by index; the highlight then changes through the page
        // listener, not from here.
        rl_canuse_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });
        rl_isused_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
        rl_past_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(2);
            }
        });
    }

    @Override
    public void initData() {
        setupViewPager();
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_page_mine;
    }

    @Override
    public void onAttachFragment(android.app.Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    private void setupViewPager() {
        // Fragments the manager already holds are picked up by type, so the adapter is handed the
        // existing instances instead of new ones.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof CanUseCouponFragment) {
                canUseFragment = (CanUseCouponFragment) fragment;
            } else if (fragment instanceof UsedCouponFragment) {
                usedFragment = (UsedCouponFragment) fragment;
            } else if (fragment instanceof PastCouponFragment) {
                pastFragment = (PastCouponFragment) fragment;
            }
        }

        // Only fragments not found above are created fresh.
        if (canUseFragment == null) {
            canUseFragment = new CanUseCouponFragment();
        }
        if (usedFragment == null) {
            usedFragment = new UsedCouponFragment();
        }
        if (pastFragment == null) {
            pastFragment = new PastCouponFragment();
        }
        fragments.add(canUseFragment);
        fragments.add(usedFragment);
        fragments.add(pastFragment);
        // The adapter is backed by the same fragment manager that supplied any restored fragments.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // Only onPageSelected acts; updateTabs is not called for the starting page here, so the
        // first header look comes from the layout.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Colors the selected header's text with the highlight color and the others with dark gray,
     * and shows only the selected header's underline; an index outside 0 to 2 changes nothing.
     */
    private void updateTabs(int index) {
        switch (index) {
            case 0:
                tvCanuseCoupon.setTextColor(Color.parseColor("#FF6600"));
                tvIsusedCoupon.setTextColor(Color.parseColor("#333333"));
                tvPastCoupon.setTextColor(Color.parseColor("#333333"));
                lineCanuseCoupon.setVisibility(View.VISIBLE);
                lineIsusedCoupon.setVisibility(View.INVISIBLE);
                linePastCoupon.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvCanuseCoupon.setTextColor(Color.parseColor("#333333"));
                tvIsusedCoupon.setTextColor(Color.parseColor("#FF6600"));
                tvPastCoupon.setTextColor(Color.parseColor("#333333"));
                lineCanuseCoupon.setVisibility(View.INVISIBLE);
                lineIsusedCoupon.setVisibility(View.VISIBLE);
                linePastCoupon.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tvCanuseCoupon.setTextColor(Color.parseColor("#333333"));
                tvIsusedCoupon.setTextColor(Color.parseColor("#333333"));
                tvPastCoupon.setTextColor(Color.parseColor("#FF6600"));
                lineCanuseCoupon.setVisibility(View.INVISIBLE);
                lineIsusedCoupon.setVisibility(View.INVISIBLE);
                linePastCoupon.setVisibility(View.VISIBLE);
                break;
        }
    }
}

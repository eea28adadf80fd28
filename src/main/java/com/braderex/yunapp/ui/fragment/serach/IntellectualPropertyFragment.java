/*
 * Shows a brand page and a patent page in one NoScrollViewPager, with two RadioButton titles to
 * switch between them. initViews builds both child pages from this fragment's own arguments,
 * stores them in the shared fragments list and sets an inner adapter that reads that list. onClick
 * then recolors the titles and moves the pager to the matching index. The list must be filled
 * before the adapter is set, because the adapter reads it directly.
 */
package com.braderex.yunapp.ui.fragment.serach;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;
import com.braderex.yunapp.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识产权层
 */

public class IntellectualPropertyFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.top_brand_title1)
    public RadioButton mBrandTitle;
    @BindView(R.id.top_brand_title2)
    public RadioButton mPatentTitle;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    /**
     * List order is the page index: 0 is the brand page and 1 is the patent page, which is what
     * onClick relies on when it calls setCurrentItem.
     */
    private List<Fragment> fragments;

    /**
     * Builds the fragment and passes the bundle to setArguments(), the same way the other search pages in
     * this package are built.
     */
    protected static IntellectualPropertyFragment newInstance(Bundle bundle) {
        IntellectualPropertyFragment searchHeaderFragment = new IntellectualPropertyFragment();
        searchHeaderFragment.setArguments(bundle);
        return searchHeaderFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.intellectual_proper_layout;
    }

    @Override
    public void initViews() {
        this.fragments = new ArrayList<>();
        Bundle bundle = getArguments();
        // Both children get the same Bundle, so they search with the same arguments that this
        // fragment received.
        fragments.add(IntellectualBrandPageFragment.newInstance(bundle));
        fragments.add(IntellectualPlatentFragment.newInstance(bundle));
        // The child fragment manager is used because these pages are nested inside this fragment.
        viewPager.setAdapter(new IntellectualPropertyPagerAdapter(getChildFragmentManager()));
        mBrandTitle.setOnClickListener(this);
        mPatentTitle.setOnClickListener(this);
        viewPager.setCurrentItem(0);
        viewPager.setNoScroll(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_brand_title1:
                if (viewPager != null) {
                    // The tapped title gets #4F89f5 and the other is reset to #333333, so exactly
                    // one title is highlighted after each tap.
                    mBrandTitle.setTextColor(Color.parseColor("#4F89f5"));
                    mPatentTitle.setTextColor(Color.parseColor("#333333"));
                    // The null check skips both the recoloring and the page change if the views
                    // are no longer bound.
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.top_brand_title2:
                if (viewPager != null) {
                    mPatentTitle.setTextColor(Color.parseColor("#4F89f5"));
                    mBrandTitle.setTextColor(Color.parseColor("#333333"));

                    viewPager.setCurrentItem(1);
                }
                break;
        }
    }

    /**
     * Inner class so it can read the outer fragments list; getCount reports 0 while that list is
     * null, so the pager shows nothing before initViews has run.
     */
    public class IntellectualPropertyPagerAdapter extends FragmentPagerAdapter {
        public IntellectualPropertyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The position must be within the list (0 or 1 here), or List.get throws.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }
}

/*
 * Hosts two child pages in a ViewPager with swiping disabled: SoftwareCopyrightFragment at index 0
 * and ArtworkCopyrightFragment at index 1. Users switch pages only by tapping two header tabs,
 * whose text colours highlightTab updates. The fragment's arguments are read in onAttach.
 * "whichPos" picks the starting page, and the same bundle is handed to both children.
 * setupViewPager reuses child fragments the child FragmentManager already holds before creating
 * new ones.
 */
package com.braderex.yunapp.search.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.view.NoScrollViewPager;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.adapter.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 著作权：软著和作品著作权两个分页
 */
public class CopyrightFragment extends BaseBindingFragment {

    /**
     * Kept from onAttach so that setupViewPager can pass the same bundle to both children.
     */
    private Bundle arguments;

    @BindView(R.id.rl_product)
    RelativeLayout rl_product;


    @BindView(R.id.tv_product)
    TextView tv_product;

    @BindView(R.id.rl_software)
    RelativeLayout rl_software;

    @BindView(R.id.tv_software)
    TextView tv_software;

    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;

    private List<Fragment> fragments = new ArrayList<>();
    private ArtworkCopyrightFragment productFragment;
    private SoftwareCopyrightFragment softwareFragment;
    /**
     * Only the value 1 has an effect; any other value leaves the pager on its default first page.
     */
    private int initialPos = 0;

    public static CopyrightFragment newInstance(Bundle bundle) {
        CopyrightFragment fragment = new CopyrightFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // With swiping off, the two tab click listeners below are the only way to change pages.
        mViewPager.setNoScroll(true);
        rl_software.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is the software page, so rl_software selects 0 and rl_product selects 1.
                highlightTab(0);
                mViewPager.setCurrentItem(0);
            }
        });

        rl_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightTab(1);
                mViewPager.setCurrentItem(1);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        arguments = getArguments();
        // Defaults to 0 when the arguments have no "whichPos" key.
        initialPos = arguments.getInt("whichPos",0);
    }

    @Override
    public void initView() {
        setupViewPager();
    }

    private void setupViewPager() {
        FragmentManager fm = getChildFragmentManager();
        if (fm!=null){
            List<Fragment> fragList = fm.getFragments();
            // Picks up children the manager already holds (for example after recreation), so they
            // are reused instead of stacked as duplicates.
            for (Fragment frag:fragList){
                if (frag instanceof ArtworkCopyrightFragment){
                    productFragment = (ArtworkCopyrightFragment) frag;
                }else if (frag instanceof SoftwareCopyrightFragment){
                    softwareFragment = (SoftwareCopyrightFragment) frag;
                }
            }

            if (productFragment == null) {
                productFragment = ArtworkCopyrightFragment.newInstance(arguments);
            }

            if (softwareFragment == null) {
                softwareFragment = SoftwareCopyrightFragment.newInstance(arguments);
            }

            // Clearing first keeps exactly two entries in the fixed order software, artwork, even
            // if setup runs again.
            fragments.clear();
            fragments.add(softwareFragment);
            fragments.add(productFragment);
            /**
             * 初始化 fragment并且加载
             */
            TabFragmentAdapter mAdapter = new TabFragmentAdapter(getChildFragmentManager(), fragments);
            // A limit of 2 keeps both pages created and alive, not only the visible one.
            mViewPager.setOffscreenPageLimit(2);
            mViewPager.setAdapter(mAdapter);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the tab colours in step with the page for every page change, including
                    // setCurrentItem calls.
                    highlightTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        // Example: whichPos = 1 highlights the product tab and shows the artwork page. For 0
        // neither call is made, so the initial tab colours come from the layout.
        if (1 == initialPos) {
            highlightTab(initialPos);
            mViewPager.setCurrentItem(initialPos);
        }
    }

    /**
     * Colours the selected tab orange and the other grey; values other than 0 and 1 change
     * nothing.
     */
    private void highlightTab(int i) {
        switch (i) {
            case 0:
                tv_product.setTextColor(Color.parseColor("#666666"));
                tv_software.setTextColor(Color.parseColor("#FF9400"));
                break;
            case 1:
                tv_product.setTextColor(Color.parseColor("#FF9400"));
                tv_software.setTextColor(Color.parseColor("#666666"));
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_copyright;
    }
}

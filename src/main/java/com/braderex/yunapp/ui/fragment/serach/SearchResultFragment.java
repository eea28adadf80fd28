/*
 * Hosts the search results as eight tabbed pages under a TabLayout. initViews creates the pages
 * from this fragment's arguments in a fixed order, pairs them with the titles from
 * R.array.search_tabs_bom through RadarPagerAdapter, and links the TabLayout to the ViewPager.
 * Selected tabs are drawn in bold by reaching the tab's inner TextView through reflection in
 * updateTabStyle. setTabMargin resizes each tab to its text width plus a side margin after layout.
 * The tab listener is added in initViews and removed in onDestroy.
 */
package com.braderex.yunapp.ui.fragment.serach;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.adapter.RadarPagerAdapter;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchResultFragment extends BaseFragment {

    @BindView(R.id.tab_bottom_layout)
    public TabLayout mBottomLayout;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;

    /**
     * Loaded in initViews; its length also sets how many pages the pager keeps alive.
     */
    private String[] tabTitles;
    private List<Fragment> fragments;

    /**
     * onTabSelected() makes the tab bold, onTabUnselected() makes it normal again, and onTabReselected() does nothing.
     */
    private TabLayout.OnTabSelectedListener tabChangeListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            updateTabStyle(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            updateTabStyle(tab, false);

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Reads the private Tab.mView field and that view's private mTextView field by reflection,
     * then sets the typeface to BOLD when selected or NORMAL otherwise. If either field is
     * missing, the exception is printed and the tab keeps its current style. The text is set again
     * from tab.getText() after the typeface change.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        if (selected) {
            try {
                Field mView = tab.getClass().getDeclaredField("mView");
                mView.setAccessible(true);
                View mTabView = (View) mView.get(tab);
                Field mTextView = mTabView.getClass().getDeclaredField("mTextView");
                mTextView.setAccessible(true);
                TextView mTextViewGet = (TextView) mTextView.get(mTabView);
                mTextViewGet.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTextViewGet.setText(tab.getText());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Field mView = tab.getClass().getDeclaredField("mView");
                mView.setAccessible(true);
                View mTabView = (View) mView.get(tab);
                Field mTextView = mTabView.getClass().getDeclaredField("mTextView");
                mTextView.setAccessible(true);
                TextView mTextViewGet = (TextView) mTextView.get(mTabView);
                mTextViewGet.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTextViewGet.setText(tab.getText());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //通过反射设置Tab的宽度
    public static void setTabMargin(final TabLayout tabLayout, final int margin) {
        // Posting defers the work until the TabLayout has been attached and laid out, so the
        // TextView widths are usually known by then.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first child of the TabLayout is taken as the strip that holds one view
                    // per tab.
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is removed so that the tab's width comes only from the text
                        // width set below.
                        tabView.setPadding(0, 0, 0, 0);

                        // 测量mTextView的宽度
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // A width of 0 means the text has not been laid out yet; measure(0, 0)
                            // passes UNSPECIFIED specs, so getMeasuredWidth returns the text's
                            // natural width.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        // 设置tab左右间的距离
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();

                        // Example: for text 120 px wide and a margin of 25, the tab is 120 px wide
                        // and takes 170 px of the strip, including 25 px on each side.
                        params.width = width;
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * The bundle is stored as arguments, and initViews passes it on to every page.
     */
    public static SearchResultFragment newInstance(Bundle bundle) {
        SearchResultFragment searchHeaderFragment = new SearchResultFragment();
        searchHeaderFragment.setArguments(bundle);
        return searchHeaderFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_result_layout;
    }

    @Override
    public void initViews() {
        this.fragments = new ArrayList<>();
        Bundle bundle = getArguments();
        // This order must match the order of R.array.search_tabs_bom, because the adapter pairs
        // pages and titles by index.
        fragments.add(ComprehensiveSearchFragment.newInstance(bundle));
        fragments.add(EnterpriseSearchFragment.newInstance(bundle));
        fragments.add(PersonSearchFragment.newInstance(bundle));
        fragments.add(LawSearchFragment.newInstance(bundle));
        fragments.add(NewsSearchFragment.newInstance(bundle));
        fragments.add(CaseSearchFragment.newInstance(bundle));
        fragments.add(TechProjectFragment.newInstance(bundle));
        fragments.add(IntellectualPropertyFragment.newInstance(bundle));

        tabTitles = getResources().getStringArray(R.array.search_tabs_bom);
        RadarPagerAdapter adapter = new RadarPagerAdapter(fragments, Arrays.asList(tabTitles), getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // A limit equal to the tab count keeps every page alive, so switching tabs does not
        // recreate a page or lose its loaded state.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        mBottomLayout.setupWithViewPager(mViewPager);

        // The first tab is bolded directly because the listener is only added afterwards and is
        // not called for the tab that is already selected.
        updateTabStyle(mBottomLayout.getTabAt(0), true);
        //给Tabs设置左右margin
        setTabMargin(mBottomLayout, 25);
        mBottomLayout.addOnTabSelectedListener(tabChangeListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // Removes the listener added in initViews before calling super.onDestroy().
        if (mBottomLayout != null) {
            mBottomLayout.removeOnTabSelectedListener(tabChangeListener);
        }
        super.onDestroy();
    }


}

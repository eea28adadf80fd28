/*
 * Backs a tabbed pager with a fragment list supplied by the caller and six fixed tab titles
 * matched to the fragments by index. The page count follows the fragment list, so getPageTitle
 * expects at most six fragments, one per title, in the same order.
 */
package com.braderex.yunapp.login.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles = new ArrayList<>();

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        // Titles are matched to fragments by index, so this order must follow the order of the
        // fragment list.
        titles.add("商标");
        titles.add("专利");
        titles.add("版权");
        titles.add("品牌");
        titles.add("科技项目");
        titles.add("管理/预警");
    }

    @Override public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }

    @Override public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override public int getCount() {
        // A null fragment list gives zero pages, so getItem is then never asked for a page.
        return fragments != null ? fragments.size() : 0;
    }
}

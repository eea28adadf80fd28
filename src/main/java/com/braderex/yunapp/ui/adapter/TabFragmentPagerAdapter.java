/*
 * Supplies a ViewPager with fragments from a list and tab titles from an array. The page count
 * comes from titles, so setTitles must be called before the pager asks for its count, and the
 * fragment list needs at least that many entries.
 */
package com.braderex.yunapp.ui.adapter;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class TabFragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    ArrayList<Fragment> fragments;
    public TabFragmentPagerAdapter(android.support.v4.app.FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
    String [] titles;

    public String[] getTitles() {
        return titles;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount(){
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}

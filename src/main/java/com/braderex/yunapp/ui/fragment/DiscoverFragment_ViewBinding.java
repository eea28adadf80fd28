/*
 * Looks up DiscoverFragment's bottom TabLayout and ViewPager by id when constructed, and sets both
 * fields back to null in unbind, so the fragment must not use them after unbinding.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class DiscoverFragment_ViewBinding implements Unbinder {

    private DiscoverFragment target;

    public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
        this.target = target;
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.tab_bottom_layout, "field 'mBottomLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DiscoverFragment target = this.target;
        // Clearing target first makes any repeated unbind fail with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mBottomLayout = null;
        target.mViewPager = null;
    }
}

/*
 * Attaches the four views of TecProDetailActivity (tab layout, pager, toolbar and title text) to
 * its fields by id, and nulls them again on unbind; each instance serves one activity and can
 * unbind it once.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * TecProDetailActivity的视图注解器
 */
public class TecProDetailActivity_ViewBinding implements Unbinder {
    private TecProDetailActivity activity;

    @UiThread
    public TecProDetailActivity_ViewBinding(TecProDetailActivity activity) {
        // With no root given, the window's decor view is used, so every id is searched across the
        // whole activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public TecProDetailActivity_ViewBinding(TecProDetailActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType fails if an id is absent or the view has another class; the
        // quoted field name only appears in that error.
        activity.mBottomLayout = Utils.findRequiredViewAsType(view, R.id.tab_bottom_layout, "field 'mBottomLayout'", TabLayout.class);
        activity.mViewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        activity.mToolbarTb= Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbarTb'", Toolbar.class);
        activity.titleName= Utils.findRequiredViewAsType(view, R.id.title_box_name, "field 'titleName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TecProDetailActivity target = activity;
        // A second unbind fails here, because the activity reference was already dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.mBottomLayout = null;
        target.mViewPager = null;
        target.mToolbarTb = null;
        target.titleName = null;
    }
}

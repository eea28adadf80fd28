/*
 * Connects MyPatentRenewalActivity's annotated view fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's content view must already be set; the two-argument constructor searches any given
 * root view. After unbind the binding holds no target, and a second unbind throws.
 */
package com.braderex.yunapp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class MyPatentRenewalActivity_ViewBinding implements Unbinder {
    private MyPatentRenewalActivity target;

    /**
     * Delegates to the two-argument constructor, using the activity window's decor view as the
     * search root.
     */
    @UiThread
    public MyPatentRenewalActivity_ViewBinding(MyPatentRenewalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPatentRenewalActivity_ViewBinding(MyPatentRenewalActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the requested
        // class; the quoted field name goes into that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.rl_renewal = Utils.findRequiredViewAsType(source, R.id.rl_renewal, "field 'rl_renewal'", RelativeLayout.class);
        target.rl_paid = Utils.findRequiredViewAsType(source, R.id.rl_paid, "field 'rl_paid'", RelativeLayout.class);
        target.rl_completed = Utils.findRequiredViewAsType(source, R.id.rl_completed, "field 'rl_completed'", RelativeLayout.class);
        target.tv_renewal = Utils.findRequiredViewAsType(source, R.id.tv_renewal, "field 'tv_renewal'", TextView.class);
        target.tv_paid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tv_paid'", TextView.class);
        target.tv_completed = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tv_completed'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared first, so a repeated call finds null and throws
        // IllegalStateException instead of clearing twice.
        MyPatentRenewalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field drops the activity's references to its layout views.
        target.toolbar = null;
        target.rl_renewal = null;
        target.rl_paid = null;
        target.rl_completed = null;
        target.tv_renewal = null;
        target.tv_paid = null;
        target.tv_completed = null;
        target.mViewPager = null;
        target.mDrawerLayout = null;
    }
}

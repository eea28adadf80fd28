/*
 * Binds MyOrderFragment's header and pager fields to views of its inflated layout and clears them
 * again on unbind. The constructor looks each view up by id under the source view, and unbind sets
 * the same fields back to null so the fragment keeps no views once its layout is gone. One
 * instance serves one bind and one unbind.
 */
package com.braderex.yunapp.ui.fragment.transaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * MyOrderFragment_ViewBinding: 我的订单
 */

public class MyOrderFragment_ViewBinding implements Unbinder {
    private MyOrderFragment mTarget;

    @UiThread
    public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
        // Kept so unbind knows which fragment to clear; a null value marks the binding as already
        // cleared.
        this.mTarget = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or the view has another type, so a layout change that breaks a binding fails
        // here at bind time.
        target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
        target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        target.view_all = Utils.findRequiredView(source, R.id.view_all, "field 'view_all'");

        target.rl_tobe_paid = Utils.findRequiredViewAsType(source, R.id.rl_tobe_paid, "field 'rl_tobe_paid'", RelativeLayout.class);
        target.tv_tobe_paid = Utils.findRequiredViewAsType(source, R.id.tv_tobe_paid, "field 'tv_tobe_paid'", TextView.class);
        target.view_tobe_paid = Utils.findRequiredView(source, R.id.view_tobe_paid, "field 'view_tobe_paid'");

        target.rl_paid = Utils.findRequiredViewAsType(source, R.id.rl_paid, "field 'rl_paid'", RelativeLayout.class);
        target.tv_paid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tv_paid'", TextView.class);
        target.view_paid = Utils.findRequiredView(source, R.id.view_paid, "field 'view_paid'");


        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderFragment target = mTarget;
        // Because mTarget is cleared before the fields, a second unbind reaches this check and
        // throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        target.rl_all = null;
        target.tv_all = null;
        target.view_all = null;

        target.rl_tobe_paid = null;
        target.tv_tobe_paid = null;
        target.view_tobe_paid = null;

        target.rl_paid = null;
        target.tv_paid = null;
        target.view_paid = null;


        target.mViewPager = null;
    }
}

/*
 * Stores the toolbar, tv_my_order and the ViewPager of a TransactionRecordActivity, found in its
 * decor view or a given view, and nulls them on unbind. Each lookup throws if the id is missing or
 * the class differs, and a second unbind throws.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class TransactionRecordActivity_ViewBinding implements Unbinder {
  private TransactionRecordActivity target;

  @UiThread
  public TransactionRecordActivity_ViewBinding(TransactionRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionRecordActivity_ViewBinding(TransactionRecordActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tv_my_order = Utils.findRequiredViewAsType(source, R.id.tv_my_order, "field 'tv_my_order'", TextView.class);
    // The ViewPager is looked up under id viewPager; the activity's setupViewPager sets its
    // adapter only after this assignment.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionRecordActivity target = this.target;
    // target was nulled by the first call, which is what makes a repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tv_my_order = null;
    target.mViewPager = null;
  }
}

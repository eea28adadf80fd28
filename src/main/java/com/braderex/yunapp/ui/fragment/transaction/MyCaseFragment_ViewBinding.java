/*
 * Butter Knife view binding for MyCaseFragment. The constructor finds sixteen views in source and
 * writes them into the fragment's package-visible fields, and unbind sets the same sixteen fields
 * back to null. The ids and field names here must match the @BindView annotations in the fragment.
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

public class MyCaseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call. unbind uses null here to detect a
   * second call.
   */
  private MyCaseFragment target;

  @UiThread
  public MyCaseFragment_ViewBinding(MyCaseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    // The underline views are declared as plain View, so findRequiredView is used with no type
    // check.
    target.view_all = Utils.findRequiredView(source, R.id.view_all, "field 'view_all'");
    target.rl_up_coming = Utils.findRequiredViewAsType(source, R.id.rl_up_coming, "field 'rl_up_coming'", RelativeLayout.class);
    target.tv_up_coming = Utils.findRequiredViewAsType(source, R.id.tv_up_coming, "field 'tv_up_coming'", TextView.class);
    target.view_up_coming = Utils.findRequiredView(source, R.id.view_up_coming, "field 'view_up_coming'");
    target.rl_in_process = Utils.findRequiredViewAsType(source, R.id.rl_in_process, "field 'rl_in_process'", RelativeLayout.class);
    target.tv_in_process = Utils.findRequiredViewAsType(source, R.id.tv_in_process, "field 'tv_in_process'", TextView.class);
    target.view_in_process = Utils.findRequiredView(source, R.id.view_in_process, "field 'view_in_process'");
    target.rl_dismissed = Utils.findRequiredViewAsType(source, R.id.rl_dismissed, "field 'rl_dismissed'", RelativeLayout.class);
    target.tv_dismissed = Utils.findRequiredViewAsType(source, R.id.tv_dismissed, "field 'tv_dismissed'", TextView.class);
    target.view_dismissed = Utils.findRequiredView(source, R.id.view_dismissed, "field 'view_dismissed'");
    target.rl_has_do = Utils.findRequiredViewAsType(source, R.id.rl_has_do, "field 'rl_has_do'", RelativeLayout.class);
    target.tv_has_do = Utils.findRequiredViewAsType(source, R.id.tv_has_do, "field 'tv_has_do'", TextView.class);
    target.view_has_do = Utils.findRequiredView(source, R.id.view_has_do, "field 'view_has_do'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCaseFragment target = this.target;
    // A second unbind fails fast here. target is nulled before the fields are cleared, so a third
    // call also throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the fragment's view fields no longer hold the destroyed view tree, and any
    // later use of them throws NullPointerException.
    target.rl_all = null;
    target.tv_all = null;
    target.view_all = null;
    target.rl_up_coming = null;
    target.tv_up_coming = null;
    target.view_up_coming = null;
    target.rl_in_process = null;
    target.tv_in_process = null;
    target.view_in_process = null;
    target.rl_dismissed = null;
    target.tv_dismissed = null;
    target.view_dismissed = null;
    target.rl_has_do = null;
    target.tv_has_do = null;
    target.view_has_do = null;
    target.mViewPager = null;
  }
}

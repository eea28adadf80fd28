package com.braderex.yunapp.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.NoScrollViewPager;
import com.braderex.yunapp.R;

public class CopyrightFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the bindings as cleared.
   */
  private CopyrightFragment target;

  @UiThread
  public CopyrightFragment_ViewBinding(CopyrightFragment target, View source) {
    this.target = target;

    target.rl_product = Utils.findRequiredViewAsType(source, R.id.rl_product, "field 'rl_product'", RelativeLayout.class);
    target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'", TextView.class);
    target.rl_software = Utils.findRequiredViewAsType(source, R.id.rl_software, "field 'rl_software'", RelativeLayout.class);
    target.tv_software = Utils.findRequiredViewAsType(source, R.id.tv_software, "field 'tv_software'", TextView.class);
    // Bound as the custom NoScrollViewPager type so that the fragment can call setNoScroll on it.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyrightFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_product = null;
    target.tv_product = null;
    target.rl_software = null;
    target.tv_software = null;
    target.mViewPager = null;
  }
}

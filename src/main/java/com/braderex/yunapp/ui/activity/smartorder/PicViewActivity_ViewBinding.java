/*
 * Connects PicViewActivity to its pager and back button. The constructors find both by id, using
 * the window's decor view when only the activity is given, and unbind clears both fields. It does
 * not touch the pager's adapter, which the activity sets itself.
 */
package com.braderex.yunapp.ui.activity.smartorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class PicViewActivity_ViewBinding implements Unbinder {
  private PicViewActivity target;

  @UiThread
  public PicViewActivity_ViewBinding(PicViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicViewActivity_ViewBinding(PicViewActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicViewActivity target = this.target;
    // Fails on a repeated unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.iv_back = null;
  }
}

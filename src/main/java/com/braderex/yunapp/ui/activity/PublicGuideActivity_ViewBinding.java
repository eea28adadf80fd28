/*
 * Fills PublicGuideActivity's seven view fields from the layout by id and clears them on unbind,
 * so the activity can use them between those two calls.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.PagerSlidingTabStrip;
import com.braderex.yunapp.R;

public class PublicGuideActivity_ViewBinding implements Unbinder {
  private PublicGuideActivity target;

  @UiThread
  public PublicGuideActivity_ViewBinding(PublicGuideActivity target) {
    // The decor view is the root that is searched when no other view is supplied.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicGuideActivity_ViewBinding(PublicGuideActivity target, View source) {
    this.target = target;

    // Every lookup throws an exception naming the field if the id is missing or the view is of
    // another type, so a layout change surfaces here rather than later as a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_box_name, "field 'titleName'", TextView.class);
    target.guideImage = Utils.findRequiredViewAsType(source, R.id.public_image, "field 'guideImage'", ImageView.class);
    target.guideDes = Utils.findRequiredViewAsType(source, R.id.public_des_txt, "field 'guideDes'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    target.pagerStrip = Utils.findRequiredViewAsType(source, R.id.pagerStrip, "field 'pagerStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tec_viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicGuideActivity target = this.target;
    // unbind may run only once; because the first call clears the target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.toolbar = null;
    target.titleName = null;
    target.guideImage = null;
    target.guideDes = null;
    target.confirmBtn = null;
    target.pagerStrip = null;
    target.mViewPager = null;
  }
}

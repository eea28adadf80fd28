/*
 * Binds the view fields of BrandPaySuccessActivity by id under a root view and clears them on
 * unbind. It implements Unbinder directly and has no parent binding, so it handles every annotated
 * field of the activity itself.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * Each instance binds one activity once and can be unbound once.
 */
public class BrandPaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor. unbind nulls it and checks it to reject a second call.
   */
  private BrandPaySuccessActivity target;

  /**
   * Searches under the window's decor view, so the content view must already be set.
   */
  @UiThread
  public BrandPaySuccessActivity_ViewBinding(BrandPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandPaySuccessActivity_ViewBinding(BrandPaySuccessActivity target, View source) {
    // Each lookup below throws IllegalStateException naming the quoted field if the id is absent
    // or the view has a different class.
    this.target = target;

    target.tv_look_order = Utils.findRequiredViewAsType(source, R.id.tv_look_order, "field 'tv_look_order'", TextView.class);
    target.tv_look_renewlist = Utils.findRequiredViewAsType(source, R.id.tv_look_renewlist, "field 'tv_look_renewlist'", TextView.class);
    // The id tool_bar fills the field toolBar, and the view must be the support library Toolbar
    // class imported here.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linear_toolbar, "field 'linearToolbar'", LinearLayout.class);
    target.linearTips = Utils.findRequiredViewAsType(source, R.id.linear_tips, "field 'linearTips'", LinearLayout.class);
    target.linearXinxi = Utils.findRequiredViewAsType(source, R.id.linear_xinxi, "field 'linearXinxi'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ll_wan_shan = Utils.findRequiredViewAsType(source, R.id.ll_wan_shan, "field 'll_wan_shan'", LinearLayout.class);
    target.tv_wo_de_ding_dan = Utils.findRequiredViewAsType(source, R.id.tv_wo_de_ding_dan, "field 'tv_wo_de_ding_dan'", TextView.class);
  }

  /**
   * Subclass overrides must call this method to clear these fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    BrandPaySuccessActivity target = this.target;
    // Rejects a repeated unbind with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields are null, so its listeners must not run against
    // them.
    target.tv_look_order = null;
    target.tv_look_renewlist = null;
    target.toolBar = null;
    target.linearToolbar = null;
    target.linearTips = null;
    target.linearXinxi = null;
    target.tv_name = null;
    target.ll_wan_shan = null;
    target.tv_wo_de_ding_dan = null;
  }
}

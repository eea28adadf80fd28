/*
 * Binds the promotional page's views by id onto the activity's fields: the back texts, scroll
 * view, floating back layout, four images, three input fields and close layout. On unbind it nulls
 * every one of them, so the views are no longer held. No listeners are attached here; the activity
 * sets those itself in initViews.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class HuiJuYunXActivity_ViewBinding implements Unbinder {
  private HuiJuYunXActivity target;

  @UiThread
  public HuiJuYunXActivity_ViewBinding(HuiJuYunXActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiJuYunXActivity_ViewBinding(HuiJuYunXActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not an instance
    // of the given class, and the quoted field name identifies the failing binding in that error.
    target.tvRenewBack = Utils.findRequiredViewAsType(source, R.id.tv_renew_back, "field 'tvRenewBack'", TextView.class);
    target.tvKnowRenewflow = Utils.findRequiredViewAsType(source, R.id.tv_know_renewflow, "field 'tvKnowRenewflow'", TextView.class);
    target.nestScrollview = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'nestScrollview'", NestedScrollView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etGonghao = Utils.findRequiredViewAsType(source, R.id.et_gonghao, "field 'etGonghao'", EditText.class);
    target.tvRenewBack1 = Utils.findRequiredViewAsType(source, R.id.tv_renew_back1, "field 'tvRenewBack1'", TextView.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiJuYunXActivity target = this.target;
    // A repeated unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields bound in the constructor are cleared, so no code may use these views
    // after unbinding.
    target.tvRenewBack = null;
    target.tvKnowRenewflow = null;
    target.nestScrollview = null;
    target.rlView = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.etName = null;
    target.etPhone = null;
    target.etGonghao = null;
    target.tvRenewBack1 = null;
    target.rlClose = null;
  }
}

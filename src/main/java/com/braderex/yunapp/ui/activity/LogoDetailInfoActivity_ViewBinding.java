/*
 * Binds twelve views from LogoDetailInfoActivity's layout into the activity's fields by resource
 * id, and sets them back to null on unbind. The two-argument constructor does all the lookups. The
 * one-argument form uses the window's decor view as the search root, so the content view must
 * already be set when it runs. unbind works once; after it, every bound field is null.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class LogoDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the binding as cleared, and that is how a
   * second unbind is detected.
   */
  private LogoDetailInfoActivity target;

  @UiThread
  public LogoDetailInfoActivity_ViewBinding(LogoDetailInfoActivity target) {
    // Searching from the decor view covers the whole window, including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoDetailInfoActivity_ViewBinding(LogoDetailInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not of the given class. The quoted field text names the field in that message. A
    // layout change that drops or retypes any of these ids therefore fails here at bind time, not
    // later as a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.linear_logoinfo_dealbottom = Utils.findRequiredViewAsType(source, R.id.linear_logoinfo_dealbottom, "field 'linear_logoinfo_dealbottom'", LinearLayout.class);
    target.linear_logoinfo_bottom = Utils.findRequiredViewAsType(source, R.id.linear_logoinfo_bottom, "field 'linear_logoinfo_bottom'", LinearLayout.class);
    target.logodetail_homepage = Utils.findRequiredViewAsType(source, R.id.logodetail_homepage, "field 'logodetail_homepage'", LinearLayout.class);
    target.logodetail_deal = Utils.findRequiredViewAsType(source, R.id.logodetail_deal, "field 'logodetail_deal'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.logodetail_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.linearErrorImageView = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linearErrorImageView'", RelativeLayout.class);
    target.logodetailLogoView = Utils.findRequiredViewAsType(source, R.id.logodetail_logoview, "field 'logodetailLogoView'", ImageView.class);
    target.logodetailTitleName = Utils.findRequiredViewAsType(source, R.id.logodetail_titlename, "field 'logodetailTitleName'", TextView.class);
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    target.logoDetailAddtrust = Utils.findRequiredViewAsType(source, R.id.logodetail_addtrust, "field 'logoDetailAddtrust'", TextView.class);
    target.linearLogoDetailAd = Utils.findRequiredViewAsType(source, R.id.linear_logodetailad, "field 'linearLogoDetailAd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoDetailInfoActivity target = this.target;
    // A second call fails at once instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binder stops holding the activity even if a later line
    // fails.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they are not held after
    // teardown; code that reads these fields after unbind sees null.
    target.toolbar = null;
    target.linear_logoinfo_dealbottom = null;
    target.linear_logoinfo_bottom = null;
    target.logodetail_homepage = null;
    target.logodetail_deal = null;
    target.mRecyclerView = null;
    target.linearErrorImageView = null;
    target.logodetailLogoView = null;
    target.logodetailTitleName = null;
    target.linearEmpty = null;
    target.logoDetailAddtrust = null;
    target.linearLogoDetailAd = null;
  }
}

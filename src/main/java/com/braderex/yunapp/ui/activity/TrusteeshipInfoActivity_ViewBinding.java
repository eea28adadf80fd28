/*
 * ButterKnife binding for TrusteeshipInfoActivity: it looks up each of the six annotated views by
 * id under a root view, casts it to the field's type and assigns it, then nulls the same fields on
 * unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class TrusteeshipInfoActivity_ViewBinding implements Unbinder {
  private TrusteeshipInfoActivity target;

  @UiThread
  public TrusteeshipInfoActivity_ViewBinding(TrusteeshipInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrusteeshipInfoActivity_ViewBinding(TrusteeshipInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or its view has another
    // type, so binding must come after the content view is set.
    target.lyLinear = Utils.findRequiredViewAsType(source, R.id.ly_linear, "field 'lyLinear'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.cancelAllBtn = Utils.findRequiredViewAsType(source, R.id.trust_info_cancel_btn, "field 'cancelAllBtn'", TextView.class);
    target.companyNameTxt = Utils.findRequiredViewAsType(source, R.id.trust_info_company_name_txt, "field 'companyNameTxt'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrusteeshipInfoActivity target = this.target;
    // A second unbind fails here; target is cleared before the fields so this binding cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyLinear = null;
    target.toolbar = null;
    target.cancelAllBtn = null;
    target.companyNameTxt = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}

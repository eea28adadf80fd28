/*
 * Binds the report screen's toolbar, two clickable text tabs and view pager onto a
 * DiagnoseReportActivity, and routes taps on both tabs to its onViewClicked(View). The constructor
 * looks each view up by id under the source view and keeps the two clickable views in its own
 * fields so that unbind() can detach their listeners later. unbind() may run once; it clears the
 * activity's view fields and the listeners.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class DiagnoseReportActivity_ViewBinding implements Unbinder {
  private DiagnoseReportActivity target;

  private View viewSmartCheckup;

  private View viewTrademarkRisk;

  /**
   * Uses the window's decor view as the lookup root, so this form only finds views once the
   * activity's content view has been set.
   */
  @UiThread
  public DiagnoseReportActivity_ViewBinding(DiagnoseReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiagnoseReportActivity_ViewBinding(final DiagnoseReportActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // One lookup serves both the field and the click listener; both tabs call the same
    // onViewClicked, which must tell them apart by the view it is given.
    view = Utils.findRequiredView(source, R.id.tv_smart_checkup, "field 'tvSmartCheckup' and method 'onViewClicked'");
    target.tvSmartCheckup = Utils.castView(view, R.id.tv_smart_checkup, "field 'tvSmartCheckup'", TextView.class);
    viewSmartCheckup = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks before they reach
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trademark_risk, "field 'tvTrademarkRisk' and method 'onViewClicked'");
    target.tvTrademarkRisk = Utils.castView(view, R.id.tv_trademark_risk, "field 'tvTrademarkRisk'", TextView.class);
    viewTrademarkRisk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiagnoseReportActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvSmartCheckup = null;
    target.tvTrademarkRisk = null;
    target.viewPager = null;

    viewSmartCheckup.setOnClickListener(null);
    viewSmartCheckup = null;
    viewTrademarkRisk.setOnClickListener(null);
    viewTrademarkRisk = null;
  }
}

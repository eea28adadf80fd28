/*
 * Binds MyRadarMonitorActivity's annotated view fields to views found in a source view and
 * attaches the float button's click handler; unbind reverses all of this. The one-argument
 * constructor uses the activity window's decor view as the source. Every lookup is required, so a
 * missing id or a view of the wrong type stops binding with an error naming the field.
 */
package com.braderex.yunapp.ui.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.common.view.NoRightScrollRecyerView;
import com.braderex.yunapp.R;

public class MyRadarMonitorActivity_ViewBinding implements Unbinder {
  private MyRadarMonitorActivity target;

  /**
   * Kept so that unbind can detach the listener it attached.
   */
  private View floatImageButtonView;

  @UiThread
  public MyRadarMonitorActivity_ViewBinding(MyRadarMonitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRadarMonitorActivity_ViewBinding(final MyRadarMonitorActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.recyclerMonitorCompany = Utils.findRequiredViewAsType(source, R.id.recycler_monitor_company, "field 'recyclerMonitorCompany'", NoRightScrollRecyerView.class);
    target.linearMonitorUnlogin = Utils.findRequiredViewAsType(source, R.id.linear_monitor_unlogin, "field 'linearMonitorUnlogin'", LinearLayout.class);
    target.linearNomonitorCompany = Utils.findRequiredViewAsType(source, R.id.linear_nomonitor_company, "field 'linearNomonitorCompany'", LinearLayout.class);
    target.tvAddmonitorCompany = Utils.findRequiredViewAsType(source, R.id.tv_addmonitor_company, "field 'tvAddmonitorCompany'", TextView.class);
    target.tvLoginMonitor = Utils.findRequiredViewAsType(source, R.id.tv_login_monitor, "field 'tvLoginMonitor'", TextView.class);
    target.linearOpenVipMonitor = Utils.findRequiredViewAsType(source, R.id.linear_openvip_monitor, "field 'linearOpenVipMonitor'", LinearLayout.class);
    target.fab_patentsearch = Utils.findRequiredViewAsType(source, R.id.fab_patentsearch, "field 'fab_patentsearch'", TextView.class);
    target.voice = Utils.findRequiredViewAsType(source, R.id.voice, "field 'voice'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView_monitor_num, "field 'textView3'", TextView.class);
    target.tv_add_monitor = Utils.findRequiredViewAsType(source, R.id.tv_add_monitor, "field 'tv_add_monitor'", TextView.class);
    target.llShowMore = Utils.findRequiredViewAsType(source, R.id.ll_show_more, "field 'llShowMore'", LinearLayout.class);
    // Looked up as a plain view first, because it serves both a field binding and a method
    // binding; it is then cast for the field.
    view = Utils.findRequiredView(source, R.id.float_imagebutton, "field 'float_imageButton' and method 'onFloatButtonClick'");
    target.float_imageButton = Utils.castView(view, R.id.float_imagebutton, "field 'float_imageButton'", ImageView.class);
    floatImageButtonView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // quick double tap scrolls only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFloatButtonClick(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRadarMonitorActivity target = this.target;
    // A second unbind throws, because the target reference is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerMonitorCompany = null;
    target.linearMonitorUnlogin = null;
    target.linearNomonitorCompany = null;
    target.tvAddmonitorCompany = null;
    target.tvLoginMonitor = null;
    target.linearOpenVipMonitor = null;
    target.fab_patentsearch = null;
    target.voice = null;
    target.textView3 = null;
    target.tv_add_monitor = null;
    target.llShowMore = null;
    target.float_imageButton = null;
    target.scrollView = null;

    // Detaching the listener drops its reference to the activity, which it captured as final.
    floatImageButtonView.setOnClickListener(null);
    floatImageButtonView = null;
  }
}

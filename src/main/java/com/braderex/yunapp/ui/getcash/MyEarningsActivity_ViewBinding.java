/*
 * Fills MyEarningsActivity's bound fields: the toolbar, the history RecyclerView and eight
 * TextViews. The one-argument constructor searches the activity's decor view, and the two-argument
 * constructor searches a given root. Each lookup passes the resource id, a field label for the
 * error text, and the expected class. unbind reverses every assignment and can run once.
 */
package com.braderex.yunapp.ui.getcash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class MyEarningsActivity_ViewBinding implements Unbinder {
  private MyEarningsActivity activity;

  @UiThread
  public MyEarningsActivity_ViewBinding(MyEarningsActivity activity) {
    // The decor view exists only after the activity's content view is set, so this constructor
    // must run after that.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyEarningsActivity_ViewBinding(MyEarningsActivity activity, View view) {
    this.activity = activity;

    // Each required lookup throws if its id is absent from the layout or if the view is not of the
    // given class; the constructor then stops with the fields only partly set.
    activity.toolBar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    activity.recycler_getcash_record = Utils.findRequiredViewAsType(view, R.id.recycler_getcash_record, "field 'recycler_getcash_record'", RecyclerView.class);
    activity.tv_thismonth_earning = Utils.findRequiredViewAsType(view, R.id.tv_thismonth_earning, "field 'tv_thismonth_earning'", TextView.class);
    activity.tv_lastyear_earning = Utils.findRequiredViewAsType(view, R.id.tv_lastyear_earning, "field 'tv_lastyear_earning'", TextView.class);
    activity.tv_getcash_money = Utils.findRequiredViewAsType(view, R.id.tv_getcash_money, "field 'tv_getcash_money'", TextView.class);
    activity.tv_check_getcash_rule = Utils.findRequiredViewAsType(view, R.id.tv_check_getcash_rule, "field 'tv_check_getcash_rule'", TextView.class);
    activity.tv_all_getcash_money = Utils.findRequiredViewAsType(view, R.id.tv_all_getcash_money, "field 'tv_all_getcash_money'", TextView.class);
    // The tvTiXian field is bound to the tv_tixian id; the field name and the id differ in
    // spelling.
    activity.tvTiXian = Utils.findRequiredViewAsType(view, R.id.tv_tixian, "field 'tvTiXian'", TextView.class);
    activity.tv_thismonth_shouyi = Utils.findRequiredViewAsType(view, R.id.tv_thismonth_shouyi, "field 'tv_thismonth_shouyi'", TextView.class);
    activity.tv_lastmonth_shouyi = Utils.findRequiredViewAsType(view, R.id.tv_lastmonth_shouyi, "field 'tv_lastmonth_shouyi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEarningsActivity activity = this.activity;
    // A second unbind call finds the stored activity already null and throws instead of clearing
    // twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // After these assignments the activity holds no views, so any callback still running that
    // touches these fields would meet null.
    activity.toolBar = null;
    activity.recycler_getcash_record = null;
    activity.tv_thismonth_earning = null;
    activity.tv_lastyear_earning = null;
    activity.tv_getcash_money = null;
    activity.tv_check_getcash_rule = null;
    activity.tv_all_getcash_money = null;
    activity.tvTiXian = null;
    activity.tv_thismonth_shouyi = null;
    activity.tv_lastmonth_shouyi = null;
  }
}

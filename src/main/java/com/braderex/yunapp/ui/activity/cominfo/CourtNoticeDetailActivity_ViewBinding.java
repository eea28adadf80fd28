/*
 * Binds the detail screen's six text views, its toolbar and its error area to their fields from a
 * view tree, and sets all eight to null on unbind. It implements Unbinder directly instead of
 * extending another binding, so unbind has no parent to call.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class CourtNoticeDetailActivity_ViewBinding implements Unbinder {
  private CourtNoticeDetailActivity target;

  @UiThread
  public CourtNoticeDetailActivity_ViewBinding(CourtNoticeDetailActivity target) {
    // Searches the window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourtNoticeDetailActivity_ViewBinding(CourtNoticeDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of the wrong type, fails here when the
    // screen binds.
    target.tv_courtnotice_kind = Utils.findRequiredViewAsType(source, R.id.tv_courtnotice_kind, "field 'tv_courtnotice_kind'", TextView.class);
    target.tv_courtnotice_date = Utils.findRequiredViewAsType(source, R.id.tv_courtnotice_date, "field 'tv_courtnotice_date'", TextView.class);
    target.tv_courtnotice_applypeople = Utils.findRequiredViewAsType(source, R.id.tv_courtnotice_applypeople, "field 'tv_courtnotice_applypeople'", TextView.class);
    target.tv_courtnotice_isapplyedpeople = Utils.findRequiredViewAsType(source, R.id.tv_courtnotice_isapplyedpeople, "field 'tv_courtnotice_isapplyedpeople'", TextView.class);
    target.tv_courtnotice_content = Utils.findRequiredViewAsType(source, R.id.tv_courtnotice_content, "field 'tv_courtnotice_content'", TextView.class);
    target.tv_courtnotice_people = Utils.findRequiredViewAsType(source, R.id.tv_courtnotice_people, "field 'tv_courtnotice_people'", TextView.class);
    target.linear_errorimageview = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linear_errorimageview'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourtNoticeDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.tv_courtnotice_kind = null;
    target.tv_courtnotice_date = null;
    target.tv_courtnotice_applypeople = null;
    target.tv_courtnotice_isapplyedpeople = null;
    target.tv_courtnotice_content = null;
    target.tv_courtnotice_people = null;
    target.linear_errorimageview = null;
    target.toolbar = null;
  }
}

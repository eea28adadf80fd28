/*
 * Binds RadarNewActivity's annotated view fields to views in its layout and clears them again. The
 * constructor finds each view by id under the given root and casts it to the field's type. Butter
 * Knife's findRequiredViewAsType throws if a view is missing or of another type, so a layout
 * without any of these ids fails at bind time. unbind nulls every field and may run only once.
 */
package com.braderex.yunapp.ui.activity.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.NoRightScrollRecyerView;
import com.braderex.yunapp.R;

public class RadarNewActivity_ViewBinding implements Unbinder {
  private RadarNewActivity target;

  @UiThread
  public RadarNewActivity_ViewBinding(RadarNewActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadarNewActivity_ViewBinding(RadarNewActivity target, View source) {
    this.target = target;

    // The quoted field names are used only in the error message when a lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecyclerView'", NoRightScrollRecyerView.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmptyView'", RelativeLayout.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
    target.tvEnterpriseNum = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_num, "field 'tvEnterpriseNum'", TextView.class);
    target.tvChangeNum = Utils.findRequiredViewAsType(source, R.id.tv_change_num, "field 'tvChangeNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarNewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was already cleared
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding its views after unbinding.
    target.toolbar = null;
    target.mRecyclerView = null;
    target.btn_add = null;
    target.mEmptyView = null;
    target.text_1 = null;
    target.tvEnterpriseNum = null;
    target.tvChangeNum = null;
  }
}

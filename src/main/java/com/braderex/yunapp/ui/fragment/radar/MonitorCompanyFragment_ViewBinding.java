/*
 * Binds MonitorCompanyFragment's six view fields to views in its inflated layout, and clears them
 * again on unbind. The constructor looks up each id in source and casts the view, and
 * findRequiredViewAsType throws when a view is missing or of the wrong type. unbind nulls the
 * fields so the fragment stops holding the views.
 */
package com.braderex.yunapp.ui.fragment.radar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.NoRightScrollRecyerView;
import com.braderex.yunapp.R;

public class MonitorCompanyFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards.
   */
  private MonitorCompanyFragment target;

  @UiThread
  public MonitorCompanyFragment_ViewBinding(MonitorCompanyFragment target, View source) {
    this.target = target;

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
    MonitorCompanyFragment target = this.target;
    // A second unbind throws rather than doing nothing, since the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btn_add = null;
    target.mEmptyView = null;
    target.text_1 = null;
    target.tvEnterpriseNum = null;
    target.tvChangeNum = null;
  }
}

/*
 * Binds the activity's view fields by resource id. The constructor looks up each id under a root
 * view, which is the window's decor view by default, and assigns it, throwing if a required view
 * is missing or of the wrong type. unbind nulls the same fields and can succeed only once per
 * binding.
 */
package com.braderex.yunapp.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;

public class LogoTypeDetailListActivity_ViewBinding implements Unbinder {
  private LogoTypeDetailListActivity target;

  @UiThread
  public LogoTypeDetailListActivity_ViewBinding(LogoTypeDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoTypeDetailListActivity_ViewBinding(LogoTypeDetailListActivity target, View source) {
    this.target = target;

    // The string names the field in the exception raised when the id is absent or the view has
    // another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sum_num = Utils.findRequiredViewAsType(source, R.id.tv_sum_num, "field 'tv_sum_num'", TextView.class);
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", LRecyclerView.class);
    // mEmptyView is declared as a plain View, so it is looked up without a type check.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoTypeDetailListActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_sum_num = null;
    target.mRecylerview = null;
    target.mEmptyView = null;
    target.tv_status = null;
  }
}

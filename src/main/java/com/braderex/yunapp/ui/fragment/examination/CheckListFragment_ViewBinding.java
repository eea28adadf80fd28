/*
 * Binds the six views of CheckListFragment's layout to its fields by id, and sets those fields
 * back to null on unbind. The constructor fails if a required view is missing or has the wrong
 * type. unbind may run once; a second call throws.
 */
package com.braderex.yunapp.ui.fragment.examination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;

public class CheckListFragment_ViewBinding implements Unbinder {
  private CheckListFragment target;

  @UiThread
  public CheckListFragment_ViewBinding(CheckListFragment target, View source) {
    this.target = target;

    // Each lookup carries the field name, so a missing or mistyped view reports which binding
    // failed.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecyclerView'", LRecyclerView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    target.iv_time = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'iv_time'", ImageView.class);
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a repeated unbind hit the check above. Nulling the fields
    // lets later null checks, such as the one in finishRefreshing, see the view as gone.
    this.target = null;

    target.mRecyclerView = null;
    target.tv_time = null;
    target.rl_time = null;
    target.iv_time = null;
    target.ll_filter = null;
    target.mEmptyView = null;
  }
}

/*
 * Connects AddressManageActivity's @BindView fields to their views and clears them again on
 * unbind. Each lookup is required, so a missing id or a view of the wrong type throws when
 * binding. unbind nulls every field and throws if it is called a second time.
 */
package com.braderex.yunapp.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class AddressManageActivity_ViewBinding implements Unbinder {
  private AddressManageActivity target;

  @UiThread
  public AddressManageActivity_ViewBinding(AddressManageActivity target) {
    // The activity window's decor view serves as the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManageActivity_ViewBinding(AddressManageActivity target, View source) {
    this.target = target;

    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.cl_content = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'cl_content'", ConstraintLayout.class);
    target.cl_emplty = Utils.findRequiredViewAsType(source, R.id.cl_emplty, "field 'cl_emplty'", ConstraintLayout.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_empty_add = Utils.findRequiredViewAsType(source, R.id.tv_empty_add, "field 'tv_empty_add'", TextView.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManageActivity target = this.target;
    // Guards against a second unbind, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_bar = null;
    target.recylerview = null;
    target.cl_content = null;
    target.cl_emplty = null;
    target.tv_add = null;
    target.tv_empty_add = null;
    target.linearLayout2 = null;
  }
}

/*
 * Connects SoftWareScreenActivity's annotated view fields to views found by id. The constructor
 * lets the parent binding run first, then looks up each id in source, checks its type and assigns
 * it to the matching public field. unbind reverses this by nulling those fields before the parent
 * clears its own. The one-argument constructor searches the activity window's whole decor view.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class SoftWareScreenActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private SoftWareScreenActivity target;

  @UiThread
  public SoftWareScreenActivity_ViewBinding(SoftWareScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoftWareScreenActivity_ViewBinding(SoftWareScreenActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // the layout or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.softScreenNum = Utils.findRequiredViewAsType(source, R.id.softscreen_num, "field 'softScreenNum'", TextView.class);
    target.linearListview = Utils.findRequiredViewAsType(source, R.id.linear_listview, "field 'linearListview'", LinearLayout.class);
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
  }

  @Override
  public void unbind() {
    SoftWareScreenActivity target = this.target;
    // Clearing target makes unbinding a one-time step; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.softScreenNum = null;
    target.linearListview = null;
    target.linearEmpty = null;
    target.text_1 = null;

    // Parent bindings are cleared last, the reverse of the constructor, where they are bound
    // first.
    super.unbind();
  }
}

/*
 * Binds CheckRecordActivity's list, toolbar, empty-state image and text fields, on top of
 * RefreshActivity_ViewBinding, which handles the fields the activity inherits. Binding and
 * unbinding are chained to the parent, so both sets of fields are set and both are cleared.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class CheckRecordActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private CheckRecordActivity target;

  @UiThread
  public CheckRecordActivity_ViewBinding(CheckRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckRecordActivity_ViewBinding(CheckRecordActivity target, View source) {
    // The parent binding runs first against the same root, so the inherited fields are set before
    // this class's own lookups.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.img_empty_checkrecord = Utils.findRequiredViewAsType(source, R.id.img_empty_checkrecord, "field 'img_empty_checkrecord'", ImageView.class);
    target.checkRedordTxt = Utils.findRequiredViewAsType(source, R.id.checkredord_txt, "field 'checkRedordTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    // A repeated call throws here, before anything is cleared and before the parent's unbind is
    // reached.
    CheckRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.img_empty_checkrecord = null;
    target.checkRedordTxt = null;

    // Own fields are cleared first, then the parent clears the inherited ones.
    super.unbind();
  }
}

/*
 * Binds GoodsActivity's annotated view fields to views found by id under a root view, after
 * RefreshActivity_ViewBinding has bound the inherited fields, and clears them again in unbind. The
 * Utils lookups throw if an id is missing or a view has the wrong type, and the message names the
 * field.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class GoodsActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private GoodsActivity target;

  @UiThread
  public GoodsActivity_ViewBinding(GoodsActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsActivity_ViewBinding(GoodsActivity target, View source) {
    // Base bindings run first, so inherited fields are set before this class's own fields.
    super(target, source);

    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.imgEmptyCheckrecord = Utils.findRequiredViewAsType(source, R.id.img_empty_checkrecord, "field 'imgEmptyCheckrecord'", ImageView.class);
    target.checkredordTxt = Utils.findRequiredViewAsType(source, R.id.checkredord_txt, "field 'checkredordTxt'", TextView.class);
    target.linear_errorimageview = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linear_errorimageview'",
      RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodsActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.viewTitle = null;
    target.imgEmptyCheckrecord = null;
    target.checkredordTxt = null;
    target.linear_errorimageview = null;

    // This class's fields are cleared before the base class clears its own.
    super.unbind();
  }
}

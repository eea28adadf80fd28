/*
 * Binds JudicialAidActivity's toolbar, error view and empty view on top of the bindings
 * RefreshActivity_ViewBinding makes for the base class. The parent binder runs first in the
 * constructor, and unbind clears this class's fields before handing off to the parent's unbind.
 * Each lookup throws if its id is missing from the source view.
 */
package com.braderex.yunapp.ui.activity.cominfo;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class JudicialAidActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private JudicialAidActivity target;

  @UiThread
  public JudicialAidActivity_ViewBinding(JudicialAidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JudicialAidActivity_ViewBinding(JudicialAidActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.linear_errorimageview = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linear_errorimageview'", RelativeLayout.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JudicialAidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeated call fails the check above.
    this.target = null;

    target.toolbar = null;
    target.linear_errorimageview = null;
    target.emptyview = null;

    super.unbind();
  }
}

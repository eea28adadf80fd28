/*
 * Binds the five views that LogoScreenActivity declares itself, on top of those bound by
 * RefreshActivity_ViewBinding. The constructor binds the parent's views first through super.
 * unbind clears this class's fields and then delegates to the parent's unbind, which clears the
 * inherited ones.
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

public class LogoScreenActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private LogoScreenActivity target;

  @UiThread
  public LogoScreenActivity_ViewBinding(LogoScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoScreenActivity_ViewBinding(LogoScreenActivity target, View source) {
    // Must come first, so the parent's views are bound before these five.
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tradelogoTvNum = Utils.findRequiredViewAsType(source, R.id.tradelogo_tv_num, "field 'tradelogoTvNum'", TextView.class);
    target.linearListview = Utils.findRequiredViewAsType(source, R.id.linear_listview, "field 'linearListview'", LinearLayout.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LogoScreenActivity target = this.target;
    // A repeated unbind throws here, before the parent's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tradelogoTvNum = null;
    target.linearListview = null;
    target.text_1 = null;
    target.linearEmpty = null;

    // Placed after this class's fields are nulled, so the parent releases its own views last.
    super.unbind();
  }
}

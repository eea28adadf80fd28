/*
 * Binds four more views of EquityPledgeActivity on top of what RefreshActivity_ViewBinding binds,
 * and clears them again. The constructor lets the parent bind first, then finds each view under
 * the given root and throws if one is missing or has the wrong type.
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

public class EquityPledgeActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private EquityPledgeActivity target;

  @UiThread
  public EquityPledgeActivity_ViewBinding(EquityPledgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquityPledgeActivity_ViewBinding(EquityPledgeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pledgeTitleNum = Utils.findRequiredViewAsType(source, R.id.pledge_titlenum, "field 'pledgeTitleNum'", TextView.class);
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    EquityPledgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pledgeTitleNum = null;
    target.linearEmpty = null;
    target.text_1 = null;
    target.toolbar = null;

    // Clears this class's fields before the parent clears its own; a repeated call throws before
    // it reaches the parent.
    super.unbind();
  }
}

/*
 * Binds the five views that DomainScreenActivity declares, on top of those bound by
 * RefreshActivity_ViewBinding. The superclass constructor runs first. unbind() clears this class's
 * fields and then calls super.unbind(), so the parent's bindings are released last.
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

public class DomainScreenActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private DomainScreenActivity target;

  @UiThread
  public DomainScreenActivity_ViewBinding(DomainScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DomainScreenActivity_ViewBinding(DomainScreenActivity target, View source) {
    // The parent's bindings are set up before the five fields below.
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.domainTvNum = Utils.findRequiredViewAsType(source, R.id.domain_tv_num, "field 'domainTvNum'", TextView.class);
    target.linearListview = Utils.findRequiredViewAsType(source, R.id.linear_listview, "field 'linearListview'", LinearLayout.class);
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
  }

  @Override
  public void unbind() {
    DomainScreenActivity target = this.target;
    // A second unbind throws here, before super.unbind() can run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.domainTvNum = null;
    target.linearListview = null;
    target.linearEmpty = null;
    target.text_1 = null;

    // Hands over to the parent so that it can clear the fields it bound.
    super.unbind();
  }
}

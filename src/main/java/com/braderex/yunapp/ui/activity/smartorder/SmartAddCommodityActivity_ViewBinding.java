/*
 * Connects SmartAddCommodityActivity's five annotated view fields to views in its layout and
 * clears them again on unbind. The parent binding handles RefreshActivity's own views first. This
 * class then looks up each id and fails if a view is absent or has the wrong type. unbind may run
 * only once; it nulls the fields before delegating to the parent.
 */
package com.braderex.yunapp.ui.activity.smartorder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity_ViewBinding;

public class SmartAddCommodityActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private SmartAddCommodityActivity target;

  @UiThread
  public SmartAddCommodityActivity_ViewBinding(SmartAddCommodityActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartAddCommodityActivity_ViewBinding(SmartAddCommodityActivity target, View source) {
    super(target, source);

    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.edit_search_commodity = Utils.findRequiredViewAsType(source, R.id.edit_search_commodity, "field 'edit_search_commodity'", EditText.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.tv_emptytext = Utils.findRequiredViewAsType(source, R.id.tv_emptytext, "field 'tv_emptytext'", TextView.class);
    target.linear_recycler = Utils.findRequiredViewAsType(source, R.id.linear_recycler, "field 'linear_recycler'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SmartAddCommodityActivity target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.edit_search_commodity = null;
    target.empty_view = null;
    target.tv_emptytext = null;
    target.linear_recycler = null;

    super.unbind();
  }
}

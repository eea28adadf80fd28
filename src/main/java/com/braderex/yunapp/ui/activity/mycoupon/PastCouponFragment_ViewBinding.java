/*
 * Extends the RefreshFragment2 binding to also bind PastCouponFragment's empty view by id. On
 * unbind it clears that field, then lets the parent clear its own fields.
 */
package com.braderex.yunapp.ui.activity.mycoupon;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.fragment.RefreshFragment2_ViewBinding;

public class PastCouponFragment_ViewBinding extends RefreshFragment2_ViewBinding {
  private PastCouponFragment target;

  @UiThread
  public PastCouponFragment_ViewBinding(PastCouponFragment target, View source) {
    // The parent binds its views first, and then this class adds the empty view.
    super(target, source);
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A second call throws here, before the parent's unbind is reached.
    PastCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;

    // Called last, so the parent's fields are cleared after this class's field.
    super.unbind();
  }
}

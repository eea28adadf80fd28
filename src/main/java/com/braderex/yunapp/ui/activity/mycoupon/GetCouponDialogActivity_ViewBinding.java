/*
 * Binds the four extra views GetCouponDialogActivity declares on top of what
 * CouponBaseRefreshActivity_ViewBinding binds, and releases them in the reverse order of setup.
 */
package com.braderex.yunapp.ui.activity.mycoupon;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class GetCouponDialogActivity_ViewBinding extends CouponBaseRefreshActivity_ViewBinding {
  private GetCouponDialogActivity target;

  @UiThread
  public GetCouponDialogActivity_ViewBinding(GetCouponDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCouponDialogActivity_ViewBinding(GetCouponDialogActivity target, View source) {
    // The parent binding runs first against the same source, so base-class fields are set before
    // these four.
    super(target, source);

    this.target = target;

    target.linear_bottom_wrap = Utils.findRequiredViewAsType(source, R.id.linear_bottom_wrap, "field 'linear_bottom_wrap'", LinearLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_emptytext = Utils.findRequiredViewAsType(source, R.id.tv_emptytext, "field 'tv_emptytext'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GetCouponDialogActivity target = this.target;
    // A second unbind throws here, before the parent's own check is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_bottom_wrap = null;
    target.iv_close = null;
    target.tv_emptytext = null;
    target.empty_view = null;

    // Parent fields are cleared last, after this class has dropped its own.
    super.unbind();
  }
}

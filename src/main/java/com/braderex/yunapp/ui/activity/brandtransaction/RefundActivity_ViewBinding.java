/*
 * Looks up the nine views a RefundActivity declares, stores them in its fields, and nulls them
 * again on unbind. The one-argument constructor searches the window's decor view, and every lookup
 * throws if its id is missing or the view has another class. A second unbind throws
 * IllegalStateException, because the first one clears target.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.RoundImageView;
import com.braderex.yunapp.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.hostingBtn = Utils.findRequiredViewAsType(source, R.id.hosting_btn, "field 'hostingBtn'", TextView.class);
    target.edit_yuanyi = Utils.findRequiredViewAsType(source, R.id.edit_yuanyi, "field 'edit_yuanyi'", EditText.class);
    // img_logo is found under id img_refundlogo and must be a RoundImageView, not a plain
    // ImageView.
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_refundlogo, "field 'img_logo'", RoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_list_money = Utils.findRequiredViewAsType(source, R.id.tv_list_money, "field 'tv_list_money'", TextView.class);
    // tv_num is found under id tv_refundnum.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_refundnum, "field 'tv_num'", TextView.class);
    target.tv_refund_money = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tv_refund_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    // target is nulled before the fields, so this check fails on any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; keep both lists in step when adding a
    // binding.
    target.toolBar = null;
    target.hostingBtn = null;
    target.edit_yuanyi = null;
    target.img_logo = null;
    target.tv_name = null;
    target.tv_status = null;
    target.tv_list_money = null;
    target.tv_num = null;
    target.tv_refund_money = null;
  }
}

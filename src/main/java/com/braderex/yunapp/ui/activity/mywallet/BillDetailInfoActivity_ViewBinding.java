/*
 * Connects the views in the layout to BillDetailInfoActivity's annotated fields, and later
 * releases them. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one accepts any root view. Each lookup goes through Utils.findRequiredViewAsType,
 * which throws if the id is missing or the view has a different type. unbind sets every field back
 * to null and can run only once per binding.
 */
package com.braderex.yunapp.ui.activity.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class BillDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. It is set to null by unbind, and a later call detects that as
   * already cleared.
   */
  private BillDetailInfoActivity target;

  @UiThread
  public BillDetailInfoActivity_ViewBinding(BillDetailInfoActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailInfoActivity_ViewBinding(BillDetailInfoActivity target, View source) {
    this.target = target;

    // The quoted field description appears in the exception message if the view cannot be found or
    // cast.
    target.tv_billdetail_title = Utils.findRequiredViewAsType(source, R.id.tv_billdetail_title, "field 'tv_billdetail_title'", TextView.class);
    target.tv_billdetail_money = Utils.findRequiredViewAsType(source, R.id.tv_billdetail_money, "field 'tv_billdetail_money'", TextView.class);
    target.tv_billdetail_paystatus = Utils.findRequiredViewAsType(source, R.id.tv_billdetail_paystatus, "field 'tv_billdetail_paystatus'", TextView.class);
    target.tv_billdetail_applytime = Utils.findRequiredViewAsType(source, R.id.tv_billdetail_applytime, "field 'tv_billdetail_applytime'", TextView.class);
    target.tv_billdetail_gettime = Utils.findRequiredViewAsType(source, R.id.tv_billdetail_gettime, "field 'tv_billdetail_gettime'", TextView.class);
    target.tv_billdetail_bank = Utils.findRequiredViewAsType(source, R.id.tv_billdetail_bank, "field 'tv_billdetail_bank'", TextView.class);
    target.tv_billdetail_applytime_name = Utils.findRequiredViewAsType(source, R.id.tv_billdetail_applytime_name, "field 'tv_billdetail_applytime_name'", TextView.class);
    target.rel_getmoney_time = Utils.findRequiredViewAsType(source, R.id.rel_getmoney_time, "field 'rel_getmoney_time'", RelativeLayout.class);
    target.tv_detail_paystyle = Utils.findRequiredViewAsType(source, R.id.tv_detail_paystyle, "field 'tv_detail_paystyle'", TextView.class);
    target.tv_trans_billno_name = Utils.findRequiredViewAsType(source, R.id.tv_trans_billno_name, "field 'tv_trans_billno_name'", TextView.class);
    target.tv_trans_billno = Utils.findRequiredViewAsType(source, R.id.tv_trans_billno, "field 'tv_trans_billno'", TextView.class);
    target.tv_shanghu_name = Utils.findRequiredViewAsType(source, R.id.tv_shanghu_name, "field 'tv_shanghu_name'", TextView.class);
    target.tv_pay_style_text = Utils.findRequiredViewAsType(source, R.id.tv_pay_style_text, "field 'tv_pay_style_text'", TextView.class);
    target.tv_old_order_text = Utils.findRequiredViewAsType(source, R.id.tv_old_order_text, "field 'tv_old_order_text'", TextView.class);
    target.rel_old_order = Utils.findRequiredViewAsType(source, R.id.rel_old_order, "field 'rel_old_order'", RelativeLayout.class);
    target.rel_tixian_ordernum = Utils.findRequiredViewAsType(source, R.id.rel_tixian_ordernum, "field 'rel_tixian_ordernum'", RelativeLayout.class);
    target.rel_tixian_bank = Utils.findRequiredViewAsType(source, R.id.rel_tixian_bank, "field 'rel_tixian_bank'", RelativeLayout.class);
    target.rel_paystyle_layout = Utils.findRequiredViewAsType(source, R.id.rel_paystyle_layout, "field 'rel_paystyle_layout'", RelativeLayout.class);
    target.tv_pay_style = Utils.findRequiredViewAsType(source, R.id.tv_pay_style, "field 'tv_pay_style'", TextView.class);
    // toolBar has no access modifier, so only a class in the same package, like this one, can
    // assign it.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailInfoActivity target = this.target;
    // A second unbind call throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding keeps no
    // reference to the activity.
    this.target = null;

    // After this point the activity's view fields are null, so any code that touches them after
    // unbind gets a NullPointerException.
    target.tv_billdetail_title = null;
    target.tv_billdetail_money = null;
    target.tv_billdetail_paystatus = null;
    target.tv_billdetail_applytime = null;
    target.tv_billdetail_gettime = null;
    target.tv_billdetail_bank = null;
    target.tv_billdetail_applytime_name = null;
    target.rel_getmoney_time = null;
    target.tv_detail_paystyle = null;
    target.tv_trans_billno_name = null;
    target.tv_trans_billno = null;
    target.tv_shanghu_name = null;
    target.tv_pay_style_text = null;
    target.tv_old_order_text = null;
    target.rel_old_order = null;
    target.rel_tixian_ordernum = null;
    target.rel_tixian_bank = null;
    target.rel_paystyle_layout = null;
    target.tv_pay_style = null;
    target.toolBar = null;
  }
}

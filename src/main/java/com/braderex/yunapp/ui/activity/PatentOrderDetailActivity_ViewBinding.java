/*
 * Binds PatentOrderDetailActivity's annotated view fields to views found by ID under a root view,
 * and releases them in unbind(). The one-argument constructor searches the activity's window decor
 * view, and the other accepts any root. Both must run on the UI thread after the layout is set,
 * since each lookup is required and throws if it fails. unbind() clears the stored target before
 * the fields, so it succeeds once and throws on any later call.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class PatentOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; null after unbind(), which marks the binding as spent.
   */
  private PatentOrderDetailActivity target;

  @UiThread
  public PatentOrderDetailActivity_ViewBinding(PatentOrderDetailActivity target) {
    // Delegates with the decor view as root, so the activity's content must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentOrderDetailActivity_ViewBinding(PatentOrderDetailActivity target, View source) {
    this.target = target;

    // Each call is required: a missing ID, or a view that is not of the requested class, raises an
    // exception that quotes the field description, so these lines must match both the layout and
    // the field types declared in the activity.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.tv_patentinfo_comname = Utils.findRequiredViewAsType(source, R.id.tv_patentinfo_comname, "field 'tv_patentinfo_comname'", TextView.class);
    target.tv_contract_name = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tv_contract_name'", TextView.class);
    target.tv_contract_phone = Utils.findRequiredViewAsType(source, R.id.tv_contract_phone, "field 'tv_contract_phone'", TextView.class);
    target.tv_fapiao_status = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_status, "field 'tv_fapiao_status'", TextView.class);
    target.tv_fapiao_leixing = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_leixing, "field 'tv_fapiao_leixing'", TextView.class);
    target.tv_fapiao_head = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_head, "field 'tv_fapiao_head'", TextView.class);
    target.tv_ordrenum = Utils.findRequiredViewAsType(source, R.id.tv_ordrenum, "field 'tv_ordrenum'", TextView.class);
    target.tv_trans_liushui_num = Utils.findRequiredViewAsType(source, R.id.tv_trans_liushui_num, "field 'tv_trans_liushui_num'", TextView.class);
    target.tv_create_times = Utils.findRequiredViewAsType(source, R.id.tv_create_times, "field 'tv_create_times'", TextView.class);
    target.tv_zhifu_fangshi = Utils.findRequiredViewAsType(source, R.id.tv_zhifu_fangshi, "field 'tv_zhifu_fangshi'", TextView.class);
    target.tv_fukuan_shijian = Utils.findRequiredViewAsType(source, R.id.tv_fukuan_shijian, "field 'tv_fukuan_shijian'", TextView.class);
    target.recycler_patent_detail = Utils.findRequiredViewAsType(source, R.id.recycler_patent_detail, "field 'recycler_patent_detail'", RecyclerView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    target.linear_fapiaoxinxi = Utils.findRequiredViewAsType(source, R.id.linear_fapiaoxinxi, "field 'linear_fapiaoxinxi'", LinearLayout.class);
    target.tv_change_invoice = Utils.findRequiredViewAsType(source, R.id.tv_change_invoice, "field 'tv_change_invoice'", TextView.class);
    // Last of the twenty lookups; it must match the order of nothing, but every @BindView field in
    // the activity needs a line like these.
    target.tv_invoice_detail = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail, "field 'tv_invoice_detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentOrderDetailActivity target = this.target;
    // A second unbind throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor so the destroyed activity keeps no views; a
    // field added above must also be cleared here.
    target.iv_back = null;
    target.empty_view = null;
    target.tv_patentinfo_comname = null;
    target.tv_contract_name = null;
    target.tv_contract_phone = null;
    target.tv_fapiao_status = null;
    target.tv_fapiao_leixing = null;
    target.tv_fapiao_head = null;
    target.tv_ordrenum = null;
    target.tv_trans_liushui_num = null;
    target.tv_create_times = null;
    target.tv_zhifu_fangshi = null;
    target.tv_fukuan_shijian = null;
    target.recycler_patent_detail = null;
    target.tv_code = null;
    target.rl_left = null;
    target.rl_right = null;
    target.linear_fapiaoxinxi = null;
    target.tv_change_invoice = null;
    target.tv_invoice_detail = null;
  }
}

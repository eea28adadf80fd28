/*
 * Connects InvoiceDetailInfoActivity's @BindView fields to the views in its layout and later
 * clears them. The one-argument constructor uses the activity window's decor view as the search
 * root and hands off to the two-argument one. The two-argument constructor looks up each id under
 * that root, checks the view's type and assigns it to the matching field. unbind nulls the same
 * fields and drops the target, so it works once; a second call throws IllegalStateException.
 */
package com.braderex.yunapp.ui.activity.changeinvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class InvoiceDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; null after unbind, which is how a repeated
   * unbind is detected.
   */
  private InvoiceDetailInfoActivity target;

  @UiThread
  public InvoiceDetailInfoActivity_ViewBinding(InvoiceDetailInfoActivity target) {
    // Searching from the decor view covers the whole window content, so every id in the activity
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceDetailInfoActivity_ViewBinding(InvoiceDetailInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class. The quoted field name goes into that error message. Each field below follows
    // the same pattern, in the same order as the activity declares them.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.recyclerInvoiceProgress = Utils.findRequiredViewAsType(source, R.id.recycler_invoice_progress, "field 'recyclerInvoiceProgress'", RecyclerView.class);
    target.tvGetElectronicInvoice = Utils.findRequiredViewAsType(source, R.id.tv_get_electronic_invoice, "field 'tvGetElectronicInvoice'", TextView.class);
    target.tvCheckElectronicInvoice = Utils.findRequiredViewAsType(source, R.id.tv_check_electronic_invoice, "field 'tvCheckElectronicInvoice'", TextView.class);
    target.linear_bottom_wrap = Utils.findRequiredViewAsType(source, R.id.linear_bottom_wrap, "field 'linear_bottom_wrap'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.tv_invoice_status = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'tv_invoice_status'", TextView.class);
    target.tv_invoice_orderstatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_orderstatus, "field 'tv_invoice_orderstatus'", TextView.class);
    target.tv_invoice_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_invoice_ordernum, "field 'tv_invoice_ordernum'", TextView.class);
    target.tv_invoice_ordertime = Utils.findRequiredViewAsType(source, R.id.tv_invoice_ordertime, "field 'tv_invoice_ordertime'", TextView.class);
    target.tv_invoice_type = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tv_invoice_type'", TextView.class);
    target.iv_invoice_kind = Utils.findRequiredViewAsType(source, R.id.iv_invoice_kind, "field 'iv_invoice_kind'", ImageView.class);
    target.tv_invoice_content = Utils.findRequiredViewAsType(source, R.id.tv_invoice_content, "field 'tv_invoice_content'", TextView.class);
    target.tv_invoice_head = Utils.findRequiredViewAsType(source, R.id.tv_invoice_head, "field 'tv_invoice_head'", TextView.class);
    target.tv_register_address = Utils.findRequiredViewAsType(source, R.id.tv_register_address, "field 'tv_register_address'", TextView.class);
    target.tv_kaihu_hang = Utils.findRequiredViewAsType(source, R.id.tv_kaihu_hang, "field 'tv_kaihu_hang'", TextView.class);
    target.tv_kaihu_hang_account = Utils.findRequiredViewAsType(source, R.id.tv_kaihu_hang_account, "field 'tv_kaihu_hang_account'", TextView.class);
    target.tv_phonennum = Utils.findRequiredViewAsType(source, R.id.tv_phonennum, "field 'tv_phonennum'", TextView.class);
    target.iv_taxpayer_prove = Utils.findRequiredViewAsType(source, R.id.iv_taxpayer_prove, "field 'iv_taxpayer_prove'", ImageView.class);
    target.iv_invoice_information = Utils.findRequiredViewAsType(source, R.id.iv_invoice_information, "field 'iv_invoice_information'", ImageView.class);
    target.iv_business_license = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'iv_business_license'", ImageView.class);
    target.tv_post_nums = Utils.findRequiredViewAsType(source, R.id.tv_post_nums, "field 'tv_post_nums'", TextView.class);
    target.linear_special_wrap = Utils.findRequiredViewAsType(source, R.id.linear_special_wrap, "field 'linear_special_wrap'", LinearLayout.class);
    target.linear_post_nums = Utils.findRequiredViewAsType(source, R.id.linear_post_nums, "field 'linear_post_nums'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceDetailInfoActivity target = this.target;
    // Rejects a second unbind, since the target was already released by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so this binding no longer holds the
    // activity once unbind finishes.
    this.target = null;

    // Nulls each view field so the activity stops holding references to the views, in the same
    // order they were bound.
    target.toolBar = null;
    target.recyclerInvoiceProgress = null;
    target.tvGetElectronicInvoice = null;
    target.tvCheckElectronicInvoice = null;
    target.linear_bottom_wrap = null;
    target.scroll_view = null;
    target.empty_view = null;
    target.tv_invoice_status = null;
    target.tv_invoice_orderstatus = null;
    target.tv_invoice_ordernum = null;
    target.tv_invoice_ordertime = null;
    target.tv_invoice_type = null;
    target.iv_invoice_kind = null;
    target.tv_invoice_content = null;
    target.tv_invoice_head = null;
    target.tv_register_address = null;
    target.tv_kaihu_hang = null;
    target.tv_kaihu_hang_account = null;
    target.tv_phonennum = null;
    target.iv_taxpayer_prove = null;
    target.iv_invoice_information = null;
    target.iv_business_license = null;
    target.tv_post_nums = null;
    target.linear_special_wrap = null;
    target.linear_post_nums = null;
  }
}

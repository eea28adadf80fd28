/*
 * Binds the views of the second payment-confirmation screen, which adds tax, amount, title, logo
 * and close views to the shared payment and coupon widgets. The superclass binding runs first for
 * the base activity's fields. The constructor then fills this screen's own fields by id, and
 * unbind nulls them before handing off to super.unbind. The one-argument form searches the
 * window's decor view.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.BaseConfireActivity_ViewBinding;
import com.braderex.yunapp.R;

public class BrandConfirPayActivity2_ViewBinding extends BaseConfireActivity_ViewBinding {
  private BrandConfirPayActivity2 target;

  @UiThread
  public BrandConfirPayActivity2_ViewBinding(BrandConfirPayActivity2 target) {
    // Delegates with the decor view, so lookups cover the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandConfirPayActivity2_ViewBinding(BrandConfirPayActivity2 target, View source) {
    // This must stay first, because Java requires super as the first statement and the base fields
    // are bound before this class's own.
    super(target, source);

    // Stored as the subclass type so unbind can reach the subclass fields; the base binding keeps
    // its own reference.
    this.target = target;

    // Each call throws if the id is missing from the layout or the view is not of the requested
    // class.
    target.tv_taxes_tips = Utils.findRequiredViewAsType(source, R.id.tv_taxes_tips, "field 'tv_taxes_tips'", TextView.class);
    target.tv_taxes = Utils.findRequiredViewAsType(source, R.id.tv_taxes, "field 'tv_taxes'", TextView.class);
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_type_sub = Utils.findRequiredViewAsType(source, R.id.tv_type_sub, "field 'tv_type_sub'", TextView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    // The explicit id-to-field pairing maps tool_bar to toolBar, so the Java name need not match
    // the resource id.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tv_count_bottom = Utils.findRequiredViewAsType(source, R.id.tv_count_bottom, "field 'tv_count_bottom'", TextView.class);
    // ll_tips must be a LinearLayout in the layout, or the required lookup fails.
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    target.switch_btn_coupon = Utils.findRequiredViewAsType(source, R.id.switch_btn_coupon, "field 'switch_btn_coupon'", Switch.class);
    target.tv_confir_coupon_wild = Utils.findRequiredViewAsType(source, R.id.tv_confir_coupon_wild, "field 'tv_confir_coupon_wild'", TextView.class);
    target.tv_confir_coupon_money = Utils.findRequiredViewAsType(source, R.id.tv_confir_coupon_money, "field 'tv_confir_coupon_money'", TextView.class);
    target.rel_coupon_info = Utils.findRequiredViewAsType(source, R.id.rel_coupon_info, "field 'rel_coupon_info'", RelativeLayout.class);
    target.tv_fapiao_tips = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_tips, "field 'tv_fapiao_tips'", TextView.class);
    target.linear_coupon = Utils.findRequiredViewAsType(source, R.id.linear_coupon, "field 'linear_coupon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BrandConfirPayActivity2 target = this.target;
    // A repeated unbind throws at this point, without clearing anything or calling super.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_taxes_tips = null;
    target.tv_taxes = null;
    target.recylerview = null;
    target.tv_money = null;
    target.tv_count = null;
    target.tv_title = null;
    target.tv_type_sub = null;
    target.img_logo = null;
    target.img_close = null;
    target.toolBar = null;
    target.tv_count_bottom = null;
    target.ll_tips = null;
    target.switch_btn_coupon = null;
    target.tv_confir_coupon_wild = null;
    target.tv_confir_coupon_money = null;
    target.rel_coupon_info = null;
    target.tv_fapiao_tips = null;
    target.linear_coupon = null;

    // Runs after the subclass fields are nulled, letting the base binding release its own views.
    super.unbind();
  }
}

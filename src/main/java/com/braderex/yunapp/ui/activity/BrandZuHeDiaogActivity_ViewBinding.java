/*
 * Fills BrandZuHeDiaogActivity's annotated view fields and clears them again. The two-argument
 * constructor looks up each id inside a source view and assigns it to the matching field. The
 * one-argument form uses the activity window's decor view as that source, so it only finds the
 * views after the layout has been set. unbind nulls every field and may be called just once.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.util.OvalImageView4;
import com.braderex.yunapp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BrandZuHeDiaogActivity_ViewBinding implements Unbinder {
  private BrandZuHeDiaogActivity target;

  @UiThread
  public BrandZuHeDiaogActivity_ViewBinding(BrandZuHeDiaogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandZuHeDiaogActivity_ViewBinding(BrandZuHeDiaogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is absent or of another
    // class, so a layout change surfaces at bind time rather than as a later null.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.cominfoCheck = Utils.findRequiredViewAsType(source, R.id.cominfo_check, "field 'cominfoCheck'", TextView.class);
    target.idFlowlayoutMoney = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_money, "field 'idFlowlayoutMoney'", TagFlowLayout.class);
    target.imBrandBj = Utils.findRequiredViewAsType(source, R.id.im_brand_bj, "field 'imBrandBj'", OvalImageView4.class);
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imBack'", ImageView.class);
    // No type check here because the field is declared as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvAddcart = Utils.findRequiredViewAsType(source, R.id.tv_addcart, "field 'tvAddcart'", TextView.class);
    target.tvFenQi = Utils.findRequiredViewAsType(source, R.id.tv_fen_qi, "field 'tvFenQi'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.imgRedu = Utils.findRequiredViewAsType(source, R.id.img_redu, "field 'imgRedu'", TextView.class);
    target.tvHuifenqiText = Utils.findRequiredViewAsType(source, R.id.tv_huifenqi_text, "field 'tvHuifenqiText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandZuHeDiaogActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so they are not kept after
    // unbinding.
    target.tvMoney = null;
    target.cominfoCheck = null;
    target.idFlowlayoutMoney = null;
    target.imBrandBj = null;
    target.imBack = null;
    target.view = null;
    target.tvAddcart = null;
    target.tvFenQi = null;
    target.imgAdd = null;
    target.tvCount = null;
    target.imgRedu = null;
    target.tvHuifenqiText = null;
  }
}

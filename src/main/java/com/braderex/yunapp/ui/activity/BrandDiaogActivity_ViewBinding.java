/*
 * Connects fifteen fields of BrandDiaogActivity to views under a root view and nulls them in
 * unbind. Most fields are looked up by id with a type check. The two generic fields view and view3
 * use findRequiredView without a cast. The target reference kept here allows exactly one unbind.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.util.OvalImageView4;
import com.braderex.yunapp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BrandDiaogActivity_ViewBinding implements Unbinder {
  private BrandDiaogActivity target;

  @UiThread
  public BrandDiaogActivity_ViewBinding(BrandDiaogActivity target) {
    // The decor view is the root, so the activity's layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandDiaogActivity_ViewBinding(BrandDiaogActivity target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.cominfoCheck = Utils.findRequiredViewAsType(source, R.id.cominfo_check, "field 'cominfoCheck'", TextView.class);
    target.idFlowlayoutMoney = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_money, "field 'idFlowlayoutMoney'", TagFlowLayout.class);
    // imBrandBj is fetched as OvalImageView4, so the layout must hold that view type at this id.
    target.imBrandBj = Utils.findRequiredViewAsType(source, R.id.im_brand_bj, "field 'imBrandBj'", OvalImageView4.class);
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imBack'", ImageView.class);
    // view and view3 are fetched as plain View, so any widget type at these ids satisfies the
    // binding.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvAddcart = Utils.findRequiredViewAsType(source, R.id.tv_addcart, "field 'tvAddcart'", TextView.class);
    target.tvFenQi = Utils.findRequiredViewAsType(source, R.id.tv_fen_qi, "field 'tvFenQi'", TextView.class);
    // imgAdd and imgRedu are bound as TextView, so the layout must use text views at these ids.
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.imgRedu = Utils.findRequiredViewAsType(source, R.id.img_redu, "field 'imgRedu'", TextView.class);
    target.tvHuifenqiText = Utils.findRequiredViewAsType(source, R.id.tv_huifenqi_text, "field 'tvHuifenqiText'", TextView.class);
    target.lineAdd = Utils.findRequiredViewAsType(source, R.id.line_add, "field 'lineAdd'", LinearLayout.class);
    target.lineShuliang = Utils.findRequiredViewAsType(source, R.id.line_shuliang, "field 'lineShuliang'", LinearLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandDiaogActivity target = this.target;
    // Throws on a second call, since the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the layout's views are no longer
    // reachable through the activity after unbind.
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
    target.lineAdd = null;
    target.lineShuliang = null;
    target.view3 = null;
  }
}

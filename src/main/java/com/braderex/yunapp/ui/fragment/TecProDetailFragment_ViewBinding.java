/*
 * Binds the fragment's view fields to views in an inflated layout and clears them again. The
 * constructor looks up each id under source with Utils.findRequiredView or findRequiredViewAsType
 * and assigns the result to the matching field of the target fragment. Each lookup carries a
 * description naming the field for the error raised when the view is missing or of the wrong type.
 * unbind nulls every field the constructor set and drops its target, so calling it a second time
 * throws IllegalStateException.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.util.OvalImageView4;
import com.braderex.yunapp.R;

public class TecProDetailFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private TecProDetailFragment target;

  @UiThread
  public TecProDetailFragment_ViewBinding(TecProDetailFragment target, View source) {
    this.target = target;

    // Typed lookups check the view's class against the given type before assigning it to a field
    // of that type.
    target.mTecProName = Utils.findRequiredViewAsType(source, R.id.tec_pro_name_text, "field 'mTecProName'", TextView.class);
    target.mTecProLevel = Utils.findRequiredViewAsType(source, R.id.tec_pro_reg_text, "field 'mTecProLevel'", TextView.class);
    target.mTecProArea = Utils.findRequiredViewAsType(source, R.id.tec_pro_area_text, "field 'mTecProArea'", TextView.class);
    target.mTecProPrice = Utils.findRequiredViewAsType(source, R.id.tec_pro_price_text, "field 'mTecProPrice'", TextView.class);
    target.mTecProRange = Utils.findRequiredViewAsType(source, R.id.tec_pro_range_text, "field 'mTecProRange'", TextView.class);
    target.mTecProMain = Utils.findRequiredViewAsType(source, R.id.tec_pro_main_text, "field 'mTecProMain'", TextView.class);
    target.mTecProTime = Utils.findRequiredViewAsType(source, R.id.tec_pro_time_text, "field 'mTecProTime'", TextView.class);
    target.tec_pro_type = Utils.findRequiredViewAsType(source, R.id.tec_pro_type, "field 'tec_pro_type'", TextView.class);
    // Divider views are fetched as plain View, so only their presence is checked.
    target.line0 = Utils.findRequiredView(source, R.id.line0, "field 'line0'");
    target.tecProItemTitle = Utils.findRequiredViewAsType(source, R.id.tec_pro_item_title, "field 'tecProItemTitle'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tecProName = Utils.findRequiredViewAsType(source, R.id.tec_pro_name, "field 'tecProName'", RelativeLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tecProRegTitle1 = Utils.findRequiredViewAsType(source, R.id.tec_pro_reg_title1, "field 'tecProRegTitle1'", TextView.class);
    target.tecProReg = Utils.findRequiredViewAsType(source, R.id.tec_pro_reg, "field 'tecProReg'", RelativeLayout.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.tecProAreaTitle1 = Utils.findRequiredViewAsType(source, R.id.tec_pro_area_title1, "field 'tecProAreaTitle1'", TextView.class);
    target.tecProArea = Utils.findRequiredViewAsType(source, R.id.tec_pro_area, "field 'tecProArea'", RelativeLayout.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.tecProPrice = Utils.findRequiredViewAsType(source, R.id.tec_pro_price, "field 'tecProPrice'", RelativeLayout.class);
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.tecProRange = Utils.findRequiredViewAsType(source, R.id.tec_pro_range, "field 'tecProRange'", RelativeLayout.class);
    target.line6 = Utils.findRequiredView(source, R.id.line6, "field 'line6'");
    target.tecProMainTitle1 = Utils.findRequiredViewAsType(source, R.id.tec_pro_main_title1, "field 'tecProMainTitle1'", TextView.class);
    target.tecProMain = Utils.findRequiredViewAsType(source, R.id.tec_pro_main, "field 'tecProMain'", RelativeLayout.class);
    target.line7 = Utils.findRequiredView(source, R.id.line7, "field 'line7'");
    target.tecProTimeTitle1 = Utils.findRequiredViewAsType(source, R.id.tec_pro_time_title1, "field 'tecProTimeTitle1'", TextView.class);
    target.tecProLine = Utils.findRequiredView(source, R.id.tec_pro_line, "field 'tecProLine'");
    // Product card views that the fragment's consult callback writes into.
    target.imBrandBj = Utils.findRequiredViewAsType(source, R.id.im_brand_bj, "field 'imBrandBj'", OvalImageView4.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvHuiyuanBiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan_biaoqian, "field 'tvHuiyuanBiaoqian'", TextView.class);
    target.tvYjPrice = Utils.findRequiredViewAsType(source, R.id.tv_yj_price, "field 'tvYjPrice'", TextView.class);
    // The apply button and the card link get their click listeners from the fragment's initData.
    target.applyProBt = Utils.findRequiredViewAsType(source, R.id.apply_pro_bt, "field 'applyProBt'", Button.class);
    target.applyProBt1 = Utils.findRequiredViewAsType(source, R.id.apply_pro_bt1, "field 'applyProBt1'", TextView.class);
    target.rlShenbao = Utils.findRequiredViewAsType(source, R.id.rl_shenbao, "field 'rlShenbao'", RelativeLayout.class);
    // Header, arrow and area views that the fragment's collapse toggles animate and measure.
    target.linearTecTitle = Utils.findRequiredViewAsType(source, R.id.linear_tec_title, "field 'linearTecTitle'", LinearLayout.class);
    target.tecSecImage1 = Utils.findRequiredViewAsType(source, R.id.tec_sec_image1, "field 'tecSecImage1'", ImageView.class);
    target.linearFirstarea = Utils.findRequiredViewAsType(source, R.id.linear_firstarea, "field 'linearFirstarea'", LinearLayout.class);
    target.linearSecondarea = Utils.findRequiredViewAsType(source, R.id.linear_secondarea, "field 'linearSecondarea'", LinearLayout.class);
    target.linear_tec_apply = Utils.findRequiredViewAsType(source, R.id.linear_tec_apply, "field 'linear_tec_apply'", LinearLayout.class);
    target.tecSecImage2 = Utils.findRequiredViewAsType(source, R.id.tec_sec_image2, "field 'tecSecImage2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TecProDetailFragment target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released from this point on.
    this.target = null;

    // Nulling the fields lets the views be collected while the fragment object lives on. Fragment
    // code that can run after this point must null-check them, as the layout listeners do.
    target.mTecProName = null;
    target.mTecProLevel = null;
    target.mTecProArea = null;
    target.mTecProPrice = null;
    target.mTecProRange = null;
    target.mTecProMain = null;
    target.mTecProTime = null;
    target.tec_pro_type = null;
    target.line0 = null;
    target.tecProItemTitle = null;
    target.line1 = null;
    target.tecProName = null;
    target.line2 = null;
    target.tecProRegTitle1 = null;
    target.tecProReg = null;
    target.line3 = null;
    target.tecProAreaTitle1 = null;
    target.tecProArea = null;
    target.line4 = null;
    target.tecProPrice = null;
    target.line5 = null;
    target.tecProRange = null;
    target.line6 = null;
    target.tecProMainTitle1 = null;
    target.tecProMain = null;
    target.line7 = null;
    target.tecProTimeTitle1 = null;
    target.tecProLine = null;
    target.imBrandBj = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvHuiyuanBiaoqian = null;
    target.tvYjPrice = null;
    target.applyProBt = null;
    target.applyProBt1 = null;
    target.rlShenbao = null;
    target.linearTecTitle = null;
    target.tecSecImage1 = null;
    target.linearFirstarea = null;
    target.linearSecondarea = null;
    target.linear_tec_apply = null;
    target.tecSecImage2 = null;
  }
}

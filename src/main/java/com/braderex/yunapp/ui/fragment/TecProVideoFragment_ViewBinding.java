/*
 * Binds views from a TecProVideoFragment layout into that fragment's fields, and clears them
 * again. The constructor looks up each id in the source view and casts it to the field's type.
 * Unbind nulls the same fields. Unbind is valid only after construction and only once.
 */
package com.braderex.yunapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class TecProVideoFragment_ViewBinding implements Unbinder {
  /**
   * Reference to the fragment for unbind. It is set to null on the first unbind, and that null is
   * what marks the bindings as cleared.
   */
  private TecProVideoFragment target;

  @UiThread
  public TecProVideoFragment_ViewBinding(TecProVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // the wrong class. The quoted field name appears in that error message.
    target.mTecProCm = Utils.findRequiredViewAsType(source, R.id.tec_pro_cm, "field 'mTecProCm'", Button.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.recycler_tec_video = Utils.findRequiredViewAsType(source, R.id.recycler_tec_video, "field 'recycler_tec_video'", RecyclerView.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
    target.imBrandBj = Utils.findRequiredViewAsType(source, R.id.im_brand_bj, "field 'imBrandBj'", OvalImageView4.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvHuiyuanBiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan_biaoqian, "field 'tvHuiyuanBiaoqian'", TextView.class);
    target.tvYjPrice = Utils.findRequiredViewAsType(source, R.id.tv_yj_price, "field 'tvYjPrice'", TextView.class);
    target.applyProBt1 = Utils.findRequiredViewAsType(source, R.id.apply_pro_bt1, "field 'applyProBt1'", TextView.class);
    target.rlShenbao = Utils.findRequiredViewAsType(source, R.id.rl_shenbao, "field 'rlShenbao'", RelativeLayout.class);
    target.linearTecFile = Utils.findRequiredViewAsType(source, R.id.linear_tec_file, "field 'linearTecFile'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TecProVideoFragment target = this.target;
    // A second unbind fails loudly rather than silently doing nothing, because target was already
    // nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to a view tree that is being torn
    // down.
    target.mTecProCm = null;
    target.rl_empty = null;
    target.recycler_tec_video = null;
    target.text_1 = null;
    target.imBrandBj = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvHuiyuanBiaoqian = null;
    target.tvYjPrice = null;
    target.applyProBt1 = null;
    target.rlShenbao = null;
    target.linearTecFile = null;
    target.image = null;
  }
}

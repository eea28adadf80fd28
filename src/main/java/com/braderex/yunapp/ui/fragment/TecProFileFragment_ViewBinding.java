/*
 * Binds and releases the view fields of TecProFileFragment. The constructor looks up each of
 * thirteen views in the inflated layout by id and assigns it to the matching field, and unbind
 * sets them all back to null. ButterKnife.bind in the fragment's onCreateView creates this object,
 * and the fragment's onDestroyView calls unbind.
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

public class TecProFileFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the bindings as
   * released.
   */
  private TecProFileFragment target;

  @UiThread
  public TecProFileFragment_ViewBinding(TecProFileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.tecFilesRecy = Utils.findRequiredViewAsType(source, R.id.tecfiles_recy, "field 'tecFilesRecy'", RecyclerView.class);
    target.mTecProCm = Utils.findRequiredViewAsType(source, R.id.tec_pro_cm, "field 'mTecProCm'", Button.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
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
    TecProFileFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object stops holding the fragment.
    this.target = null;

    target.tecFilesRecy = null;
    target.mTecProCm = null;
    target.rl_empty = null;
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

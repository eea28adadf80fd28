/*
 * Binds the views of BaseConfireActivity's layout into that activity's fields and clears them
 * again. The one-argument constructor searches under the window's decor view. The two-argument
 * constructor searches under any given root, so it can only succeed once the layout has been set.
 * unbind() nulls every field the constructor assigned and may run only once per binding; a second
 * call throws.
 */
package com.braderex.yunapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseConfireActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; a null value here is what marks the binding
   * as already cleared.
   */
  private BaseConfireActivity target;

  /**
   * The decor view is the root of the whole window, so every id below is searched across the full
   * screen; calling this before the content view is set finds none of them and fails on the first
   * lookup.
   */
  @UiThread
  public BaseConfireActivity_ViewBinding(BaseConfireActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseConfireActivity_ViewBinding(BaseConfireActivity target, View source) {
    // Stored before any lookup so that unbind() later reaches the same activity instance whose
    // fields are filled here.
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted string only names the field in that error; a layout missing any one of these
    // ids stops binding at that line, leaving later fields unset.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.ll_weixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
    target.ll_zhifubao = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'll_zhifubao'", LinearLayout.class);
    target.ll_yue = Utils.findRequiredViewAsType(source, R.id.ll_yue, "field 'll_yue'", LinearLayout.class);
    target.ll_xianxia = Utils.findRequiredViewAsType(source, R.id.ll_xianxia, "field 'll_xianxia'", LinearLayout.class);
    target.ll_huikuan = Utils.findRequiredViewAsType(source, R.id.ll_huikuan, "field 'll_huikuan'", LinearLayout.class);
    target.iv_zhifubao_select = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao_select, "field 'iv_zhifubao_select'", ImageView.class);
    target.iv_weixin_select = Utils.findRequiredViewAsType(source, R.id.iv_weixin_select, "field 'iv_weixin_select'", ImageView.class);
    target.iv_yue_select = Utils.findRequiredViewAsType(source, R.id.iv_yue_select, "field 'iv_yue_select'", ImageView.class);
    target.iv_xianxia_select = Utils.findRequiredViewAsType(source, R.id.iv_xianxia_select, "field 'iv_xianxia_select'", ImageView.class);
    target.iv_agree_select = Utils.findRequiredViewAsType(source, R.id.iv_agree_select, "field 'iv_agree_select'", ImageView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.tv_pay_now = Utils.findRequiredViewAsType(source, R.id.tv_pay_now, "field 'tv_pay_now'", TextView.class);
    target.tv_zhanghu_name = Utils.findRequiredViewAsType(source, R.id.tv_zhanghu_name, "field 'tv_zhanghu_name'", TextView.class);
    target.tv_kaihuhang = Utils.findRequiredViewAsType(source, R.id.tv_kaihuhang, "field 'tv_kaihuhang'", TextView.class);
    target.tv_zhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tv_zhanghao'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.img_yuezhifu = Utils.findRequiredViewAsType(source, R.id.img_yuezhifu, "field 'img_yuezhifu'", ImageView.class);
    target.tv_yuezhifu = Utils.findRequiredViewAsType(source, R.id.tv_yuezhifu, "field 'tv_yuezhifu'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_qi_ye_name = Utils.findRequiredViewAsType(source, R.id.tv_qi_ye_name, "field 'tv_qi_ye_name'", TextView.class);
    target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_shen_fen_zheng = Utils.findRequiredViewAsType(source, R.id.tv_shen_fen_zheng, "field 'tv_shen_fen_zheng'", TextView.class);
    // From here the field names differ from the ids (tvFapiao from tv_fapiao, fapiaoLl from
    // ll_fapiao, fapiaoSw from sw_fapiao); the message string follows the field, not the id.
    target.tvFapiao = Utils.findRequiredViewAsType(source, R.id.tv_fapiao, "field 'tvFapiao'", TextView.class);
    target.fapiaoLl = Utils.findRequiredViewAsType(source, R.id.ll_fapiao, "field 'fapiaoLl'", LinearLayout.class);
    // The view with id sw_fapiao must be an android.widget.Switch or a subclass; any other widget
    // type fails the type check here.
    target.fapiaoSw = Utils.findRequiredViewAsType(source, R.id.sw_fapiao, "field 'fapiaoSw'", Switch.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_fuwu_gongsi = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_gongsi, "field 'tv_fuwu_gongsi'", TextView.class);
    target.ll_choose_area = Utils.findRequiredViewAsType(source, R.id.ll_choose_area, "field 'll_choose_area'", LinearLayout.class);
    target.ll_zhuti_fapiao_tips = Utils.findRequiredViewAsType(source, R.id.ll_zhuti_fapiao_tips, "field 'll_zhuti_fapiao_tips'", LinearLayout.class);
    target.tv_zhuti_fapiao_tips = Utils.findRequiredViewAsType(source, R.id.tv_zhuti_fapiao_tips, "field 'tv_zhuti_fapiao_tips'", TextView.class);
    target.tv_choose_area = Utils.findRequiredViewAsType(source, R.id.tv_choose_area, "field 'tv_choose_area'", TextView.class);
    target.ll_you_zhuti = Utils.findRequiredViewAsType(source, R.id.ll_you_zhuti, "field 'll_you_zhuti'", LinearLayout.class);
    target.ll_wu_zhuti = Utils.findRequiredViewAsType(source, R.id.ll_wu_zhuti, "field 'll_wu_zhuti'", LinearLayout.class);
  }

  /**
   * CallSuper requires any overriding binding to still run this clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseConfireActivity target = this.target;
    // A null target means unbind() already ran, so a repeated call is reported instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as unbound from this point on.
    this.target = null;

    // Every field set in the constructor is reset here, so the activity stops referencing the old
    // view tree after unbinding; a new @BindView field needs a matching line in both places.
    target.tool_bar = null;
    target.ll_weixin = null;
    target.ll_zhifubao = null;
    target.ll_yue = null;
    target.ll_xianxia = null;
    target.ll_huikuan = null;
    target.iv_zhifubao_select = null;
    target.iv_weixin_select = null;
    target.iv_yue_select = null;
    target.iv_xianxia_select = null;
    target.iv_agree_select = null;
    target.tv_notice = null;
    target.tv_pay_now = null;
    target.tv_zhanghu_name = null;
    target.tv_kaihuhang = null;
    target.tv_zhanghao = null;
    target.scrollView = null;
    target.tv_yue = null;
    target.tv_copy = null;
    target.img_yuezhifu = null;
    target.tv_yuezhifu = null;
    target.tv_type = null;
    target.tv_qi_ye_name = null;
    target.tv_person_name = null;
    target.tv_tel = null;
    target.tv_shen_fen_zheng = null;
    target.tvFapiao = null;
    target.fapiaoLl = null;
    target.fapiaoSw = null;
    target.tv_area = null;
    target.tv_fuwu_gongsi = null;
    target.ll_choose_area = null;
    target.ll_zhuti_fapiao_tips = null;
    target.tv_zhuti_fapiao_tips = null;
    target.tv_choose_area = null;
    target.ll_you_zhuti = null;
    target.ll_wu_zhuti = null;
  }
}

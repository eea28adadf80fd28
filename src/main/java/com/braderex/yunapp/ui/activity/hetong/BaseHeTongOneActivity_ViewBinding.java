/*
 * Fills the view fields of a BaseHeTongOneActivity by looking up each one by id in a root view,
 * and nulls them again in unbind(). The one-argument constructor hands the window's decor view to
 * the two-argument one, which performs every lookup, so it has to run after the activity's layout
 * is in place. The private activity reference is both the target for clearing and the marker for
 * whether bindings are still live: unbind() nulls it, and a second call then fails.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.TextViewHeTong;

public class BaseHeTongOneActivity_ViewBinding implements Unbinder {
  /**
   * Target of the bindings; non-null from construction until unbind(), and null afterwards so a
   * repeated unbind() can be detected.
   */
  private BaseHeTongOneActivity activity;

  /**
   * Binds against the decor view, so the lookups cover the whole window content rather than a
   * single subtree.
   */
  @UiThread
  public BaseHeTongOneActivity_ViewBinding(BaseHeTongOneActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call finds the view with that id under source and casts it to the
   * given class; if the view is absent or of another type it throws IllegalStateException, and the
   * quoted field string is what the message names. A layout lacking any one of these ids therefore
   * fails the whole binding at construction.
   */
  @UiThread
  public BaseHeTongOneActivity_ViewBinding(BaseHeTongOneActivity activity, View source) {
    // Stored before the lookups so unbind() has a target; if a lookup throws, the constructor
    // never returns and no binding object exists.
    this.activity = activity;

    activity.tv_te_bie_shuo_ming = Utils.findRequiredViewAsType(source, R.id.tv_te_bie_shuo_ming, "field 'tv_te_bie_shuo_ming'", TextView.class);
    activity.tv_zhi_fu_shi_jian = Utils.findRequiredViewAsType(source, R.id.tv_zhi_fu_shi_jian, "field 'tv_zhi_fu_shi_jian'", TextView.class);
    // These six lookups demand TextViewHeTong rather than a plain TextView, so the layout must
    // declare that class for these ids or the type check throws.
    activity.tv_quan_li_yi_wu = Utils.findRequiredViewAsType(source, R.id.tv_quan_li_yi_wu, "field 'tv_quan_li_yi_wu'", TextViewHeTong.class);
    activity.tv_bao_mi_tiao_kuan = Utils.findRequiredViewAsType(source, R.id.tv_bao_mi_tiao_kuan, "field 'tv_bao_mi_tiao_kuan'", TextViewHeTong.class);
    activity.tv_bu_ke_kang_li = Utils.findRequiredViewAsType(source, R.id.tv_bu_ke_kang_li, "field 'tv_bu_ke_kang_li'", TextViewHeTong.class);
    activity.tv_zhishi_chanquan_tiaokuan = Utils.findRequiredViewAsType(source, R.id.tv_zhishi_chanquan_tiaokuan, "field 'tv_zhishi_chanquan_tiaokuan'", TextViewHeTong.class);
    activity.tv_wei_yue_ze_ren = Utils.findRequiredViewAsType(source, R.id.tv_wei_yue_ze_ren, "field 'tv_wei_yue_ze_ren'", TextViewHeTong.class);
    activity.tv_qi_ta = Utils.findRequiredViewAsType(source, R.id.tv_qi_ta, "field 'tv_qi_ta'", TextViewHeTong.class);
    activity.tv_jiafang = Utils.findRequiredViewAsType(source, R.id.tv_jiafang, "field 'tv_jiafang'", TextView.class);
    activity.tv_jiafang_address = Utils.findRequiredViewAsType(source, R.id.tv_jiafang_address, "field 'tv_jiafang_address'", TextView.class);
    activity.tv_jiafang_tel = Utils.findRequiredViewAsType(source, R.id.tv_jiafang_tel, "field 'tv_jiafang_tel'", TextView.class);
    activity.tv_jiafang_contact = Utils.findRequiredViewAsType(source, R.id.tv_jiafang_contact, "field 'tv_jiafang_contact'", TextView.class);
    activity.tv_jiafang_mail = Utils.findRequiredViewAsType(source, R.id.tv_jiafang_mail, "field 'tv_jiafang_mail'", TextView.class);
    activity.tv_shui_hao = Utils.findRequiredViewAsType(source, R.id.tv_shui_hao, "field 'tv_shui_hao'", TextView.class);
    activity.tv_fapiao_tel = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_tel, "field 'tv_fapiao_tel'", TextView.class);
    activity.tv_kaihuhang = Utils.findRequiredViewAsType(source, R.id.tv_kaihuhang, "field 'tv_kaihuhang'", TextView.class);
    activity.tv_kaihuhang_num = Utils.findRequiredViewAsType(source, R.id.tv_kaihuhang_num, "field 'tv_kaihuhang_num'", TextView.class);
    activity.tv_fapiao_address = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_address, "field 'tv_fapiao_address'", TextView.class);
    activity.tv_yifang = Utils.findRequiredViewAsType(source, R.id.tv_yifang, "field 'tv_yifang'", TextView.class);
    activity.tv_yifang_address = Utils.findRequiredViewAsType(source, R.id.tv_yifang_address, "field 'tv_yifang_address'", TextView.class);
    activity.tv_yifang_contact = Utils.findRequiredViewAsType(source, R.id.tv_yifang_contact, "field 'tv_yifang_contact'", TextView.class);
    activity.tv_yifang_tel = Utils.findRequiredViewAsType(source, R.id.tv_yifang_tel, "field 'tv_yifang_tel'", TextView.class);
    activity.tv_hu_ming = Utils.findRequiredViewAsType(source, R.id.tv_hu_ming, "field 'tv_hu_ming'", TextView.class);
    activity.tv_yinghang_num = Utils.findRequiredViewAsType(source, R.id.tv_yinghang_num, "field 'tv_yinghang_num'", TextView.class);
    activity.tv_yifang_kaihuhang = Utils.findRequiredViewAsType(source, R.id.tv_yifang_kaihuhang, "field 'tv_yifang_kaihuhang'", TextView.class);
    activity.tv_product_name1 = Utils.findRequiredViewAsType(source, R.id.tv_product_name1, "field 'tv_product_name1'", TextView.class);
    activity.tv_product_price1 = Utils.findRequiredViewAsType(source, R.id.tv_product_price1, "field 'tv_product_price1'", TextView.class);
    activity.tv_product_count1 = Utils.findRequiredViewAsType(source, R.id.tv_product_count1, "field 'tv_product_count1'", TextView.class);
    // The only lookup here that is not a text view: this id must resolve to a Toolbar.
    activity.tb_back = Utils.findRequiredViewAsType(source, R.id.tb_back, "field 'tb_back'", Toolbar.class);
    activity.tv_product_sumprice1 = Utils.findRequiredViewAsType(source, R.id.tv_product_sumprice1, "field 'tv_product_sumprice1'", TextView.class);
    activity.tv_bianji = Utils.findRequiredViewAsType(source, R.id.tv_bianji, "field 'tv_bianji'", TextView.class);
    // The fields ending in _bj are bound as plain TextView even where the unsuffixed field of the
    // same name is a TextViewHeTong; tv_song_da_tiao_kuang_bj has no unsuffixed partner in this
    // binding.
    activity.tv_quan_li_yi_wu_bj = Utils.findRequiredViewAsType(source, R.id.tv_quan_li_yi_wu_bj, "field 'tv_quan_li_yi_wu_bj'", TextView.class);
    activity.tv_bao_mi_tiao_kuan_bj = Utils.findRequiredViewAsType(source, R.id.tv_bao_mi_tiao_kuan_bj, "field 'tv_bao_mi_tiao_kuan_bj'", TextView.class);
    activity.tv_bu_ke_kang_li_bj = Utils.findRequiredViewAsType(source, R.id.tv_bu_ke_kang_li_bj, "field 'tv_bu_ke_kang_li_bj'", TextView.class);
    activity.tv_zhishi_chanquan_tiaokuan_bj = Utils.findRequiredViewAsType(source, R.id.tv_zhishi_chanquan_tiaokuan_bj, "field 'tv_zhishi_chanquan_tiaokuan_bj'", TextView.class);
    activity.tv_song_da_tiao_kuang_bj = Utils.findRequiredViewAsType(source, R.id.tv_song_da_tiao_kuang_bj, "field 'tv_song_da_tiao_kuang_bj'", TextView.class);
    activity.tv_wei_yue_ze_ren_bj = Utils.findRequiredViewAsType(source, R.id.tv_wei_yue_ze_ren_bj, "field 'tv_wei_yue_ze_ren_bj'", TextView.class);
    activity.tv_qi_ta_bj = Utils.findRequiredViewAsType(source, R.id.tv_qi_ta_bj, "field 'tv_qi_ta_bj'", TextView.class);
    activity.tv_money_sum_xiao = Utils.findRequiredViewAsType(source, R.id.tv_money_sum_xiao, "field 'tv_money_sum_xiao'", TextView.class);
    activity.tv_money_sum_da = Utils.findRequiredViewAsType(source, R.id.tv_money_sum_da, "field 'tv_money_sum_da'", TextView.class);
    activity.tv_he_tong_name = Utils.findRequiredViewAsType(source, R.id.tv_he_tong_name, "field 'tv_he_tong_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling the field before clearing means a second unbind() finds
    // null and throws IllegalStateException instead of clearing twice.
    BaseHeTongOneActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Each field assigned in the constructor is nulled here, so the activity stops holding the
    // view tree once unbound; code that touches these fields afterwards sees null.
    activity.tv_te_bie_shuo_ming = null;
    activity.tv_zhi_fu_shi_jian = null;
    activity.tv_quan_li_yi_wu = null;
    activity.tv_bao_mi_tiao_kuan = null;
    activity.tv_bu_ke_kang_li = null;
    activity.tv_zhishi_chanquan_tiaokuan = null;
    activity.tv_wei_yue_ze_ren = null;
    activity.tv_qi_ta = null;
    activity.tv_jiafang = null;
    activity.tv_jiafang_address = null;
    activity.tv_jiafang_tel = null;
    activity.tv_jiafang_contact = null;
    activity.tv_jiafang_mail = null;
    activity.tv_shui_hao = null;
    activity.tv_fapiao_tel = null;
    activity.tv_kaihuhang = null;
    activity.tv_kaihuhang_num = null;
    activity.tv_fapiao_address = null;
    activity.tv_yifang = null;
    activity.tv_yifang_address = null;
    activity.tv_yifang_contact = null;
    activity.tv_yifang_tel = null;
    activity.tv_hu_ming = null;
    activity.tv_yinghang_num = null;
    activity.tv_yifang_kaihuhang = null;
    activity.tv_product_name1 = null;
    activity.tv_product_price1 = null;
    activity.tv_product_count1 = null;
    activity.tb_back = null;
    activity.tv_product_sumprice1 = null;
    activity.tv_bianji = null;
    activity.tv_quan_li_yi_wu_bj = null;
    activity.tv_bao_mi_tiao_kuan_bj = null;
    activity.tv_bu_ke_kang_li_bj = null;
    activity.tv_zhishi_chanquan_tiaokuan_bj = null;
    activity.tv_song_da_tiao_kuang_bj = null;
    activity.tv_wei_yue_ze_ren_bj = null;
    activity.tv_qi_ta_bj = null;
    activity.tv_money_sum_xiao = null;
    activity.tv_money_sum_da = null;
    activity.tv_he_tong_name = null;
  }
}

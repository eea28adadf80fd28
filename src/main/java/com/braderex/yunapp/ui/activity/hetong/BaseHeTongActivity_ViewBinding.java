/*
 * Looks up forty-three views by ID in a BaseHeTongActivity layout and stores each in the field of
 * the same name, then clears all of them on unbind. Thirty-four are TextView, six are
 * TextViewHeTong, and one each is a Toolbar, a NestedScrollView and a LinearLayout. The
 * constructor binds in a fixed order and unbind nulls in that same order, so every field set here
 * is cleared there.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.TextViewHeTong;

public class BaseHeTongActivity_ViewBinding implements Unbinder {
  private BaseHeTongActivity target;

  @UiThread
  public BaseHeTongActivity_ViewBinding(BaseHeTongActivity target) {
    // The decor view is the window's root, so this form needs the content view to be set already;
    // a layout missing any ID below fails at the first one missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseHeTongActivity_ViewBinding(BaseHeTongActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the ID is absent or the
    // view is not of the stated class. The lookups run in order, so a failure leaves the earlier
    // fields assigned and the later ones untouched.
    target.tv_te_bie_shuo_ming = Utils.findRequiredViewAsType(source, R.id.tv_te_bie_shuo_ming, "field 'tv_te_bie_shuo_ming'", TextView.class);
    target.tv_zhi_fu_shi_jian = Utils.findRequiredViewAsType(source, R.id.tv_zhi_fu_shi_jian, "field 'tv_zhi_fu_shi_jian'", TextView.class);
    // The view at each of these six IDs must be a TextViewHeTong; anything else fails the type
    // check.
    target.tv_quan_li_yi_wu = Utils.findRequiredViewAsType(source, R.id.tv_quan_li_yi_wu, "field 'tv_quan_li_yi_wu'", TextViewHeTong.class);
    target.tv_bao_mi_tiao_kuan = Utils.findRequiredViewAsType(source, R.id.tv_bao_mi_tiao_kuan, "field 'tv_bao_mi_tiao_kuan'", TextViewHeTong.class);
    target.tv_bu_ke_kang_li = Utils.findRequiredViewAsType(source, R.id.tv_bu_ke_kang_li, "field 'tv_bu_ke_kang_li'", TextViewHeTong.class);
    target.tv_zhishi_chanquan_tiaokuan = Utils.findRequiredViewAsType(source, R.id.tv_zhishi_chanquan_tiaokuan, "field 'tv_zhishi_chanquan_tiaokuan'", TextViewHeTong.class);
    target.tv_wei_yue_ze_ren = Utils.findRequiredViewAsType(source, R.id.tv_wei_yue_ze_ren, "field 'tv_wei_yue_ze_ren'", TextViewHeTong.class);
    target.tv_qi_ta = Utils.findRequiredViewAsType(source, R.id.tv_qi_ta, "field 'tv_qi_ta'", TextViewHeTong.class);
    // From here to tv_yifang_kaihuhang the fields are plain TextViews, looked up one ID at a time
    // with no checks between them.
    target.tv_jiafang = Utils.findRequiredViewAsType(source, R.id.tv_jiafang, "field 'tv_jiafang'", TextView.class);
    target.tv_jiafang_address = Utils.findRequiredViewAsType(source, R.id.tv_jiafang_address, "field 'tv_jiafang_address'", TextView.class);
    target.tv_jiafang_tel = Utils.findRequiredViewAsType(source, R.id.tv_jiafang_tel, "field 'tv_jiafang_tel'", TextView.class);
    target.tv_jiafang_contact = Utils.findRequiredViewAsType(source, R.id.tv_jiafang_contact, "field 'tv_jiafang_contact'", TextView.class);
    target.tv_jiafang_mail = Utils.findRequiredViewAsType(source, R.id.tv_jiafang_mail, "field 'tv_jiafang_mail'", TextView.class);
    target.tv_shui_hao = Utils.findRequiredViewAsType(source, R.id.tv_shui_hao, "field 'tv_shui_hao'", TextView.class);
    target.tv_fapiao_tel = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_tel, "field 'tv_fapiao_tel'", TextView.class);
    target.tv_kaihuhang = Utils.findRequiredViewAsType(source, R.id.tv_kaihuhang, "field 'tv_kaihuhang'", TextView.class);
    target.tv_kaihuhang_num = Utils.findRequiredViewAsType(source, R.id.tv_kaihuhang_num, "field 'tv_kaihuhang_num'", TextView.class);
    target.tv_fapiao_address = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_address, "field 'tv_fapiao_address'", TextView.class);
    target.tv_yifang = Utils.findRequiredViewAsType(source, R.id.tv_yifang, "field 'tv_yifang'", TextView.class);
    target.tv_yifang_address = Utils.findRequiredViewAsType(source, R.id.tv_yifang_address, "field 'tv_yifang_address'", TextView.class);
    target.tv_yifang_contact = Utils.findRequiredViewAsType(source, R.id.tv_yifang_contact, "field 'tv_yifang_contact'", TextView.class);
    target.tv_yifang_tel = Utils.findRequiredViewAsType(source, R.id.tv_yifang_tel, "field 'tv_yifang_tel'", TextView.class);
    target.tv_hu_ming = Utils.findRequiredViewAsType(source, R.id.tv_hu_ming, "field 'tv_hu_ming'", TextView.class);
    target.tv_yinghang_num = Utils.findRequiredViewAsType(source, R.id.tv_yinghang_num, "field 'tv_yinghang_num'", TextView.class);
    target.tv_yifang_kaihuhang = Utils.findRequiredViewAsType(source, R.id.tv_yifang_kaihuhang, "field 'tv_yifang_kaihuhang'", TextView.class);
    target.tv_product_name1 = Utils.findRequiredViewAsType(source, R.id.tv_product_name1, "field 'tv_product_name1'", TextView.class);
    target.tv_product_price1 = Utils.findRequiredViewAsType(source, R.id.tv_product_price1, "field 'tv_product_price1'", TextView.class);
    target.tv_product_count1 = Utils.findRequiredViewAsType(source, R.id.tv_product_count1, "field 'tv_product_count1'", TextView.class);
    // tb_back is the only Toolbar in this binding. Its place among the TextView lookups matters
    // only for which field is reported first when several IDs are missing.
    target.tb_back = Utils.findRequiredViewAsType(source, R.id.tb_back, "field 'tb_back'", Toolbar.class);
    target.tv_product_sumprice1 = Utils.findRequiredViewAsType(source, R.id.tv_product_sumprice1, "field 'tv_product_sumprice1'", TextView.class);
    target.tv_bianji = Utils.findRequiredViewAsType(source, R.id.tv_bianji, "field 'tv_bianji'", TextView.class);
    // The _bj fields are TextView, unlike the six unsuffixed counterparts above, which are
    // TextViewHeTong; tv_song_da_tiao_kuang_bj has no unsuffixed counterpart here.
    target.tv_quan_li_yi_wu_bj = Utils.findRequiredViewAsType(source, R.id.tv_quan_li_yi_wu_bj, "field 'tv_quan_li_yi_wu_bj'", TextView.class);
    target.tv_bao_mi_tiao_kuan_bj = Utils.findRequiredViewAsType(source, R.id.tv_bao_mi_tiao_kuan_bj, "field 'tv_bao_mi_tiao_kuan_bj'", TextView.class);
    target.tv_bu_ke_kang_li_bj = Utils.findRequiredViewAsType(source, R.id.tv_bu_ke_kang_li_bj, "field 'tv_bu_ke_kang_li_bj'", TextView.class);
    target.tv_zhishi_chanquan_tiaokuan_bj = Utils.findRequiredViewAsType(source, R.id.tv_zhishi_chanquan_tiaokuan_bj, "field 'tv_zhishi_chanquan_tiaokuan_bj'", TextView.class);
    target.tv_song_da_tiao_kuang_bj = Utils.findRequiredViewAsType(source, R.id.tv_song_da_tiao_kuang_bj, "field 'tv_song_da_tiao_kuang_bj'", TextView.class);
    target.tv_wei_yue_ze_ren_bj = Utils.findRequiredViewAsType(source, R.id.tv_wei_yue_ze_ren_bj, "field 'tv_wei_yue_ze_ren_bj'", TextView.class);
    target.tv_qi_ta_bj = Utils.findRequiredViewAsType(source, R.id.tv_qi_ta_bj, "field 'tv_qi_ta_bj'", TextView.class);
    target.tv_money_sum_xiao = Utils.findRequiredViewAsType(source, R.id.tv_money_sum_xiao, "field 'tv_money_sum_xiao'", TextView.class);
    target.tv_money_sum_da = Utils.findRequiredViewAsType(source, R.id.tv_money_sum_da, "field 'tv_money_sum_da'", TextView.class);
    target.tv_he_tong_name = Utils.findRequiredViewAsType(source, R.id.tv_he_tong_name, "field 'tv_he_tong_name'", TextView.class);
    // nest_scrollview and ll_main are the only container views bound, cast to NestedScrollView and
    // LinearLayout.
    target.nest_scrollview = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'nest_scrollview'", NestedScrollView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseHeTongActivity target = this.target;
    // The stored target is the only record of whether bindings exist. It is read into a local,
    // checked and cleared before any field is touched, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity holds no views, and any code that reads these fields sees
    // null.
    target.tv_te_bie_shuo_ming = null;
    target.tv_zhi_fu_shi_jian = null;
    target.tv_quan_li_yi_wu = null;
    target.tv_bao_mi_tiao_kuan = null;
    target.tv_bu_ke_kang_li = null;
    target.tv_zhishi_chanquan_tiaokuan = null;
    target.tv_wei_yue_ze_ren = null;
    target.tv_qi_ta = null;
    target.tv_jiafang = null;
    target.tv_jiafang_address = null;
    target.tv_jiafang_tel = null;
    target.tv_jiafang_contact = null;
    target.tv_jiafang_mail = null;
    target.tv_shui_hao = null;
    target.tv_fapiao_tel = null;
    target.tv_kaihuhang = null;
    target.tv_kaihuhang_num = null;
    target.tv_fapiao_address = null;
    target.tv_yifang = null;
    target.tv_yifang_address = null;
    target.tv_yifang_contact = null;
    target.tv_yifang_tel = null;
    target.tv_hu_ming = null;
    target.tv_yinghang_num = null;
    target.tv_yifang_kaihuhang = null;
    target.tv_product_name1 = null;
    target.tv_product_price1 = null;
    target.tv_product_count1 = null;
    target.tb_back = null;
    target.tv_product_sumprice1 = null;
    target.tv_bianji = null;
    target.tv_quan_li_yi_wu_bj = null;
    target.tv_bao_mi_tiao_kuan_bj = null;
    target.tv_bu_ke_kang_li_bj = null;
    target.tv_zhishi_chanquan_tiaokuan_bj = null;
    target.tv_song_da_tiao_kuang_bj = null;
    target.tv_wei_yue_ze_ren_bj = null;
    target.tv_qi_ta_bj = null;
    target.tv_money_sum_xiao = null;
    target.tv_money_sum_da = null;
    target.tv_he_tong_name = null;
    target.nest_scrollview = null;
    target.ll_main = null;
  }
}

/*
 * Looks up each view of a PatentOrderDetailActivity in a view tree, stores it in the activity's
 * matching field, and clears those fields again on unbind. The one-argument constructor uses the
 * window's decor view as the tree and passes it to the two-argument constructor, which does the
 * lookups. Each lookup uses ButterKnife's Utils.findRequiredViewAsType, which throws if the id is
 * absent or the view has another class. So the laid-out content must hold every one of these ids
 * with these widget classes. unbind works once; a second call throws IllegalStateException.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * Holds the activity only between construction and unbind; a null target is how unbind tells that
 * the bindings were already cleared.
 */
public class PatentOrderDetailActivity_ViewBinding implements Unbinder {
  private PatentOrderDetailActivity target;

  /**
   * Searches the whole window from its decor view, so the activity's content view must already be
   * set, or the first required lookup throws.
   */
  @UiThread
  public PatentOrderDetailActivity_ViewBinding(PatentOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Sets this.target before any lookup, so if a later lookup throws, the activity is left with the
   * earlier fields assigned and the rest untouched.
   */
  @UiThread
  public PatentOrderDetailActivity_ViewBinding(PatentOrderDetailActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception message when the view is missing or
    // of the wrong class.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCountAll = Utils.findRequiredViewAsType(source, R.id.tv_count_all, "field 'tvCountAll'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvZongjia = Utils.findRequiredViewAsType(source, R.id.tv_zongjia, "field 'tvZongjia'", TextView.class);
    target.tvShifukuan = Utils.findRequiredViewAsType(source, R.id.tv_shifukuan, "field 'tvShifukuan'", TextView.class);
    target.tvPatentName = Utils.findRequiredViewAsType(source, R.id.tv_patent_name, "field 'tvPatentName'", TextView.class);
    target.tvShenqinghao = Utils.findRequiredViewAsType(source, R.id.tv_shenqinghao, "field 'tvShenqinghao'", TextView.class);
    target.tvShenqingdate = Utils.findRequiredViewAsType(source, R.id.tv_shenqingdate, "field 'tvShenqingdate'", TextView.class);
    target.tvPatentPerson = Utils.findRequiredViewAsType(source, R.id.tv_patent_person, "field 'tvPatentPerson'", TextView.class);
    target.tvXufeiNainxian = Utils.findRequiredViewAsType(source, R.id.tv_xufei_nainxian, "field 'tvXufeiNainxian'", TextView.class);
    target.tvXufeiYouxianqi = Utils.findRequiredViewAsType(source, R.id.tv_xufei_youxianqi, "field 'tvXufeiYouxianqi'", TextView.class);
    target.tvNianMoeny = Utils.findRequiredViewAsType(source, R.id.tv_nian_moeny, "field 'tvNianMoeny'", TextView.class);
    target.tvZhinajin = Utils.findRequiredViewAsType(source, R.id.tv_zhinajin, "field 'tvZhinajin'", TextView.class);
    target.tvHuifuKuan = Utils.findRequiredViewAsType(source, R.id.tv_huifu_kuan, "field 'tvHuifuKuan'", TextView.class);
    target.tvFuwufei = Utils.findRequiredViewAsType(source, R.id.tv_fuwufei, "field 'tvFuwufei'", TextView.class);
    target.tvZongMoeny = Utils.findRequiredViewAsType(source, R.id.tv_zong_moeny, "field 'tvZongMoeny'", TextView.class);
    target.tvDetailCode = Utils.findRequiredViewAsType(source, R.id.tv_detail_code, "field 'tvDetailCode'", TextView.class);
    target.tvHuiyuanShenfen = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan_shenfen, "field 'tvHuiyuanShenfen'", TextView.class);
    target.tvLiushuihao = Utils.findRequiredViewAsType(source, R.id.tv_liushuihao, "field 'tvLiushuihao'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvZhifu = Utils.findRequiredViewAsType(source, R.id.tv_zhifu, "field 'tvZhifu'", TextView.class);
    target.tvFukuanDate = Utils.findRequiredViewAsType(source, R.id.tv_fukuan_date, "field 'tvFukuanDate'", TextView.class);
    target.tvFapiaoCode = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_code, "field 'tvFapiaoCode'", TextView.class);
    target.tvChakanFapiao = Utils.findRequiredViewAsType(source, R.id.tv_chakan_fapiao, "field 'tvChakanFapiao'", TextView.class);
    // imgKefu, tvKefu and rlKefu, like imgFindService, tvFindService and rlPhone, are bound as
    // plain fields here; no click listeners are attached in this class.
    target.imgKefu = Utils.findRequiredViewAsType(source, R.id.img_kefu, "field 'imgKefu'", ImageView.class);
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    target.rlKefu = Utils.findRequiredViewAsType(source, R.id.rl_kefu, "field 'rlKefu'", RelativeLayout.class);
    target.imgFindService = Utils.findRequiredViewAsType(source, R.id.img_find_service, "field 'imgFindService'", ImageView.class);
    target.tvFindService = Utils.findRequiredViewAsType(source, R.id.tv_find_service, "field 'tvFindService'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    // The view with id rl_bottom must be a LinearLayout, while rl_kefu and rl_phone must be
    // RelativeLayouts; a layout change to any of these classes makes the lookup throw.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing views, so a repeated call
    // reaches the null check and throws instead of doing nothing.
    PatentOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity stops holding the
    // views; a field added above needs a matching line here.
    target.toolBar = null;
    target.tvCode = null;
    target.imgLogo = null;
    target.tvTips = null;
    target.tvMoney = null;
    target.tvCountAll = null;
    target.tvNum = null;
    target.tvZongjia = null;
    target.tvShifukuan = null;
    target.tvPatentName = null;
    target.tvShenqinghao = null;
    target.tvShenqingdate = null;
    target.tvPatentPerson = null;
    target.tvXufeiNainxian = null;
    target.tvXufeiYouxianqi = null;
    target.tvNianMoeny = null;
    target.tvZhinajin = null;
    target.tvHuifuKuan = null;
    target.tvFuwufei = null;
    target.tvZongMoeny = null;
    target.tvDetailCode = null;
    target.tvHuiyuanShenfen = null;
    target.tvLiushuihao = null;
    target.tvDate = null;
    target.tvZhifu = null;
    target.tvFukuanDate = null;
    target.tvFapiaoCode = null;
    target.tvChakanFapiao = null;
    target.imgKefu = null;
    target.tvKefu = null;
    target.rlKefu = null;
    target.imgFindService = null;
    target.tvFindService = null;
    target.rlPhone = null;
    target.rlBottom = null;
  }
}

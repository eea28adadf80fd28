/*
 * Binds OverBooKingDetailActivity's @BindView fields with ButterKnife. The constructor finds each
 * id under a root view, casts it, and assigns it to the matching activity field. unbind reverses
 * this once, clearing the fields and the held activity. Because every lookup is required, the
 * activity's layout must already be set and must contain every id listed.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class OverBooKingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to record that the bindings are cleared.
   */
  private OverBooKingDetailActivity target;

  @UiThread
  public OverBooKingDetailActivity_ViewBinding(OverBooKingDetailActivity target) {
    // This form searches the whole window from the decor view, so it only works after the content
    // view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverBooKingDetailActivity_ViewBinding(OverBooKingDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is of
    // another class. The quoted field name is used only in that error message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tvHetongBianhao = Utils.findRequiredViewAsType(source, R.id.tv_hetong_bianhao, "field 'tvHetongBianhao'", TextView.class);
    target.tvFuwuGuwen = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_guwen, "field 'tvFuwuGuwen'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDailiren = Utils.findRequiredViewAsType(source, R.id.tv_dailiren, "field 'tvDailiren'", TextView.class);
    target.tvZixunPhone = Utils.findRequiredViewAsType(source, R.id.tv_zixun_phone, "field 'tvZixunPhone'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.imgKefu = Utils.findRequiredViewAsType(source, R.id.img_kefu, "field 'imgKefu'", ImageView.class);
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    target.rlKefu = Utils.findRequiredViewAsType(source, R.id.rl_kefu, "field 'rlKefu'", RelativeLayout.class);
    target.imgFindService = Utils.findRequiredViewAsType(source, R.id.img_find_service, "field 'imgFindService'", ImageView.class);
    target.tvFindService = Utils.findRequiredViewAsType(source, R.id.tv_find_service, "field 'tvFindService'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.orderdetail_nestinfo = Utils.findRequiredViewAsType(source, R.id.orderdetail_nestinfo, "field 'orderdetail_nestinfo'", NestedScrollView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", LinearLayout.class);
    target.linear_cominfo_detail = Utils.findRequiredViewAsType(source, R.id.linear_cominfo_detail, "field 'linear_cominfo_detail'", LinearLayout.class);
    target.linear_commodityinfo = Utils.findRequiredViewAsType(source, R.id.linear_commodityinfo, "field 'linear_commodityinfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverBooKingDetailActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binding's reference to the activity before clearing its fields.
    this.target = null;

    // Once these fields are cleared, any later use of them in the activity sees null.
    target.toolBar = null;
    target.companyName = null;
    target.tvContent = null;
    target.tvTel = null;
    target.imgLogo = null;
    target.tvTips = null;
    target.tvMoney = null;
    target.tvBianhao = null;
    target.tv_order_type = null;
    target.tvHetongBianhao = null;
    target.tvFuwuGuwen = null;
    target.tvPhone = null;
    target.tvDailiren = null;
    target.tvZixunPhone = null;
    target.recycler = null;
    target.imgKefu = null;
    target.tvKefu = null;
    target.rlKefu = null;
    target.imgFindService = null;
    target.tvFindService = null;
    target.rlPhone = null;
    target.rlBottom = null;
    target.orderdetail_nestinfo = null;
    target.emptyview = null;
    target.linear_cominfo_detail = null;
    target.linear_commodityinfo = null;
  }
}

/*
 * Fills OrderDetailActivity's view fields from a root view by resource id and clears them again in
 * unbind. The constructor looks up every field in one pass, casting each to the declared widget
 * type. unbind drops all of those references and the link to the activity, so unbind is valid only
 * once per binding. Between the two calls, the activity can use its fields freely.
 */
package com.braderex.yunapp.ui.activity.brandtransaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. Null afterwards marks the bindings as released.
   */
  private OrderDetailActivity target;

  /**
   * Uses the window's decor view as the root, so any id inside the activity's content view can be
   * found.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view that contains all the ids below. Every lookup is required: if an id
   * is absent under source, or its view is not of the listed class, an exception is thrown during
   * construction instead of a field being left null.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // The class passed with each lookup must match, or be a supertype of, the widget declared in
    // the layout for that id. Changing a view's type in the layout means changing the field type
    // and this argument together.
    target.linear_payorder_info = Utils.findRequiredViewAsType(source, R.id.linear_payorder_info, "field 'linear_payorder_info'", LinearLayout.class);
    target.tv_lookremit_info = Utils.findRequiredViewAsType(source, R.id.tv_lookremit_info, "field 'tv_lookremit_info'", TextView.class);
    target.tv_upload_payorder = Utils.findRequiredViewAsType(source, R.id.tv_upload_payorder, "field 'tv_upload_payorder'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    // The tool_bar id is bound as a support-library Toolbar, so the layout has to use that widget
    // and not the platform one.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvZongjia = Utils.findRequiredViewAsType(source, R.id.tv_zongjia, "field 'tvZongjia'", TextView.class);
    target.tvShifukuan = Utils.findRequiredViewAsType(source, R.id.tv_shifukuan, "field 'tvShifukuan'", TextView.class);
    target.tvDetailCode = Utils.findRequiredViewAsType(source, R.id.tv_detail_code, "field 'tvDetailCode'", TextView.class);
    target.tvHuiyuanShenfen = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan_shenfen, "field 'tvHuiyuanShenfen'", TextView.class);
    target.tvLiushuihao = Utils.findRequiredViewAsType(source, R.id.tv_liushuihao, "field 'tvLiushuihao'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvZhifu = Utils.findRequiredViewAsType(source, R.id.tv_zhifu, "field 'tvZhifu'", TextView.class);
    target.tvFukuanDate = Utils.findRequiredViewAsType(source, R.id.tv_fukuan_date, "field 'tvFukuanDate'", TextView.class);
    target.tvFapiaoCode = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_code, "field 'tvFapiaoCode'", TextView.class);
    target.tvChakanFapiao = Utils.findRequiredViewAsType(source, R.id.tv_chakan_fapiao, "field 'tvChakanFapiao'", TextView.class);
    target.imgKefu = Utils.findRequiredViewAsType(source, R.id.img_kefu, "field 'imgKefu'", ImageView.class);
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    // The rl_left and rl_right ids are bound as RelativeLayout, each sitting beside the image and
    // text views bound just before it.
    target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    target.imgFindService = Utils.findRequiredViewAsType(source, R.id.img_find_service, "field 'imgFindService'", ImageView.class);
    target.tvFindService = Utils.findRequiredViewAsType(source, R.id.tv_find_service, "field 'tvFindService'", TextView.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    // The rl_bottom id is bound as a LinearLayout, so the layout's view for that id must be a
    // LinearLayout or a subclass of it.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    // Bound as the support-library RecyclerView; the field name is used exactly as spelled.
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.tvShuifei = Utils.findRequiredViewAsType(source, R.id.tv_shuifei, "field 'tvShuifei'", TextView.class);
    target.tv_he_tong_name = Utils.findRequiredViewAsType(source, R.id.tv_he_tong_name, "field 'tv_he_tong_name'", TextView.class);
    target.tv_he_tong_status = Utils.findRequiredViewAsType(source, R.id.tv_he_tong_status, "field 'tv_he_tong_status'", TextView.class);
    target.tv_huifenqi_status = Utils.findRequiredViewAsType(source, R.id.tv_huifenqi_status, "field 'tv_huifenqi_status'", TextView.class);
    target.tv_wo_tong_yi = Utils.findRequiredViewAsType(source, R.id.tv_wo_tong_yi, "field 'tv_wo_tong_yi'", TextView.class);
    target.tvEmptytext = Utils.findRequiredViewAsType(source, R.id.tv_emptytext, "field 'tvEmptytext'", TextView.class);
    target.tvFapiaoZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_zhuangtai, "field 'tvFapiaoZhuangtai'", TextView.class);
    target.tvFapiaoKaidiDanhao = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_kaidi_danhao, "field 'tvFapiaoKaidiDanhao'", TextView.class);
    target.tvFapiaoType = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_type, "field 'tvFapiaoType'", TextView.class);
    target.tecProItemStatus = Utils.findRequiredViewAsType(source, R.id.tec_pro_item_status, "field 'tecProItemStatus'", TextView.class);
    target.tvFapiaoTaitou = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_taitou, "field 'tvFapiaoTaitou'", TextView.class);
    target.tvFapiaoZhuangt = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_zhuangt, "field 'tvFapiaoZhuangt'", TextView.class);
    // Several container views, including these LinearLayouts and the RelativeLayout rl_hetong_tips
    // further down, are bound whole, so the activity can show or hide a whole section through one
    // field.
    target.linearKuaididanhao = Utils.findRequiredViewAsType(source, R.id.linear_kuaididanhao, "field 'linearKuaididanhao'", LinearLayout.class);
    target.linearFapiao = Utils.findRequiredViewAsType(source, R.id.linear_fapiao, "field 'linearFapiao'", LinearLayout.class);
    target.ll_hetong = Utils.findRequiredViewAsType(source, R.id.ll_hetong, "field 'll_hetong'", LinearLayout.class);
    target.tv_apply_contact_paper = Utils.findRequiredViewAsType(source, R.id.tv_apply_contact_paper, "field 'tv_apply_contact_paper'", TextView.class);
    target.tv_copy_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_copy_ordernum, "field 'tv_copy_ordernum'", TextView.class);
    target.tv_he_tong_money_status = Utils.findRequiredViewAsType(source, R.id.tv_he_tong_money_status, "field 'tv_he_tong_money_status'", TextView.class);
    target.tv_orderdetail_apply_contract = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_apply_contract, "field 'tv_orderdetail_apply_contract'", TextView.class);
    target.tv_change_invoice = Utils.findRequiredViewAsType(source, R.id.tv_change_invoice, "field 'tv_change_invoice'", TextView.class);
    target.tv_invoice_detail = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail, "field 'tv_invoice_detail'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.linear_coupon = Utils.findRequiredViewAsType(source, R.id.linear_coupon, "field 'linear_coupon'", LinearLayout.class);
    target.rl_hetong_tips = Utils.findRequiredViewAsType(source, R.id.rl_hetong_tips, "field 'rl_hetong_tips'", RelativeLayout.class);
  }

  /**
   * Must run on the same binding only once; the call after that throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if the nulling below were interrupted, a
    // later call would still be rejected.
    this.target = null;

    // After this, every listed field on the activity is null. Code that runs later and reads these
    // fields, such as a pending callback, must check for null first, or it will throw.
    target.linear_payorder_info = null;
    target.tv_lookremit_info = null;
    target.tv_upload_payorder = null;
    target.empty_view = null;
    target.toolBar = null;
    target.tvCode = null;
    target.tvZongjia = null;
    target.tvShifukuan = null;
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
    target.rl_left = null;
    target.imgFindService = null;
    target.tvFindService = null;
    target.rl_right = null;
    target.rlBottom = null;
    target.recylerview = null;
    target.tvShuifei = null;
    target.tv_he_tong_name = null;
    target.tv_he_tong_status = null;
    target.tv_huifenqi_status = null;
    target.tv_wo_tong_yi = null;
    target.tvEmptytext = null;
    target.tvFapiaoZhuangtai = null;
    target.tvFapiaoKaidiDanhao = null;
    target.tvFapiaoType = null;
    target.tecProItemStatus = null;
    target.tvFapiaoTaitou = null;
    target.tvFapiaoZhuangt = null;
    target.linearKuaididanhao = null;
    target.linearFapiao = null;
    target.ll_hetong = null;
    target.tv_apply_contact_paper = null;
    target.tv_copy_ordernum = null;
    target.tv_he_tong_money_status = null;
    target.tv_orderdetail_apply_contract = null;
    target.tv_change_invoice = null;
    target.tv_invoice_detail = null;
    target.tv_coupon = null;
    target.linear_coupon = null;
    target.rl_hetong_tips = null;
  }
}

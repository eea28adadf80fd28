/*
 * Looks up the views of the SmartOrderRecognizeActivity screen by resource id and stores each one
 * in a matching field of that activity, then clears those fields on request. Binding happens once,
 * in a constructor that resolves every id against a root view. Unbind later nulls the same fields
 * in the same order and drops the activity reference. The only shared state is the target
 * reference, which is set on construction and cleared on the first unbind, so unbind can succeed
 * only once per instance.
 */
package com.braderex.yunapp.ui.activity.smartorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * Holds the link between one activity and its views, and implements Unbinder so callers can
 * release the views without knowing this concrete class.
 */
public class SmartOrderRecognizeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and that null is what makes a second
   * unbind fail.
   */
  private SmartOrderRecognizeActivity target;

  /**
   * Convenience form that binds against the window's decor view, so the activity's content must
   * already be set, or the lookups below find nothing and throw.
   */
  @UiThread
  public SmartOrderRecognizeActivity_ViewBinding(SmartOrderRecognizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root, so the views can be looked up inside any hierarchy that
   * contains these ids.
   */
  @UiThread
  public SmartOrderRecognizeActivity_ViewBinding(SmartOrderRecognizeActivity target,
      View source) {
    // Stored before the lookups; if one of them throws, this field is already set and the activity
    // is left partly bound.
    this.target = target;

    // Each lookup searches source for the id, throws if no view has it, and checks the view
    // against the given class. The quoted string only names the field in that error message, so a
    // missing id or a view of another type stops construction at that line.
    target.tvAddCommodity = Utils.findRequiredViewAsType(source, R.id.tv_addcommodity, "field 'tvAddCommodity'", TextView.class);
    target.recycler_smartorder_commodity = Utils.findRequiredViewAsType(source, R.id.recycler_smartorder_commodity, "field 'recycler_smartorder_commodity'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_order_commodity_type = Utils.findRequiredViewAsType(source, R.id.tv_order_commodity_type, "field 'tv_order_commodity_type'", TextView.class);
    target.edit_kehuzhanghao = Utils.findRequiredViewAsType(source, R.id.edit_kehuzhanghao, "field 'edit_kehuzhanghao'", EditText.class);
    target.edit_kehuzhanghaos = Utils.findRequiredViewAsType(source, R.id.edit_kehuzhanghaos, "field 'edit_kehuzhanghaos'", EditText.class);
    target.iv_kehuzhanghao = Utils.findRequiredViewAsType(source, R.id.iv_kehuzhanghao, "field 'iv_kehuzhanghao'", ImageView.class);
    // Checked as EditText even though it is named with tv_, so the layout must use an editable
    // view here or the type check throws; tv_jiafang_mingcheng and tv_detail_hetong_money follow
    // the same rule.
    target.tv_hetongbianma = Utils.findRequiredViewAsType(source, R.id.tv_hetongbianma, "field 'tv_hetongbianma'", EditText.class);
    target.tv_hetong_name = Utils.findRequiredViewAsType(source, R.id.tv_hetong_name, "field 'tv_hetong_name'", TextView.class);
    target.tv_jiafang_mingcheng = Utils.findRequiredViewAsType(source, R.id.tv_jiafang_mingcheng, "field 'tv_jiafang_mingcheng'", EditText.class);
    target.tv_detail_hetong_money = Utils.findRequiredViewAsType(source, R.id.tv_detail_hetong_money, "field 'tv_detail_hetong_money'", EditText.class);
    target.tv_shoukuan_type = Utils.findRequiredViewAsType(source, R.id.tv_shoukuan_type, "field 'tv_shoukuan_type'", TextView.class);
    target.tv_zhifutiaokuan = Utils.findRequiredViewAsType(source, R.id.tv_zhifutiaokuan, "field 'tv_zhifutiaokuan'", TextView.class);
    target.recycler_upload_hetong = Utils.findRequiredViewAsType(source, R.id.recycler_upload_hetong, "field 'recycler_upload_hetong'", RecyclerView.class);
    target.rel_shoukuan_fangshi = Utils.findRequiredViewAsType(source, R.id.rel_shoukuan_fangshi, "field 'rel_shoukuan_fangshi'", RelativeLayout.class);
    target.rel_zhifu_tiaokuan = Utils.findRequiredViewAsType(source, R.id.rel_zhifu_tiaokuan, "field 'rel_zhifu_tiaokuan'", RelativeLayout.class);
    target.rel_hetong_laiyuan = Utils.findRequiredViewAsType(source, R.id.rel_hetong_laiyuan, "field 'rel_hetong_laiyuan'", RelativeLayout.class);
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", TextView.class);
    target.tv_submit_order = Utils.findRequiredViewAsType(source, R.id.tv_submit_order, "field 'tv_submit_order'", TextView.class);
    target.tv_commodity_shuliang = Utils.findRequiredViewAsType(source, R.id.tv_commodity_shuliang, "field 'tv_commodity_shuliang'", TextView.class);
    target.rel_hetongbianma = Utils.findRequiredViewAsType(source, R.id.rel_hetongbianma, "field 'rel_hetongbianma'", RelativeLayout.class);
    target.rel_jiafang_mingcheng = Utils.findRequiredViewAsType(source, R.id.rel_jiafang_mingcheng, "field 'rel_jiafang_mingcheng'", RelativeLayout.class);
    target.rel_hetongjine = Utils.findRequiredViewAsType(source, R.id.rel_hetongjine, "field 'rel_hetongjine'", RelativeLayout.class);
    target.rel_kehuzhanghao = Utils.findRequiredViewAsType(source, R.id.rel_kehuzhanghao, "field 'rel_kehuzhanghao'", RelativeLayout.class);
    target.rel_shangpin_leixing = Utils.findRequiredViewAsType(source, R.id.rel_shangpin_leixing, "field 'rel_shangpin_leixing'", RelativeLayout.class);
    target.rel_company_bill = Utils.findRequiredViewAsType(source, R.id.rel_company_bill, "field 'rel_company_bill'", RelativeLayout.class);
    target.tv_company_bill = Utils.findRequiredViewAsType(source, R.id.tv_company_bill, "field 'tv_company_bill'", TextView.class);
    // Requires a Switch widget in the layout; any other view type with this id fails the type
    // check.
    target.switch_btn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switch_btn'", Switch.class);
    target.recyclerCompanyBill = Utils.findRequiredViewAsType(source, R.id.recycler_company_bill, "field 'recyclerCompanyBill'", RecyclerView.class);
    target.iv_bill_minus = Utils.findRequiredViewAsType(source, R.id.iv_bill_minus, "field 'iv_bill_minus'", ImageView.class);
    target.iv_bill_add = Utils.findRequiredViewAsType(source, R.id.iv_bill_add, "field 'iv_bill_add'", ImageView.class);
    target.all_money_shangpin = Utils.findRequiredViewAsType(source, R.id.all_money_shangpin, "field 'all_money_shangpin'", TextView.class);
    target.recyclerUploadZhiZhao = Utils.findRequiredViewAsType(source, R.id.recycler_upload_zhizhao, "field 'recyclerUploadZhiZhao'", RecyclerView.class);
    target.recyclerUploadShouJu = Utils.findRequiredViewAsType(source, R.id.recycler_upload_shouju, "field 'recyclerUploadShouJu'", RecyclerView.class);
    target.tv_sign_time = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tv_sign_time'", TextView.class);
    target.tv_validity_time = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'tv_validity_time'", TextView.class);
    target.all_money_hetong = Utils.findRequiredViewAsType(source, R.id.all_money_hetong, "field 'all_money_hetong'", TextView.class);
    target.tvFaPiaoInfo = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_info, "field 'tvFaPiaoInfo'", TextView.class);
    target.tv_laiyuan = Utils.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'tv_laiyuan'", TextView.class);
  }

  /**
   * Subclasses that override this must call through, as CallSuper marks, or the activity keeps its
   * references to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared first, while the fields below are still
    // reached through the local.
    SmartOrderRecognizeActivity target = this.target;
    // Guards against a double release: a second call finds null here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are nulled, so the instance counts as unbound while the rest of the
    // method runs.
    this.target = null;

    // Nulling every bound field lets the views be garbage-collected once nothing else holds them;
    // any code that reads these fields after unbind gets null.
    target.tvAddCommodity = null;
    target.recycler_smartorder_commodity = null;
    target.iv_back = null;
    target.tv_order_commodity_type = null;
    target.edit_kehuzhanghao = null;
    target.edit_kehuzhanghaos = null;
    target.iv_kehuzhanghao = null;
    target.tv_hetongbianma = null;
    target.tv_hetong_name = null;
    target.tv_jiafang_mingcheng = null;
    target.tv_detail_hetong_money = null;
    target.tv_shoukuan_type = null;
    target.tv_zhifutiaokuan = null;
    target.recycler_upload_hetong = null;
    target.rel_shoukuan_fangshi = null;
    target.rel_zhifu_tiaokuan = null;
    target.rel_hetong_laiyuan = null;
    target.allMoney = null;
    target.tv_submit_order = null;
    target.tv_commodity_shuliang = null;
    target.rel_hetongbianma = null;
    target.rel_jiafang_mingcheng = null;
    target.rel_hetongjine = null;
    target.rel_kehuzhanghao = null;
    target.rel_shangpin_leixing = null;
    target.rel_company_bill = null;
    target.tv_company_bill = null;
    target.switch_btn = null;
    target.recyclerCompanyBill = null;
    target.iv_bill_minus = null;
    target.iv_bill_add = null;
    target.all_money_shangpin = null;
    target.recyclerUploadZhiZhao = null;
    target.recyclerUploadShouJu = null;
    target.tv_sign_time = null;
    target.tv_validity_time = null;
    target.all_money_hetong = null;
    target.tvFaPiaoInfo = null;
    target.tv_laiyuan = null;
  }
}

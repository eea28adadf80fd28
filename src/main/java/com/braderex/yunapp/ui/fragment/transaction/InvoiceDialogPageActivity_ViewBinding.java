/*
 * Binds InvoiceDialogPageActivity's view fields. The one-argument constructor uses the activity
 * window's decor view as the root; the two-argument one looks up each id under that root and
 * stores the view, cast to the field's declared type, in the activity's field. unbind sets the
 * same fields back to null and may run once per binding. The bound views include text and edit
 * fields, images, LinearLayout rows, a custom scroll view, a TagFlowLayout and several untyped
 * View fields.
 */
package com.braderex.yunapp.ui.fragment.transaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.braderex.yunapp.ui.view.NestedScrollViewForPull2Refresh;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

/**
 * Binding for InvoiceDialogPageActivity (its @BindView fields). A missing or mistyped view throws at
 * bind time, naming the field.
 */
public class InvoiceDialogPageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind's guard depends on this.
   */
  private InvoiceDialogPageActivity target;

  @UiThread
  public InvoiceDialogPageActivity_ViewBinding(InvoiceDialogPageActivity target) {
    // Searches the whole window, so the activity's content view must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceDialogPageActivity_ViewBinding(InvoiceDialogPageActivity target, View source) {
    this.target = target;

    // Throws if cominfo_check is missing or is not a TextView; the message quotes the field name.
    target.cominfoCheck = Utils.findRequiredViewAsType(source, R.id.cominfo_check, "field 'cominfoCheck'", TextView.class);
    // etSpName, etPhone2 and etAddress are declared as TextView here, so any TextView subclass in
    // the layout passes the check.
    target.etSpName = Utils.findRequiredViewAsType(source, R.id.et_sp_name, "field 'etSpName'", TextView.class);
    target.etPhone2 = Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'etPhone2'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    target.tvSolution = Utils.findRequiredViewAsType(source, R.id.tv_solution, "field 'tvSolution'", TextView.class);
    target.imgSolution = Utils.findRequiredViewAsType(source, R.id.img_solution, "field 'imgSolution'", ImageView.class);
    target.tvMingxi = Utils.findRequiredViewAsType(source, R.id.tv_mingxi, "field 'tvMingxi'", TextView.class);
    target.tvGeren = Utils.findRequiredViewAsType(source, R.id.tv_geren, "field 'tvGeren'", TextView.class);
    target.tvZhuanpaio = Utils.findRequiredViewAsType(source, R.id.tv_zhuanpaio, "field 'tvZhuanpaio'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TextView.class);
    // Each line and linear field must be a LinearLayout in the layout, or the cast check throws.
    target.lineSpMingcheng = Utils.findRequiredViewAsType(source, R.id.line_sp_mingcheng, "field 'lineSpMingcheng'", LinearLayout.class);
    target.linePhone = Utils.findRequiredViewAsType(source, R.id.line_phone, "field 'linePhone'", LinearLayout.class);
    target.linePhone2 = Utils.findRequiredViewAsType(source, R.id.line_phone2, "field 'linePhone2'", LinearLayout.class);
    target.lineDizhi = Utils.findRequiredViewAsType(source, R.id.line_dizhi, "field 'lineDizhi'", LinearLayout.class);
    target.lineEmail = Utils.findRequiredViewAsType(source, R.id.line_email, "field 'lineEmail'", LinearLayout.class);
    // rlAddress is cast to LinearLayout as well, so the view with id rl_address must be a
    // LinearLayout.
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", LinearLayout.class);
    target.lineKaipiaoDz = Utils.findRequiredViewAsType(source, R.id.line_kaipiao_dz, "field 'lineKaipiaoDz'", LinearLayout.class);
    target.lineKaipiaoZcDz = Utils.findRequiredViewAsType(source, R.id.line_kaipiao_zc_dz, "field 'lineKaipiaoZcDz'", LinearLayout.class);
    target.lineKaipiaoZhang = Utils.findRequiredViewAsType(source, R.id.line_kaipiao_zhang, "field 'lineKaipiaoZhang'", LinearLayout.class);
    target.lineKaipiaoZhanghao = Utils.findRequiredViewAsType(source, R.id.line_kaipiao_zhanghao, "field 'lineKaipiaoZhanghao'", LinearLayout.class);
    target.lineKaipiaoWenjian = Utils.findRequiredViewAsType(source, R.id.line_kaipiao_wenjian, "field 'lineKaipiaoWenjian'", LinearLayout.class);
    target.linearWenjian2 = Utils.findRequiredViewAsType(source, R.id.linear_wenjian2, "field 'linearWenjian2'", LinearLayout.class);
    target.linearWenjian3 = Utils.findRequiredViewAsType(source, R.id.linear_wenjian3, "field 'linearWenjian3'", LinearLayout.class);
    target.lineKaipiaoYingye = Utils.findRequiredViewAsType(source, R.id.line_kaipiao_yingye, "field 'lineKaipiaoYingye'", LinearLayout.class);
    target.lineKaipiaoZhiliao = Utils.findRequiredViewAsType(source, R.id.line_kaipiao_zhiliao, "field 'lineKaipiaoZhiliao'", LinearLayout.class);
    target.linearWenjian = Utils.findRequiredViewAsType(source, R.id.linear_wenjian, "field 'linearWenjian'", LinearLayout.class);
    target.lineKaipiaoBangongPhone = Utils.findRequiredViewAsType(source, R.id.line_kaipiao_bangong_phone, "field 'lineKaipiaoBangongPhone'", LinearLayout.class);
    // imBack is looked up by R.id.im_back and must be an ImageView.
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imBack'", ImageView.class);
    // From here the input fields must be EditText, including tvFapiaoTitle and tvFapiaoHao despite
    // their tv prefix.
    target.tvFapiaoTitle = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_title, "field 'tvFapiaoTitle'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etKpZhang = Utils.findRequiredViewAsType(source, R.id.et_kp_zhang, "field 'etKpZhang'", EditText.class);
    target.etKpZhanghao = Utils.findRequiredViewAsType(source, R.id.et_kp_zhanghao, "field 'etKpZhanghao'", EditText.class);
    target.etKpDz = Utils.findRequiredViewAsType(source, R.id.et_kp_dz, "field 'etKpDz'", EditText.class);
    target.tvFapiaoHao = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_hao, "field 'tvFapiaoHao'", EditText.class);
    target.etKpZcDz = Utils.findRequiredViewAsType(source, R.id.et_kp_zc_dz, "field 'etKpZcDz'", EditText.class);
    target.etKpBgPhone = Utils.findRequiredViewAsType(source, R.id.et_kp_bg_phone, "field 'etKpBgPhone'", EditText.class);
    // The three image fields are looked up in the order A, C, B; lookup order does not affect the
    // result.
    target.imageA = Utils.findRequiredViewAsType(source, R.id.image_a, "field 'imageA'", ImageView.class);
    target.imageC = Utils.findRequiredViewAsType(source, R.id.image_c, "field 'imageC'", ImageView.class);
    target.imageB = Utils.findRequiredViewAsType(source, R.id.image_b, "field 'imageB'", ImageView.class);
    target.image_dianzi = Utils.findRequiredViewAsType(source, R.id.image_dianzi, "field 'image_dianzi'", ImageView.class);
    target.image_zhizhi = Utils.findRequiredViewAsType(source, R.id.image_zhizhi, "field 'image_zhizhi'", ImageView.class);
    target.linear_pupiao_dianzi = Utils.findRequiredViewAsType(source, R.id.linear_pupiao_dianzi, "field 'linear_pupiao_dianzi'", LinearLayout.class);
    target.linear_pupiao_zhizhi = Utils.findRequiredViewAsType(source, R.id.linear_pupiao_zhizhi, "field 'linear_pupiao_zhizhi'", LinearLayout.class);
    // Must be the custom NestedScrollViewForPull2Refresh type; a plain scroll view fails the cast
    // check.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollViewForPull2Refresh.class);
    // These View fields use findRequiredView, which checks only that the id exists and does not
    // check the type.
    target.view0 = Utils.findRequiredView(source, R.id.view0, "field 'view0'");
    // Field and id names are offset here: view1 takes R.id.view and view2 takes R.id.view1, so
    // edits to these views must follow the id names, not the field names.
    target.view1 = Utils.findRequiredView(source, R.id.view, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view1, "field 'view2'");
    target.view22 = Utils.findRequiredView(source, R.id.view22, "field 'view22'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.linearHao = Utils.findRequiredViewAsType(source, R.id.linear_hao, "field 'linearHao'", LinearLayout.class);
    // Must be the TagFlowLayout class from the flowlayout library.
    target.idFlowlayoutMoney = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_money, "field 'idFlowlayoutMoney'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceDialogPageActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order; when a field is added
    // or removed, both lists must be changed together.
    target.cominfoCheck = null;
    target.etSpName = null;
    target.etPhone2 = null;
    target.etAddress = null;
    target.tvSolution = null;
    target.imgSolution = null;
    target.tvMingxi = null;
    target.tvGeren = null;
    target.tvZhuanpaio = null;
    target.close = null;
    target.lineSpMingcheng = null;
    target.linePhone = null;
    target.linePhone2 = null;
    target.lineDizhi = null;
    target.lineEmail = null;
    target.rlAddress = null;
    target.lineKaipiaoDz = null;
    target.lineKaipiaoZcDz = null;
    target.lineKaipiaoZhang = null;
    target.lineKaipiaoZhanghao = null;
    target.lineKaipiaoWenjian = null;
    target.linearWenjian2 = null;
    target.linearWenjian3 = null;
    target.lineKaipiaoYingye = null;
    target.lineKaipiaoZhiliao = null;
    target.linearWenjian = null;
    target.lineKaipiaoBangongPhone = null;
    target.imBack = null;
    target.tvFapiaoTitle = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etKpZhang = null;
    target.etKpZhanghao = null;
    target.etKpDz = null;
    target.tvFapiaoHao = null;
    target.etKpZcDz = null;
    target.etKpBgPhone = null;
    target.imageA = null;
    target.imageC = null;
    target.imageB = null;
    target.image_dianzi = null;
    target.image_zhizhi = null;
    target.linear_pupiao_dianzi = null;
    target.linear_pupiao_zhizhi = null;
    target.scrollView = null;
    // The untyped View fields are cleared in the same way as the typed ones.
    target.view0 = null;
    target.view1 = null;
    target.view2 = null;
    target.view22 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.view6 = null;
    target.linearHao = null;
    target.idFlowlayoutMoney = null;
  }
}

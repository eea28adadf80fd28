/*
 * Connects each view field of QiYeFaPiaoDiaogActivity to the view with the matching layout id, and
 * clears those fields again later. The one-argument constructor searches under the activity
 * window's decor view, so it has to run after the content view is set; the two-argument form
 * searches whatever root it is given. Every lookup is required, so a layout that lacks an id, or
 * holds a view of another type, makes the whole binding fail when it is constructed. unbind() is
 * the teardown step and may run only once per instance.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.view.NestedScrollViewForPull2Refresh;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The lookups below throw instead of returning null, so null-check and cast warnings are silenced
 * for the whole class.
 */
@SuppressWarnings({"ConstantConditions", "unchecked"})
public class QiYeFaPiaoDiaogActivity_ViewBinding implements Unbinder {
  // Set from construction until unbind(); a null here means the bindings were already cleared.
  private QiYeFaPiaoDiaogActivity target;

  @UiThread
  public QiYeFaPiaoDiaogActivity_ViewBinding(QiYeFaPiaoDiaogActivity target) {
    // getDecorView() is the root of the whole window, so the ids are found anywhere in the
    // activity's content; calling this before setContentView finds none of them and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiYeFaPiaoDiaogActivity_ViewBinding(QiYeFaPiaoDiaogActivity target, View view) {
    // The target is stored before any lookup, so if a lookup throws partway through, the fields
    // assigned before it stay set on the activity.
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException, naming the field given in the
    // quoted string, when the id is absent or the view is not of the given class. Changing a
    // widget type in the layout means changing this class argument and the activity field
    // together.
    target.imBack = Utils.findRequiredViewAsType(view, R.id.im_back, "field 'imBack'", ImageView.class);
    target.cominfoCheck = Utils.findRequiredViewAsType(view, R.id.cominfo_check, "field 'cominfoCheck'", TextView.class);
    target.idFlowlayoutMoney = Utils.findRequiredViewAsType(view, R.id.id_flowlayout_money, "field 'idFlowlayoutMoney'", TagFlowLayout.class);
    target.close = Utils.findRequiredViewAsType(view, R.id.close, "field 'close'", TextView.class);
    target.tvGeren = Utils.findRequiredViewAsType(view, R.id.tv_geren, "field 'tvGeren'", TextView.class);
    target.tvFapiaoTitle = Utils.findRequiredViewAsType(view, R.id.tv_fapiao_title, "field 'tvFapiaoTitle'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(view, R.id.et_email, "field 'etEmail'", EditText.class);
    target.linePhone = Utils.findRequiredViewAsType(view, R.id.line_phone, "field 'linePhone'", LinearLayout.class);
    // etPhone2 and etAddress are bound as TextView despite their prefix, so the layout may hold a
    // TextView or any subclass of it here, such as an EditText.
    target.etPhone2 = Utils.findRequiredViewAsType(view, R.id.et_phone2, "field 'etPhone2'", TextView.class);
    target.linePhone2 = Utils.findRequiredViewAsType(view, R.id.line_phone2, "field 'linePhone2'", LinearLayout.class);
    target.lineEmail = Utils.findRequiredViewAsType(view, R.id.line_email, "field 'lineEmail'", LinearLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(view, R.id.et_address, "field 'etAddress'", TextView.class);
    target.lineDizhi = Utils.findRequiredViewAsType(view, R.id.line_dizhi, "field 'lineDizhi'", LinearLayout.class);
    target.imgSolution = Utils.findRequiredViewAsType(view, R.id.img_solution, "field 'imgSolution'", ImageView.class);
    target.tvSolution = Utils.findRequiredViewAsType(view, R.id.tv_solution, "field 'tvSolution'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(view, R.id.rl_address, "field 'rlAddress'", LinearLayout.class);
    // Field names and ids are offset here: view1 takes R.id.view and view2 takes R.id.view1, so a
    // rename on either side must keep this pairing. These plain View fields use findRequiredView,
    // which checks that the view is present but not its type.
    target.view1 = Utils.findRequiredView(view, R.id.view, "field 'view1'");
    target.view2 = Utils.findRequiredView(view, R.id.view1, "field 'view2'");
    target.tvFapiaoHao = Utils.findRequiredViewAsType(view, R.id.tv_fapiao_hao, "field 'tvFapiaoHao'", EditText.class);
    target.linearHao = Utils.findRequiredViewAsType(view, R.id.linear_hao, "field 'linearHao'", LinearLayout.class);
    target.tvZhuanpaio = Utils.findRequiredViewAsType(view, R.id.tv_zhuanpaio, "field 'tvZhuanpaio'", TextView.class);
    target.etKpDz = Utils.findRequiredViewAsType(view, R.id.et_kp_dz, "field 'etKpDz'", EditText.class);
    target.lineKaipiaoDz = Utils.findRequiredViewAsType(view, R.id.line_kaipiao_dz, "field 'lineKaipiaoDz'", LinearLayout.class);
    target.view3 = Utils.findRequiredView(view, R.id.view3, "field 'view3'");
    target.etKpZcDz = Utils.findRequiredViewAsType(view, R.id.et_kp_zc_dz, "field 'etKpZcDz'", EditText.class);
    target.lineKaipiaoZcDz = Utils.findRequiredViewAsType(view, R.id.line_kaipiao_zc_dz, "field 'lineKaipiaoZcDz'", LinearLayout.class);
    target.view4 = Utils.findRequiredView(view, R.id.view4, "field 'view4'");
    target.etKpZhang = Utils.findRequiredViewAsType(view, R.id.et_kp_zhang, "field 'etKpZhang'", EditText.class);
    target.lineKaipiaoZhang = Utils.findRequiredViewAsType(view, R.id.line_kaipiao_zhang, "field 'lineKaipiaoZhang'", LinearLayout.class);
    target.view5 = Utils.findRequiredView(view, R.id.view5, "field 'view5'");
    target.etKpZhanghao = Utils.findRequiredViewAsType(view, R.id.et_kp_zhanghao, "field 'etKpZhanghao'", EditText.class);
    target.lineKaipiaoZhanghao = Utils.findRequiredViewAsType(view, R.id.line_kaipiao_zhanghao, "field 'lineKaipiaoZhanghao'", LinearLayout.class);
    target.view6 = Utils.findRequiredView(view, R.id.view6, "field 'view6'");
    target.lineKaipiaoWenjian = Utils.findRequiredViewAsType(view, R.id.line_kaipiao_wenjian, "field 'lineKaipiaoWenjian'", LinearLayout.class);
    target.imageA = Utils.findRequiredViewAsType(view, R.id.image_a, "field 'imageA'", ImageView.class);
    target.linearWenjian = Utils.findRequiredViewAsType(view, R.id.linear_wenjian, "field 'linearWenjian'", LinearLayout.class);
    target.lineKaipiaoZhiliao = Utils.findRequiredViewAsType(view, R.id.line_kaipiao_zhiliao, "field 'lineKaipiaoZhiliao'", LinearLayout.class);
    target.imageB = Utils.findRequiredViewAsType(view, R.id.image_b, "field 'imageB'", ImageView.class);
    target.linearWenjian2 = Utils.findRequiredViewAsType(view, R.id.linear_wenjian2, "field 'linearWenjian2'", LinearLayout.class);
    target.lineKaipiaoYingye = Utils.findRequiredViewAsType(view, R.id.line_kaipiao_yingye, "field 'lineKaipiaoYingye'", LinearLayout.class);
    target.imageC = Utils.findRequiredViewAsType(view, R.id.image_c, "field 'imageC'", ImageView.class);
    target.linearWenjian3 = Utils.findRequiredViewAsType(view, R.id.linear_wenjian3, "field 'linearWenjian3'", LinearLayout.class);
    target.etSpName = Utils.findRequiredViewAsType(view, R.id.et_sp_name, "field 'etSpName'", TextView.class);
    target.lineSpMingcheng = Utils.findRequiredViewAsType(view, R.id.line_sp_mingcheng, "field 'lineSpMingcheng'", LinearLayout.class);
    target.view0 = Utils.findRequiredView(view, R.id.view0, "field 'view0'");
    // The view at R.id.scrollView must be this project's NestedScrollViewForPull2Refresh, not a
    // stock scroll view, or the type check fails.
    target.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", NestedScrollViewForPull2Refresh.class);
    target.etKpBgPhone = Utils.findRequiredViewAsType(view, R.id.et_kp_bg_phone, "field 'etKpBgPhone'", EditText.class);
    target.lineKaipiaoBangongPhone = Utils.findRequiredViewAsType(view, R.id.line_kaipiao_bangong_phone, "field 'lineKaipiaoBangongPhone'", LinearLayout.class);
    target.view22 = Utils.findRequiredView(view, R.id.view22, "field 'view22'");
    target.tvMingxi = Utils.findRequiredViewAsType(view, R.id.tv_mingxi, "field 'tvMingxi'", TextView.class);
    // These four fields keep their snake_case names, and the quoted strings repeat them exactly,
    // so a missing id is reported under the name the activity uses.
    target.linear_pupiao_dianzi = Utils.findRequiredViewAsType(view, R.id.linear_pupiao_dianzi, "field 'linear_pupiao_dianzi'", LinearLayout.class);
    target.linear_pupiao_zhizhi = Utils.findRequiredViewAsType(view, R.id.linear_pupiao_zhizhi, "field 'linear_pupiao_zhizhi'", LinearLayout.class);
    target.image_dianzi = Utils.findRequiredViewAsType(view, R.id.image_dianzi, "field 'image_dianzi'", ImageView.class);
    target.image_zhizhi = Utils.findRequiredViewAsType(view, R.id.image_zhizhi, "field 'image_zhizhi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // the activity, while a second unbind() call sees null and throws.
    QiYeFaPiaoDiaogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the view hierarchy be released even if the activity object stays
    // referenced. Any activity code that touches these fields after unbind() gets null.
    target.imBack = null;
    target.cominfoCheck = null;
    target.idFlowlayoutMoney = null;
    target.close = null;
    target.tvGeren = null;
    target.tvFapiaoTitle = null;
    target.etPhone = null;
    target.etEmail = null;
    target.linePhone = null;
    target.etPhone2 = null;
    target.linePhone2 = null;
    target.lineEmail = null;
    target.etAddress = null;
    target.lineDizhi = null;
    target.imgSolution = null;
    target.tvSolution = null;
    target.rlAddress = null;
    target.view1 = null;
    target.view2 = null;
    target.tvFapiaoHao = null;
    target.linearHao = null;
    target.tvZhuanpaio = null;
    target.etKpDz = null;
    target.lineKaipiaoDz = null;
    target.view3 = null;
    target.etKpZcDz = null;
    target.lineKaipiaoZcDz = null;
    target.view4 = null;
    target.etKpZhang = null;
    target.lineKaipiaoZhang = null;
    target.view5 = null;
    target.etKpZhanghao = null;
    target.lineKaipiaoZhanghao = null;
    target.view6 = null;
    target.lineKaipiaoWenjian = null;
    target.imageA = null;
    target.linearWenjian = null;
    target.lineKaipiaoZhiliao = null;
    target.imageB = null;
    target.linearWenjian2 = null;
    target.lineKaipiaoYingye = null;
    target.imageC = null;
    target.linearWenjian3 = null;
    target.etSpName = null;
    target.lineSpMingcheng = null;
    target.view0 = null;
    target.scrollView = null;
    target.etKpBgPhone = null;
    target.lineKaipiaoBangongPhone = null;
    target.view22 = null;
    target.tvMingxi = null;
    target.linear_pupiao_dianzi = null;
    target.linear_pupiao_zhizhi = null;
    target.image_dianzi = null;
    target.image_zhizhi = null;
  }
}

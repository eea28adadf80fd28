/*
 * Binds and clears the fourteen view fields of QuanYiSelectDiaogActivity. ButterKnife.bind(this)
 * in that activity's onCreate creates this object, and the activity keeps it as its Unbinder and
 * calls it in onDestroy.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class QuanYiSelectDiaogActivity_ViewBinding implements Unbinder {
  private QuanYiSelectDiaogActivity target;

  @UiThread
  public QuanYiSelectDiaogActivity_ViewBinding(QuanYiSelectDiaogActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanYiSelectDiaogActivity_ViewBinding(QuanYiSelectDiaogActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when the id is missing from the
    // layout or the view is not of the given class, so the layout must keep all fourteen ids with
    // these types.
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imBack'", ImageView.class);
    target.cominfoCheck = Utils.findRequiredViewAsType(source, R.id.cominfo_check, "field 'cominfoCheck'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.linearNum = Utils.findRequiredViewAsType(source, R.id.linear_num, "field 'linearNum'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvNumSb = Utils.findRequiredViewAsType(source, R.id.tv_num_sb, "field 'tvNumSb'", TextView.class);
    target.tvNumZl = Utils.findRequiredViewAsType(source, R.id.tv_num_zl, "field 'tvNumZl'", TextView.class);
    target.tvNumPp = Utils.findRequiredViewAsType(source, R.id.tv_num_pp, "field 'tvNumPp'", TextView.class);
    target.tvNumKj = Utils.findRequiredViewAsType(source, R.id.tv_num_kj, "field 'tvNumKj'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_shangbiao = Utils.findRequiredViewAsType(source, R.id.ll_shangbiao, "field 'll_shangbiao'", LinearLayout.class);
    target.ll_zhuanli = Utils.findRequiredViewAsType(source, R.id.ll_zhuanli, "field 'll_zhuanli'", LinearLayout.class);
    target.ll_pinpai = Utils.findRequiredViewAsType(source, R.id.ll_pinpai, "field 'll_pinpai'", LinearLayout.class);
    target.ll_kejixiangmu = Utils.findRequiredViewAsType(source, R.id.ll_kejixiangmu, "field 'll_kejixiangmu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanYiSelectDiaogActivity target = this.target;
    // A second unbind() throws, because target was nulled by the first; the activity's onDestroy
    // calls it once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so its code must not touch them after onDestroy.
    target.imBack = null;
    target.cominfoCheck = null;
    target.tvNum = null;
    target.linearNum = null;
    target.tvHint = null;
    target.tvNumSb = null;
    target.tvNumZl = null;
    target.tvNumPp = null;
    target.tvNumKj = null;
    target.recyclerview = null;
    target.ll_shangbiao = null;
    target.ll_zhuanli = null;
    target.ll_pinpai = null;
    target.ll_kejixiangmu = null;
  }
}

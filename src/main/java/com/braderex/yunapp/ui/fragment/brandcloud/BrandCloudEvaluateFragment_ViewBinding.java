/*
 * Connects BrandCloudEvaluateFragment to its layout. The constructor looks up thirteen views by id
 * and stores each in the matching fragment field, and unbind nulls all of them.
 */
package com.braderex.yunapp.ui.fragment.brandcloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.braderex.yunapp.R;

public class BrandCloudEvaluateFragment_ViewBinding implements Unbinder {
  private BrandCloudEvaluateFragment target;

  @UiThread
  public BrandCloudEvaluateFragment_ViewBinding(BrandCloudEvaluateFragment target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view whose type differs from the field's, makes
    // the constructor throw, so the bound layout has to provide all thirteen.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecyclerView'", LRecyclerView.class);
    target.tvPingjiaNum = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_num, "field 'tvPingjiaNum'", TextView.class);
    target.tvGengduo = Utils.findRequiredViewAsType(source, R.id.tv_gengduo, "field 'tvGengduo'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    // Bound as a plain View with no type check, since the field's type is View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvPingjiaNum2 = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_num2, "field 'tvPingjiaNum2'", TextView.class);
    target.tvGengduo2 = Utils.findRequiredViewAsType(source, R.id.tv_gengduo2, "field 'tvGengduo2'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvZuixin = Utils.findRequiredViewAsType(source, R.id.tv_zuixin, "field 'tvZuixin'", TextView.class);
    target.tvTu = Utils.findRequiredViewAsType(source, R.id.tv_tu, "field 'tvTu'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandCloudEvaluateFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree. Any fragment code
    // that touches these fields after unbind will read null.
    target.text1 = null;
    target.mRecyclerView = null;
    target.tvPingjiaNum = null;
    target.tvGengduo = null;
    target.line = null;
    target.view = null;
    target.recycler = null;
    target.tvPingjiaNum2 = null;
    target.tvGengduo2 = null;
    target.tvAll = null;
    target.tvZuixin = null;
    target.tvTu = null;
    target.line2 = null;
  }
}

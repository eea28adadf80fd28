/*
 * Finds each bound view of PaymentListFragment by id under the given root view, casts it to the
 * field's declared type and stores it in that fragment field. unbind later sets the same fifteen
 * fields back to null. The constructor needs a fully inflated fragment_paylist root, and unbind
 * may run only once per binding.
 */
package com.braderex.yunapp.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.NoLeftRightScrollRecyerView;
import com.braderex.yunapp.R;

/**
 * Binds PaymentListFragment's @BindView fields to fragment_paylist's views.
 */
public class PaymentListFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can reach the fields; null after unbind, which marks this binding as
   * spent.
   */
  private PaymentListFragment target;

  @UiThread
  public PaymentListFragment_ViewBinding(PaymentListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    // Field and id names differ here: mEmptyView is bound to R.id.empty_view.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_do_settlement = Utils.findRequiredViewAsType(source, R.id.tv_do_settlement, "field 'tv_do_settlement'", TextView.class);
    target.tv_manage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tv_manage'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.iv_select_del = Utils.findRequiredViewAsType(source, R.id.iv_select_del, "field 'iv_select_del'", ImageView.class);
    target.tv_selected_del = Utils.findRequiredViewAsType(source, R.id.tv_selected_del, "field 'tv_selected_del'", TextView.class);
    target.tv_del_all = Utils.findRequiredViewAsType(source, R.id.tv_del_all, "field 'tv_del_all'", TextView.class);
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
    target.ll_bottom_del = Utils.findRequiredViewAsType(source, R.id.ll_bottom_del, "field 'll_bottom_del'", LinearLayout.class);
    // The id is spelled recylerview, as in the layout, and the view must be the custom
    // NoLeftRightScrollRecyerView type for the cast to succeed.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecyclerView'", NoLeftRightScrollRecyerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentListFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    // Dropping these references lets the old view tree go; the fields must be bound again before
    // the fragment uses them with a new view.
    target.iv_back = null;
    target.iv_select = null;
    target.mEmptyView = null;
    target.tv_selected = null;
    target.tv_money = null;
    target.tv_do_settlement = null;
    target.tv_manage = null;
    target.tv_add = null;
    target.ll_bottom = null;
    target.iv_select_del = null;
    target.tv_selected_del = null;
    target.tv_del_all = null;
    target.tv_del = null;
    target.ll_bottom_del = null;
    target.mRecyclerView = null;
  }
}

/*
 * Binds views and click handlers for ShoppingCartFragment with ButterKnife. The constructor fills
 * the target's view fields from the source layout. For four of the views it also installs a
 * debouncing click listener that forwards to target.onClick. Those four views are kept in this
 * binding's own fields, so unbind can still remove their listeners after it has nulled the
 * target's fields.
 */
package com.braderex.yunapp.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

import me.grantland.widget.AutofitTextView;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving views and clicks. unbind sets it to null and then rejects any later
   * call.
   */
  private ShoppingCartFragment target;

  /**
   * These four references outlive the target's fields and exist only so unbind can clear their
   * listeners.
   */
  private View subtitleView;
  private View allChekboxView;
  private View goToPayView;
  private View deleteView;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The lookup label names both the field and the onClick method, so an error covers both uses
    // of this view.
    View subtitleView = Utils.findRequiredView(source, R.id.subtitle, "field 'subtitle' and method 'onClick'");
    target.subtitle = Utils.castView(subtitleView, R.id.subtitle, "field 'subtitle'", TextView.class);
    // The local variable shadows the field, so the this prefix is what stores it for unbind.
    this.subtitleView = subtitleView;
    // The debouncing listener forwards the click to the fragment's single onClick, which has to
    // tell views apart by id.
    subtitleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", LinearLayout.class);
    target.exListView = Utils.findRequiredViewAsType(source, R.id.exListView, "field 'exListView'", ExpandableListView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    // The select-all checkbox is wired the same way: a typed field, a stored view and a debounced
    // click forwarded to onClick.
    View allChekboxView = Utils.findRequiredView(source, R.id.all_chekbox, "field 'allChekbox' and method 'onClick'");
    target.allChekbox = Utils.castView(allChekboxView, R.id.all_chekbox, "field 'allChekbox'", CheckBox.class);
    this.allChekboxView = allChekboxView;
    allChekboxView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The total price needs the third-party AutofitTextView widget at this id.
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", AutofitTextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // Pay and delete below follow the same pattern as subtitle, and all four clickable views share
    // the one onClick handler.
    View goToPayView = Utils.findRequiredView(source, R.id.tv_go_to_pay, "field 'tvGoToPay' and method 'onClick'");
    target.tvGoToPay = Utils.castView(goToPayView, R.id.tv_go_to_pay, "field 'tvGoToPay'", TextView.class);
    this.goToPayView = goToPayView;
    goToPayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lyPay = Utils.findRequiredViewAsType(source, R.id.ly_pay, "field 'lyPay'", LinearLayout.class);
    View deleteView = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(deleteView, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    this.deleteView = deleteView;
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llShar = Utils.findRequiredViewAsType(source, R.id.ll_shar, "field 'llShar'", LinearLayout.class);
    target.loginGoBtn = Utils.findRequiredViewAsType(source, R.id.login_go_btn, "field 'loginGoBtn'", TextView.class);
    target.imageQy = Utils.findRequiredViewAsType(source, R.id.image_qy, "field 'imageQy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first, then the click listeners are detached through the views this
    // binding kept.
    target.back = null;
    target.title = null;
    target.subtitle = null;
    target.topBar = null;
    target.exListView = null;
    target.text1 = null;
    target.rlEmpty = null;
    target.allChekbox = null;
    target.tvTotalPrice = null;
    target.llInfo = null;
    target.tvGoToPay = null;
    target.lyPay = null;
    target.tvDelete = null;
    target.llShar = null;
    target.loginGoBtn = null;
    target.imageQy = null;

    // Removing each listener drops the captured target reference before the stored views
    // themselves are released.
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    allChekboxView.setOnClickListener(null);
    allChekboxView = null;
    goToPayView.setOnClickListener(null);
    goToPayView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}

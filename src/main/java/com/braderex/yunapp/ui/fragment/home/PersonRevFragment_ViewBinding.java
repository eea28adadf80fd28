/*
 * Binds the views of a PersonRevFragment, found under a root view, into the fragment's fields, and
 * routes clicks on three of them to its onFunctionClick handler. The constructor looks up each
 * view by resource id and casts it to the field's type. The three clickable views are also stored
 * in this object so that unbind can still reach them after the fragment's fields are cleared.
 * Construction binds everything at once; unbind reverses it, nulls every bound field, detaches the
 * listeners, and throws if it is called a second time.
 */
package com.braderex.yunapp.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class PersonRevFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and a null value is how a repeated unbind is
   * detected.
   */
  private PersonRevFragment target;

  /**
   * The clickable views are kept here because unbind nulls the fragment's own fields before it
   * removes the listeners, so these references are its only way back to the views.
   */
  private View vipLevelView;
  private View myOrderView;
  private View shoppingCartView;

  @UiThread
  public PersonRevFragment_ViewBinding(final PersonRevFragment target, View source) {
    this.target = target;

    // Scratch variable reused for the three views that need both a typed field and a click
    // listener.
    View view;
    // Each required lookup fails with an exception when the id is missing from source or the view
    // has the wrong type; the quoted text names the field in that error.
    target.trusteeship = Utils.findRequiredViewAsType(source, R.id.user_center_knowledge, "field 'trusteeship'", LinearLayout.class);
    target.tvMessagenumTip = Utils.findRequiredViewAsType(source, R.id.tv_messagenum_tip, "field 'tvMessagenumTip'", TextView.class);
    target.ivOpenVip = Utils.findRequiredViewAsType(source, R.id.iv_open_vip, "field 'ivOpenVip'", ImageView.class);
    target.rl_renewal_list = Utils.findRequiredViewAsType(source, R.id.rl_renewal_list, "field 'rl_renewal_list'", LinearLayout.class);
    target.tv_person_monitornum = Utils.findRequiredViewAsType(source, R.id.tv_person_monitornum, "field 'tv_person_monitornum'", TextView.class);
    target.tv_trustnum = Utils.findRequiredViewAsType(source, R.id.tv_trustnum, "field 'tv_trustnum'", TextView.class);
    target.rlMypatentRenewList = Utils.findRequiredViewAsType(source, R.id.rl_mypatent_renewlist, "field 'rlMypatentRenewList'", LinearLayout.class);
    target.user_centerIdcard = Utils.findRequiredViewAsType(source, R.id.user_center_idcard, "field 'user_centerIdcard'", TextView.class);
    target.user_centerMsg = Utils.findRequiredViewAsType(source, R.id.user_center_msg, "field 'user_centerMsg'", LinearLayout.class);
    target.textViewMessagecount = Utils.findRequiredViewAsType(source, R.id.textView_messagecount, "field 'textViewMessagecount'", TextView.class);
    target.user_vipLevel = Utils.findRequiredViewAsType(source, R.id.user_vip_level, "field 'user_vipLevel'", TextView.class);
    target.linearVipLevel = Utils.findRequiredViewAsType(source, R.id.linear_viplevel, "field 'linearVipLevel'", LinearLayout.class);
    target.tv_todo_paid = Utils.findRequiredViewAsType(source, R.id.tv_todo_paid, "field 'tv_todo_paid'", TextView.class);
    target.tv_paid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tv_paid'", TextView.class);
    target.tv_completed = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tv_completed'", TextView.class);
    target.function_head = Utils.findRequiredViewAsType(source, R.id.function_head, "field 'function_head'", CardView.class);
    // Found as a plain View and cast separately, because the uncast view is also needed to attach
    // the listener and to store in vipLevelView.
    view = Utils.findRequiredView(source, R.id.vip_level, "field 'vip_level' and method 'onFunctionClick'");
    target.vip_level = Utils.castView(view, R.id.vip_level, "field 'vip_level'", TextView.class);
    vipLevelView = view;
    // The debouncing listener filters rapid repeated clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The same handler receives clicks from all three views, so onFunctionClick must tell them
        // apart by the clicked view, for example by its id.
        target.onFunctionClick(clicked);
      }
    });
    // The field is named tv_my_order while the id is my_order, so the layout id and the field name
    // differ for this view.
    view = Utils.findRequiredView(source, R.id.my_order, "field 'tv_my_order' and method 'onFunctionClick'");
    target.tv_my_order = Utils.castView(view, R.id.my_order, "field 'tv_my_order'", TextView.class);
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFunctionClick(clicked);
      }
    });
    // Same pattern as the two views above: lookup, cast into the field, keep the raw view, attach
    // the forwarding listener.
    view = Utils.findRequiredView(source, R.id.shopping_cart, "field 'tv_shopping_cart' and method 'onFunctionClick'");
    target.tv_shopping_cart = Utils.castView(view, R.id.shopping_cart, "field 'tv_shopping_cart'", TextView.class);
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFunctionClick(clicked);
      }
    });
    // From here the lookups go back to plain typed bindings with no click handling.
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.user_centerPerson = Utils.findRequiredViewAsType(source, R.id.user_center_person, "field 'user_centerPerson'", ImageView.class);
    target.userinfo_renew = Utils.findRequiredViewAsType(source, R.id.userinfo_renew, "field 'userinfo_renew'", TextView.class);
    target.relTopInfo = Utils.findRequiredViewAsType(source, R.id.rel_topinfo, "field 'relTopInfo'", RelativeLayout.class);
    target.ivVipLevelIcon = Utils.findRequiredViewAsType(source, R.id.iv_viplevel_icon, "field 'ivVipLevelIcon'", ImageView.class);
    target.tvVipLevelUnlogin = Utils.findRequiredViewAsType(source, R.id.tv_viplevel_unlogin, "field 'tvVipLevelUnlogin'", TextView.class);
    target.tv_renewal_list_num = Utils.findRequiredViewAsType(source, R.id.tv_renewal_list_num, "field 'tv_renewal_list_num'", TextView.class);
    target.rl_radar = Utils.findRequiredViewAsType(source, R.id.rl_radar, "field 'rl_radar'", LinearLayout.class);
    target.rel_mine_layout = Utils.findRequiredViewAsType(source, R.id.rel_mine_layout, "field 'rel_mine_layout'", RelativeLayout.class);
    target.linear_my_wallet = Utils.findRequiredViewAsType(source, R.id.linear_my_wallet, "field 'linear_my_wallet'", LinearLayout.class);
    target.linear_mine_functionitem = Utils.findRequiredViewAsType(source, R.id.linear_mine_functionitem, "field 'linear_mine_functionitem'", LinearLayout.class);
    // Bound without a cast, so the field only needs to be typed as View.
    target.view_nologin_status = Utils.findRequiredView(source, R.id.view_nologin_status, "field 'view_nologin_status'");
    target.tv_alailable_money = Utils.findRequiredViewAsType(source, R.id.tv_alailable_money, "field 'tv_alailable_money'", TextView.class);
    target.tv_chongzhi_btn = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi_btn, "field 'tv_chongzhi_btn'", TextView.class);
    target.sanImage = Utils.findRequiredViewAsType(source, R.id.iv_smart_scan, "field 'sanImage'", ImageView.class);
    target.scanLl = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'scanLl'", LinearLayout.class);
    // Last binding; if any earlier lookup threw, none of the fields after it are set.
    target.recyclerViewUserCenter = Utils.findRequiredViewAsType(source, R.id.recyclerview_usercenter, "field 'recyclerViewUserCenter'", RecyclerView.class);
  }

  /**
   * Must run at most once, after the constructor has finished.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment can still be reached after this.target is cleared just
    // below.
    PersonRevFragment target = this.target;
    // A second call reaches this point with target already null and throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding is marked as released up front.
    this.target = null;

    // Every field the constructor set is reset to null here, so the fragment keeps no references
    // to these views.
    target.trusteeship = null;
    target.tvMessagenumTip = null;
    target.ivOpenVip = null;
    target.rl_renewal_list = null;
    target.tv_person_monitornum = null;
    target.tv_trustnum = null;
    target.rlMypatentRenewList = null;
    target.user_centerIdcard = null;
    target.user_centerMsg = null;
    target.textViewMessagecount = null;
    target.user_vipLevel = null;
    target.linearVipLevel = null;
    target.tv_todo_paid = null;
    target.tv_paid = null;
    target.tv_completed = null;
    target.function_head = null;
    target.vip_level = null;
    target.tv_my_order = null;
    target.tv_shopping_cart = null;
    target.tvEndDate = null;
    target.user_centerPerson = null;
    target.userinfo_renew = null;
    target.relTopInfo = null;
    target.ivVipLevelIcon = null;
    target.tvVipLevelUnlogin = null;
    target.tv_renewal_list_num = null;
    target.rl_radar = null;
    target.rel_mine_layout = null;
    target.linear_my_wallet = null;
    target.linear_mine_functionitem = null;
    target.view_nologin_status = null;
    target.tv_alailable_money = null;
    target.tv_chongzhi_btn = null;
    target.sanImage = null;
    target.scanLl = null;
    target.recyclerViewUserCenter = null;


    // Removing each listener drops the anonymous listener's captured reference to the fragment, so
    // a view that outlives the fragment does not keep it reachable.
    vipLevelView.setOnClickListener(null);
    // Nulled after its listener is removed, so this object also stops holding the view.
    vipLevelView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
  }
}

/*
 * Connects each view field of ICBCInfoActivity to the view with the matching id in its layout, and
 * later clears those fields. Both constructors assign all of the fields at once. unbind clears the
 * target reference first, so any later call can see the bindings are gone.
 */
package com.braderex.yunapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.view.RoundImageView;
import com.braderex.yunapp.R;

public class ICBCInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards means the bindings were cleared.
   */
  private ICBCInfoActivity target;

  @UiThread
  public ICBCInfoActivity_ViewBinding(ICBCInfoActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ICBCInfoActivity_ViewBinding(ICBCInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
    // field name appears in the message. The assignments don't depend on each other, so their
    // order doesn't matter.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.linear_errorimageview = Utils.findRequiredViewAsType(source, R.id.linear_errorimageview, "field 'linear_errorimageview'", RelativeLayout.class);
    target.tvYwName = Utils.findRequiredViewAsType(source, R.id.tv_yw_name, "field 'tvYwName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvHangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tvHangye'", TextView.class);
    target.tvIcbcCode = Utils.findRequiredViewAsType(source, R.id.tv_icbc_code, "field 'tvIcbcCode'", TextView.class);
    target.tvXinyongCode = Utils.findRequiredViewAsType(source, R.id.tv_xinyong_code, "field 'tvXinyongCode'", TextView.class);
    target.tvShibie = Utils.findRequiredViewAsType(source, R.id.tv_shibie, "field 'tvShibie'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvZhunheDate = Utils.findRequiredViewAsType(source, R.id.tv_zhunhe_date, "field 'tvZhunheDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvFanwei = Utils.findRequiredViewAsType(source, R.id.tv_fanwei, "field 'tvFanwei'", TextView.class);
    target.tvIcbcName = Utils.findRequiredViewAsType(source, R.id.tv_icbc_name, "field 'tvIcbcName'", TextView.class);
    target.tvZuzhijigouCode = Utils.findRequiredViewAsType(source, R.id.tv_zuzhijigou_code, "field 'tvZuzhijigouCode'", TextView.class);
    target.imIcon = Utils.findRequiredViewAsType(source, R.id.im_icon, "field 'imIcon'", RoundImageView.class);
    target.tvYingyeDate = Utils.findRequiredViewAsType(source, R.id.tv_yingye_date, "field 'tvYingyeDate'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ICBCInfoActivity target = this.target;
    // A second unbind throws rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields sees null rather than the old views.
    target.toolBar = null;
    target.linear_errorimageview = null;
    target.tvYwName = null;
    target.tvName = null;
    target.tvStartTime = null;
    target.tvMoney = null;
    target.tvCode = null;
    target.tvType = null;
    target.tvHangye = null;
    target.tvIcbcCode = null;
    target.tvXinyongCode = null;
    target.tvShibie = null;
    target.tvDateTime = null;
    target.tvZhunheDate = null;
    target.tvAddress = null;
    target.tvFanwei = null;
    target.tvIcbcName = null;
    target.tvZuzhijigouCode = null;
    target.imIcon = null;
    target.tvYingyeDate = null;
    target.tv_title = null;
  }
}

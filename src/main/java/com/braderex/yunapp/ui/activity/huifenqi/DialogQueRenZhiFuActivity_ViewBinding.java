/*
 * Binds each of the fifteen annotated view fields of DialogQueRenZhiFuActivity to its view by id,
 * and clears them all again on unbind. ButterKnife.bind on the activity finds this class by its
 * name, builds it and returns it as the Unbinder that onDestroy calls.
 */
package com.braderex.yunapp.ui.activity.huifenqi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class DialogQueRenZhiFuActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; becoming null marks the bindings as cleared.
   */
  private DialogQueRenZhiFuActivity target;

  /**
   * Uses the window's decor view as the root, so any id inside the activity's content is found.
   */
  @UiThread
  public DialogQueRenZhiFuActivity_ViewBinding(DialogQueRenZhiFuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogQueRenZhiFuActivity_ViewBinding(DialogQueRenZhiFuActivity target, View source) {
    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view is of another type.
    this.target = target;

    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.ll_weixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
    target.ll_zhifubao = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'll_zhifubao'", LinearLayout.class);
    target.ll_yue = Utils.findRequiredViewAsType(source, R.id.ll_yue, "field 'll_yue'", LinearLayout.class);
    target.ll_xianxia = Utils.findRequiredViewAsType(source, R.id.ll_xianxia, "field 'll_xianxia'", LinearLayout.class);
    target.iv_weixin_select = Utils.findRequiredViewAsType(source, R.id.iv_weixin_select, "field 'iv_weixin_select'", ImageView.class);
    target.iv_zhifubao_select = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao_select, "field 'iv_zhifubao_select'", ImageView.class);
    target.iv_yue_select = Utils.findRequiredViewAsType(source, R.id.iv_yue_select, "field 'iv_yue_select'", ImageView.class);
    target.iv_xianxia_select = Utils.findRequiredViewAsType(source, R.id.iv_xianxia_select, "field 'iv_xianxia_select'", ImageView.class);
    target.tv_count_bottom = Utils.findRequiredViewAsType(source, R.id.tv_count_bottom, "field 'tv_count_bottom'", TextView.class);
    target.tv_top_money = Utils.findRequiredViewAsType(source, R.id.tv_top_money, "field 'tv_top_money'", TextView.class);
    target.tv_yu_e = Utils.findRequiredViewAsType(source, R.id.tv_yu_e, "field 'tv_yu_e'", TextView.class);
    target.btn_logout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btn_logout'", Button.class);
    target.img_yuezhifu = Utils.findRequiredViewAsType(source, R.id.img_yuezhifu, "field 'img_yuezhifu'", ImageView.class);
    target.tv_yuezhifu = Utils.findRequiredViewAsType(source, R.id.tv_yuezhifu, "field 'tv_yuezhifu'", TextView.class);
  }

  /**
   * Can run only once per binding; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    DialogQueRenZhiFuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    // Nulling every field stops the activity from keeping its views after onDestroy.
    target.img_close = null;
    target.ll_weixin = null;
    target.ll_zhifubao = null;
    target.ll_yue = null;
    target.ll_xianxia = null;
    target.iv_weixin_select = null;
    target.iv_zhifubao_select = null;
    target.iv_yue_select = null;
    target.iv_xianxia_select = null;
    target.tv_count_bottom = null;
    target.tv_top_money = null;
    target.tv_yu_e = null;
    target.btn_logout = null;
    target.img_yuezhifu = null;
    target.tv_yuezhifu = null;
  }
}

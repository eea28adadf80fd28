/*
 * Connects ChongZhiActivity's annotated view fields to the views in its layout, and clears them
 * again in unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument form searches the given view. Each field is assigned by id and checked against its
 * expected class, so a missing id or a wrong view type fails during construction rather than at
 * first use. unbind nulls the same fields and may run only once per binding.
 */
package com.braderex.yunapp.ui.activity.qianbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class ChongZhiActivity_ViewBinding implements Unbinder {
  private ChongZhiActivity target;

  @UiThread
  public ChongZhiActivity_ViewBinding(ChongZhiActivity target) {
    // The decor view spans the whole window, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongZhiActivity_ViewBinding(ChongZhiActivity target, View source) {
    this.target = target;

    // The description string appears only in the exception raised when the id is absent or the
    // view has another type.
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.linear_chongzhi_bank = Utils.findRequiredViewAsType(source, R.id.linear_chongzhi_bank, "field 'linear_chongzhi_bank'", LinearLayout.class);
    target.ll_ying_hang = Utils.findRequiredViewAsType(source, R.id.ll_ying_hang, "field 'll_ying_hang'", LinearLayout.class);
    target.ll_weixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
    target.ll_zhifubao = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'll_zhifubao'", LinearLayout.class);
    target.iv_ying_hang_select = Utils.findRequiredViewAsType(source, R.id.iv_ying_hang_select, "field 'iv_ying_hang_select'", ImageView.class);
    target.iv_weixin_select = Utils.findRequiredViewAsType(source, R.id.iv_weixin_select, "field 'iv_weixin_select'", ImageView.class);
    target.iv_zhifubao_select = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao_select, "field 'iv_zhifubao_select'", ImageView.class);
    target.edit_chongzhi_money = Utils.findRequiredViewAsType(source, R.id.edit_chongzhi_money, "field 'edit_chongzhi_money'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChongZhiActivity target = this.target;
    // A second call throws. Clearing target first means the binding cannot be reused after this
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops this activity's references to its views once the binding is
    // released.
    target.tv_next = null;
    target.tool_bar = null;
    target.linear_chongzhi_bank = null;
    target.ll_ying_hang = null;
    target.ll_weixin = null;
    target.ll_zhifubao = null;
    target.iv_ying_hang_select = null;
    target.iv_weixin_select = null;
    target.iv_zhifubao_select = null;
    target.edit_chongzhi_money = null;
  }
}

/*
 * Binds the two fields this screen declares and clears them on unbind. The note and price views
 * the activity writes to are bound by the base binding, which is called through super.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class HuiJuYunKeJiXiangMuctivity_ViewBinding extends BaseHuiYuanHeTongActivity_ViewBinding {
  private HuiJuYunKeJiXiangMuctivity target;

  /**
   * Binds against the decor view, so ids are looked up across the whole window.
   */
  @UiThread
  public HuiJuYunKeJiXiangMuctivity_ViewBinding(HuiJuYunKeJiXiangMuctivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiJuYunKeJiXiangMuctivity_ViewBinding(HuiJuYunKeJiXiangMuctivity target, View source) {
    super(target, source);

    this.target = target;

    target.ll_song_da = Utils.findRequiredViewAsType(source, R.id.ll_song_da, "field 'll_song_da'", LinearLayout.class);
    target.tv_jiaoyi_price = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyi_price, "field 'tv_jiaoyi_price'", TextView.class);
  }

  @Override
  public void unbind() {
    HuiJuYunKeJiXiangMuctivity target = this.target;
    // A second unbind throws here, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_song_da = null;
    target.tv_jiaoyi_price = null;

    super.unbind();
  }
}

/*
 * Binds HuiYuanZhuanLiActivity's img_1, img_2 and ll_song_da on top of the parent binding and
 * releases them in unbind. Both construction and unbinding delegate to the parent for the base
 * class fields.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class HuiYuanZhuanLiActivity_ViewBinding extends BaseHuiYuanHeTongActivity_ViewBinding {
  private HuiYuanZhuanLiActivity target;

  @UiThread
  public HuiYuanZhuanLiActivity_ViewBinding(HuiYuanZhuanLiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiYuanZhuanLiActivity_ViewBinding(HuiYuanZhuanLiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
    // A missing id or a wrong view type throws here, so the activity's layout must declare all
    // three views.
    target.ll_song_da = Utils.findRequiredViewAsType(source, R.id.ll_song_da, "field 'll_song_da'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HuiYuanZhuanLiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_1 = null;
    target.img_2 = null;
    // The parent releases the inherited fields only after these fields are null.
    target.ll_song_da = null;

    super.unbind();
  }
}

/*
 * Connects HuiJuYunPinPaictivity's four view fields to views found under a root view and clears
 * them again on unbind. The parent binding handles the base class's fields, so its constructor
 * runs first and its unbind runs last.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class HuiJuYunPinPaictivity_ViewBinding extends BaseHuiYuanHeTongActivity_ViewBinding {
  private HuiJuYunPinPaictivity target;

  @UiThread
  public HuiJuYunPinPaictivity_ViewBinding(HuiJuYunPinPaictivity target) {
    // With no root given, this searches the activity's window decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiJuYunPinPaictivity_ViewBinding(HuiJuYunPinPaictivity target, View source) {
    super(target, source);

    this.target = target;

    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
    target.img_3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img_3'", ImageView.class);
    target.ll_song_da = Utils.findRequiredViewAsType(source, R.id.ll_song_da, "field 'll_song_da'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HuiJuYunPinPaictivity target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_1 = null;
    target.img_2 = null;
    target.img_3 = null;
    target.ll_song_da = null;

    super.unbind();
  }
}

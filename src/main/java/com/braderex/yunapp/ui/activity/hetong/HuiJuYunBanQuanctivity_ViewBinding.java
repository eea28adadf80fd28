/*
 * Binds the member contract screen's six annotated fields to views under a root view and clears
 * them again. Base class fields are bound first through super, then this class's image, layout and
 * text views are bound by id. unbind nulls these six fields and then lets the base clear the rest.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class HuiJuYunBanQuanctivity_ViewBinding extends BaseHuiYuanHeTongActivity_ViewBinding {
  private HuiJuYunBanQuanctivity target;

  /**
   * Convenience form that binds against the activity's decor view, which covers the whole window.
   */
  @UiThread
  public HuiJuYunBanQuanctivity_ViewBinding(HuiJuYunBanQuanctivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiJuYunBanQuanctivity_ViewBinding(HuiJuYunBanQuanctivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id, or a view of a different class, makes this throw with the field named in the
    // message instead of leaving the field null.
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
    target.img_3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img_3'", ImageView.class);
    target.ll_song_da = Utils.findRequiredViewAsType(source, R.id.ll_song_da, "field 'll_song_da'", LinearLayout.class);
    target.tv_te_bie_shuo_ming = Utils.findRequiredViewAsType(source, R.id.tv_te_bie_shuo_ming, "field 'tv_te_bie_shuo_ming'", TextView.class);
    target.tv_zhi_fu_shi_jian = Utils.findRequiredViewAsType(source, R.id.tv_zhi_fu_shi_jian, "field 'tv_zhi_fu_shi_jian'", TextView.class);
  }

  @Override
  public void unbind() {
    HuiJuYunBanQuanctivity target = this.target;
    // A binding can be undone only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_1 = null;
    target.img_2 = null;
    target.img_3 = null;
    target.ll_song_da = null;
    target.tv_te_bie_shuo_ming = null;
    target.tv_zhi_fu_shi_jian = null;

    super.unbind();
  }
}

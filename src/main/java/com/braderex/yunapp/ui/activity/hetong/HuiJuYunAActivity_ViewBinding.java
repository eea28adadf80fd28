/*
 * Connects the contract activity's annotated fields to views in a view tree and later clears them.
 * The constructor binds the base class fields through super first, then looks up each field
 * declared here by resource id. unbind runs in reverse order: it nulls these fields, then lets the
 * base class clear its own. Each binding object can be unbound only once.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class HuiJuYunAActivity_ViewBinding extends BaseHeTongActivity_ViewBinding {
  private HuiJuYunAActivity target;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  @UiThread
  public HuiJuYunAActivity_ViewBinding(HuiJuYunAActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiJuYunAActivity_ViewBinding(HuiJuYunAActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception that names the field if the id is absent or the view is not
    // of the given class, so the layout must contain all eight ids.
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
    target.tv_fujian1_title = Utils.findRequiredViewAsType(source, R.id.tv_fujian1_title, "field 'tv_fujian1_title'", TextView.class);
    target.tv_hetong_bianhao1 = Utils.findRequiredViewAsType(source, R.id.tv_hetong_bianhao1, "field 'tv_hetong_bianhao1'", TextView.class);
    target.tv_feiyong_buhan = Utils.findRequiredViewAsType(source, R.id.tv_feiyong_buhan, "field 'tv_feiyong_buhan'", TextView.class);
    target.tv_quanyi_zhuanrang_tiaokuan = Utils.findRequiredViewAsType(source, R.id.tv_quanyi_zhuanrang_tiaokuan, "field 'tv_quanyi_zhuanrang_tiaokuan'", TextView.class);
    target.tv_te_bie_shuo_ming = Utils.findRequiredViewAsType(source, R.id.tv_te_bie_shuo_ming, "field 'tv_te_bie_shuo_ming'", TextView.class);
    target.tv_zhi_fu_shi_jian = Utils.findRequiredViewAsType(source, R.id.tv_zhi_fu_shi_jian, "field 'tv_zhi_fu_shi_jian'", TextView.class);
  }

  @Override
  public void unbind() {
    HuiJuYunAActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_1 = null;
    target.img_2 = null;
    target.tv_fujian1_title = null;
    target.tv_hetong_bianhao1 = null;
    target.tv_feiyong_buhan = null;
    target.tv_quanyi_zhuanrang_tiaokuan = null;
    target.tv_te_bie_shuo_ming = null;
    target.tv_zhi_fu_shi_jian = null;

    super.unbind();
  }
}
